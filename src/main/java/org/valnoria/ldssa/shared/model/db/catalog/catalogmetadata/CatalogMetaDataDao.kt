package org.valnoria.ldssa.shared.model.db.catalog.catalogmetadata

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery

/**
 * The queries of the catalog's key/value `metadata` table, which CatalogMetaDataDao_Impl runs
 * against its database.
 */
abstract class CatalogMetaDataDao(private val __db: RoomDatabase) {
    /** The catalog's version, as its metadata records it. */
    suspend fun getVersion(): String? =
        performSuspending(__db, true, false, ItemDaoImplQuery(18)) as String?
}
