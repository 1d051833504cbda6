package org.valnoria.ldssa.shared.model.db.catalog.stopword

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery

/**
 * The queries of the catalog's stopword table (words a search leaves out), which StopWordDao_Impl
 * runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class StopWordDao(private val __db: RoomDatabase) {
    suspend fun findAll(): List<String> =
        performSuspending(__db, true, false, ItemDaoImplQuery(24)) as List<String>
}
