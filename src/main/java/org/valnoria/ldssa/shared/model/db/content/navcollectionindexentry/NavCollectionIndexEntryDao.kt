package org.valnoria.ldssa.shared.model.db.content.navcollectionindexentry

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.content.subitem.NavCollectionSubitemQuery
import org.valnoria.ldssa.shared.model.domain.NavCollectionId

/**
 * The queries of the nav_collection_index_entry table (the quick-scroll index of a nav
 * collection), which NavCollectionIndexEntryDao_Impl runs against its database.
 */
abstract class NavCollectionIndexEntryDao(private val __db: RoomDatabase) {
    /** Whether the nav collection has index entries to scroll by. */
    suspend fun getHasQuickScroll(navCollectionId: NavCollectionId): Boolean? =
        performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 4)) as Boolean?
}
