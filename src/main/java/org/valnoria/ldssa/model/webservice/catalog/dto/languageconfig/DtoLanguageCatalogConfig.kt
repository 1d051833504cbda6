/*
 * Serializable style, font and language version numbers, each left null when its field is missing
 * from the decoded input.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.languageconfig

import kotlinx.serialization.Serializable

@Serializable
data class DtoLanguageCatalogConfig(
    val stylesVersion: Int? = null,
    val fontsVersion: Int? = null,
    val languagesVersion: Int? = null
)
