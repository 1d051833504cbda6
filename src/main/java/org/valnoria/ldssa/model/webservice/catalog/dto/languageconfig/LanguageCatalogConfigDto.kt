/*
 * Holds nullable style, font and language version numbers, each defaulting to null when missing
 * from the serialized input.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.languageconfig

import kotlinx.serialization.Serializable

@Serializable
data class LanguageCatalogConfigDto(
    val stylesVersion: Int? = null,
    val fontsVersion: Int? = null,
    val languagesVersion: Int? = null,
)
