/*
 * Stores and reads the collection uris a banner appears on. Inserts go through the
 * implementation's adapter in a write transaction, and reads go through the db.util helpers.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannercollection

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.BannerId

/**
 * The queries and writes of the BannerCollection table (the collection uris a banner shows on),
 * which BannerCollectionDao_Impl runs against its database.
 */
abstract class BannerCollectionDao(private val __db: RoomDatabase) {
    /**
     * The cast reaches BannerCollectionDao_Impl's adapter, so any other subclass fails with
     * ClassCastException.
     */
    suspend fun insert(bannerCollection: BannerCollectionEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as BannerCollectionDao_Impl).__insertAdapterOfBannerCollectionEntity.insert(_connection, bannerCollection)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM BannerCollection")
    }

    /**
     * The query has no ORDER BY, so callers must not rely on the order of the rows.
     */
    suspend fun getBannerCollections(bannerId: BannerId): List<BannerCollectionEntity> =
        __db.queryList("SELECT bannerId, collectionUri FROM BannerCollection WHERE bannerId = ?", { it.bindText(1, bannerId.value) }) {
            BannerCollectionEntity(BannerId(it.getText(0)), it.getText(1))
        }
}
