package org.valnoria.ldssa.shared.model.db.content.navsection

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.content.subitem.NavCollectionSubitemQuery
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId

/**
 * The queries of the nav_section table, which NavSectionDao_Impl runs against its database.
 */
abstract class NavSectionDao(private val __db: RoomDatabase) {
    /** The (first) section of the nav collection. */
    suspend fun findIdByCollectionId(navCollectionId: NavCollectionId): NavSectionId? =
        performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 5)) as NavSectionId?
}
