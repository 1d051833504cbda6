/*
 * Wraps a serializable, mutable list of custom catalog descriptions, empty by default. Equality
 * and hash follow the list's contents and order, so mutating the list changes both.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
class CustomCatalogsDto(
    val catalogs: MutableList<CustomCatalogMetaDto> = mutableListOf(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomCatalogsDto) return false

        if (catalogs != other.catalogs) return false

        return true
    }

    override fun hashCode(): Int {
        return catalogs.hashCode()
    }

    override fun toString(): String {
        return "CustomCatalogsDto(catalogs=$catalogs)"
    }
}
