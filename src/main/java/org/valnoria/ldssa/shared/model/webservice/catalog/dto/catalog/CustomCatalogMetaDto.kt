/*
 * Serializable custom catalog entry whose name, URL and CDN header fields default to empty
 * strings.
 */
package org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
data class CustomCatalogMetaDto(
    val cdnHeaderName: String = "",
    val cdnHeaderValue: String = "",
    val name: String = "",
    val url: String = "",
)
