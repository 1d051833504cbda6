/*
 * Stores one navigation-trail entry as raw database values and turns it into a NavigationTrailItem
 * whose route is chosen by the type string. Equality and hashing span all four fields. The
 * conversion is the only place type is read, and the collection id becomes either a CollectionId
 * or a NavCollectionId depending on it.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.mobile.navigation.NavRoute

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
     * Only the two exact strings below are accepted; any other type, including other casing,
     * throws IllegalStateException through error(), so such rows cannot be converted.
     */
    fun toNavigationTrailItem(locale: LocaleIso3): NavigationTrailItem =
        when (type) {
            "CATALOG_DIRECTORY" -> {
                // Catalog directories route by locale and collection alone, so itemId is ignored
                // on this path.
                NavigationTrailItem(title, NavRoute(CatalogDirectoryRoute.createRoute(locale, CollectionId(collectionId))))
            }

            "CONTENT_DIRECTORY" -> {
                // Only content directories read itemId, wrapping it together with the collection
                // id in the route.
                NavigationTrailItem(title, NavRoute(ContentDirectoryRoute.createRoute(locale, ItemId(itemId), NavCollectionId(collectionId))))
            }

            else -> error("toNavigationTrailItem() Unsupported type [$type]")
        }
}
