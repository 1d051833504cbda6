package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute

class NavigationTrailDbItem(
    val collectionId: Long,
    val itemId: String,
    val title: String,
    val type: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationTrailDbItem) return false
        if (collectionId != other.collectionId) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collectionId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationTrailDbItem(collectionId=$collectionId, itemId=$itemId, title=$title, type=$type)"
    }

    /**
     * Only these two exact type strings map to a route. Any other stored type makes error() throw
     * IllegalStateException.
     */
    fun toNavigationTrailItem(locale: String): NavigationTrailItem =
        when (type) {
            "CATALOG_DIRECTORY" -> {
                NavigationTrailItem(title, CatalogDirectoryRoute.createRoute(collectionId, locale))
            }

            "CONTENT_DIRECTORY" -> {
                // Unlike the catalog route, locale comes first and itemId is passed; catalog
                // directories ignore itemId.
                NavigationTrailItem(title, ContentDirectoryRoute.createRoute(locale, itemId, collectionId))
            }

            else -> error("toNavigationTrailItem() Unsupported type [$type]")
        }
}
