/*
 * Describes one custom catalog by name and url, plus a header name and value pair, as a
 * kotlinx-serializable object. A field missing from input becomes an empty string.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
class CustomCatalogMetaDto(
    val cdnHeaderName: String = "",
    val cdnHeaderValue: String = "",
    val name: String = "",
    val url: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomCatalogMetaDto) return false

        if (cdnHeaderName != other.cdnHeaderName) return false
        if (cdnHeaderValue != other.cdnHeaderValue) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are hashed in declaration order, each step multiplied by 31, so equal objects
        // always hash equal. Swapping two field values usually changes the hash.
        var result = cdnHeaderName.hashCode()
        result = 31 * result + cdnHeaderValue.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomCatalogMetaDto(cdnHeaderName=$cdnHeaderName, cdnHeaderValue=$cdnHeaderValue, name=$name, url=$url)"
    }
}
