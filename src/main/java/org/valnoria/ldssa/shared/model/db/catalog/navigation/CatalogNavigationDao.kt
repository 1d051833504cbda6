package org.valnoria.ldssa.shared.model.db.catalog.navigation

import androidx.room.RoomDatabase
import org.valnoria.ldssa.model.repository.NavigationTrailDbItem
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.CollectionId

/**
 * The breadcrumb queries of the catalog's library collections, which CatalogNavigationDao_Impl
 * runs against its database.
 */
abstract class CatalogNavigationDao(private val __db: RoomDatabase) {
    /**
     * The collection and each collection above it, from the collection itself up to the root.
     * A collection sits in a section of its parent collection.
     */
    suspend fun getNavigationTrail(collectionId: CollectionId): List<NavigationTrailDbItem> =
        __db.queryList(
            """
            WITH RECURSIVE trail(id, title, sectionId, depth) AS (
                SELECT id, title, library_section_id, 0 FROM library_collection WHERE id = ?
                UNION ALL
                SELECT library_collection.id, library_collection.title, library_collection.library_section_id, trail.depth + 1
                FROM trail
                         JOIN library_section ON library_section.id = trail.sectionId
                         JOIN library_collection ON library_collection.id = library_section.library_collection_id
            )
            SELECT id, title FROM trail ORDER BY depth
            """.trimIndent(),
            { it.bindLong(1, collectionId.value) },
        ) { NavigationTrailDbItem(it.getLong(0), "", it.getText(1), "CATALOG_DIRECTORY") }
}
