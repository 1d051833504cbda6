package org.valnoria.ldssa.shared.model.db.content.navigation

import androidx.room.RoomDatabase
import org.valnoria.ldssa.model.repository.NavigationTrailDbItem
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavItemId

/**
 * The breadcrumb queries of an item's table of contents, which ContentNavigationDao_Impl runs
 * against its database: the nav collections above a nav item or nav collection, from the nearest
 * up to the root. A nav collection sits in a section of its parent (none for the root).
 */
abstract class ContentNavigationDao(private val __db: RoomDatabase) {
    /** The collections above the nav item, starting with the one that lists it. */
    suspend fun getNavigationTrail(itemId: ItemId, navItemId: NavItemId): List<NavigationTrailDbItem> =
        trail(
            "SELECT nav_collection.id, nav_collection.title, nav_collection.nav_section_id, 0 FROM nav_item JOIN nav_section ON nav_section.id = nav_item.nav_section_id JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id WHERE nav_item.id = ?",
            navItemId.value,
            itemId,
        )

    /** The collections above the nav collection, starting with its parent. */
    suspend fun getNavigationTrail(itemId: ItemId, navCollectionId: NavCollectionId): List<NavigationTrailDbItem> =
        trail(
            "SELECT parent.id, parent.title, parent.nav_section_id, 0 FROM nav_collection JOIN nav_section ON nav_section.id = nav_collection.nav_section_id JOIN nav_collection AS parent ON parent.id = nav_section.nav_collection_id WHERE nav_collection.id = ?",
            navCollectionId.value,
            itemId,
        )

    private suspend fun trail(seedSql: String, seedId: Long, itemId: ItemId): List<NavigationTrailDbItem> =
        __db.queryList(
            """
            WITH RECURSIVE trail(id, title, sectionId, depth) AS (
                $seedSql
                UNION ALL
                SELECT nav_collection.id, nav_collection.title, nav_collection.nav_section_id, trail.depth + 1
                FROM trail
                         JOIN nav_section ON nav_section.id = trail.sectionId
                         JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id
            )
            SELECT id, title FROM trail ORDER BY depth
            """.trimIndent(),
            { it.bindLong(1, seedId) },
        ) { NavigationTrailDbItem(it.getLong(0), itemId.value, if (it.isNull(1)) "" else it.getText(1), "CONTENT_DIRECTORY") }
}
