/*
 * Holds three optional catalog version numbers, each null when missing from serialized input.
 */
package org.valnoria.ldssa.shared.model.webservice.catalog.dto.languageconfig

import kotlinx.serialization.Serializable

@Serializable
data class LanguageCatalogConfigDto(
    val stylesVersion: Int? = null,
    val fontsVersion: Int? = null,
    val languagesVersion: Int? = null,
)
