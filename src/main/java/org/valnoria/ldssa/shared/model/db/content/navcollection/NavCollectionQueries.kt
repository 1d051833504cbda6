package org.valnoria.ldssa.shared.model.db.content.navcollection

import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistContentItem

/**
 * The queries of the nav_collection table that NavCollectionDao declares (a Java interface
 * cannot declare suspending members, so they stand here), as NavCollectionDao_Impl runs them.
 * The root collection is the one in no section.
 */
interface NavCollectionQueries {
    /** The subitems under the nav collection, through all its sections and sub-collections. */
    suspend fun getContentSubitemIds(navCollectionId: NavCollectionId): List<SubitemId>

    suspend fun getTitleById(navCollectionId: NavCollectionId): String?

    /** As getTitleById, for an optional id (null gives null). */
    suspend fun findTitleById(navCollectionId: NavCollectionId?): String?

    suspend fun getUriById(navCollectionId: NavCollectionId): String?

    suspend fun getRootCollectionId(): NavCollectionId?

    suspend fun getRootUri(): String?

    /** The nav collection whose uri is [href]. */
    suspend fun findOneByHref(href: String): NavCollectionId?

    /** The item's first nav collection. */
    suspend fun findFirstNavCollectionId(): NavCollectionId?

    /** The items and child collections of the nav collection whose title or subtitle holds [filter]. */
    suspend fun getContentDirectoryItems(navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem>

    /** As getContentDirectoryItems, also matching the items' numbers and leaving out collations. */
    suspend fun getContentDirectoryBrowserItemsForFilter(navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem>

    /** The items of the item's automatic collections. */
    suspend fun getAutoCollectionItems(): List<AutoCollectionItem>

    /** The subitem's nav item as a playlist entry: its title, image, author and publication. */
    suspend fun selectBySubitemIdExternal(subitemId: SubitemId): PlaylistContentItem?
}
