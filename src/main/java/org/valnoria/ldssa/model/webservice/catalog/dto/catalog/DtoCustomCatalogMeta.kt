/*
 * Catalog metadata with a name, a URL and one CDN header name and value, each defaulting to an
 * empty string.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
data class DtoCustomCatalogMeta (
    val cdnHeaderName: String = "",
    val cdnHeaderValue: String = "",
    val name: String = "",
    val url: String = ""
)
