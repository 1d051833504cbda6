/*
 * Reads nav_item data for navigation and go-to search. Most methods pass a prebuilt query object
 * to Room's performSuspending as read-only work outside a transaction and cast its untyped result,
 * while two write their SQL inline through queryList and queryOne on the same database.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemQueryLambda
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

class NavItemDao_Impl(database: RoomDatabase) {
    val __db: RoomDatabase = database

    /** The subitem and position of every nav item, in order. */
    suspend fun getAllSubitemPositions(): List<SubItemPosition> =
        performSuspending(__db, true, false, getAllNavItemsForCard)

    /**
     * The number passed to SubitemIdQuery picks the statement, and the cast requires that
     * statement to yield a NavItem or null; any other result type throws ClassCastException.
     */
    suspend fun getOneBySubitemId(subitemId: SubitemId): NavItem? =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 14)) as NavItem?

    suspend fun getNavItemIdBySubitemId(subitemId: SubitemId): NavItemId? =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 16)) as NavItemId?

    /** Every nav item of the item, as go-to suggestions, in order. */
    @Suppress("UNCHECKED_CAST")
    suspend fun findByGotoSearchSuggestionsByItemId(itemId: ItemId): List<DbGotoSearchSuggestion> =
        performSuspending(__db, true, false, ItemQueryLambda(itemId, 20)) as List<DbGotoSearchSuggestion>

    /** The nav items of one section, as go-to suggestions, in order. */
    suspend fun findByGotoSearchSuggestionsByNavSection(itemId: ItemId, navSectionId: NavSectionId): List<DbGotoSearchSuggestion> =
        __db.queryList(
            "SELECT subitem_id, title, image_renditions, imageAssetId FROM nav_item WHERE nav_section_id = ? ORDER BY position",
            { it.bindLong(1, navSectionId.value) },
        ) {
            // The query neither selects nor filters on item_id, so every row takes the itemId
            // argument as given; a NULL title becomes an empty string and a blank image asset id
            // becomes null.
            DbGotoSearchSuggestion(
                subitemId = it.getText(0),
                itemId = itemId.value,
                title = it.textOrNull(1) ?: "",
                imageRenditions = it.textOrNull(2)?.let { renditions -> ImageRenditions(renditions) },
                imageAssetId = it.textOrNull(3)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) },
            )
        }

    /**
     * A NULL subitem_id maps to null rather than to a SubitemId.
     */
    suspend fun getSubitemIdByNavId(navItemId: NavItemId): SubitemId? =
        __db.queryOne("SELECT subitem_id FROM nav_item WHERE id = ?", { it.bindLong(1, navItemId.value) }) { it.textOrNull(0)?.let { id -> SubitemId(id) } }

    /** Whether a nav item has a date range that has not ended at [instant] (a dated study plan). */
    suspend fun containsFixedDate(instant: Instant): Boolean =
        performSuspending(__db, true, false, NavItemDaoInstantStatement(instant, 0)) as Boolean

    /**
     * Like the other SubitemIdQuery calls, the cast holds only if the chosen statement yields
     * ImageRenditions or null.
     */
    suspend fun getImageRenditions(subitemId: SubitemId): ImageRenditions? =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 15)) as ImageRenditions?
}
