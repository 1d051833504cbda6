/*
 * Wraps one catalog version number as a kotlinx-serializable object that defaults to 0 when
 * absent. Its equality and hash come from that number alone.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto

import kotlinx.serialization.Serializable

@Serializable
class CatalogVersionDto(
    val catalogVersion: Long = 0L,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogVersionDto) return false

        if (catalogVersion != other.catalogVersion) return false

        return true
    }

    override fun hashCode(): Int {
        return catalogVersion.hashCode()
    }

    override fun toString(): String {
        return "CatalogVersionDto(catalogVersion=$catalogVersion)"
    }
}
