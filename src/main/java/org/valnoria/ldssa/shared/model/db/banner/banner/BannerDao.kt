/*
 * Declares suspending access to banner rows keyed by BannerId, plus two lookups for one banner:
 * its BannerCollectionEntity rows and an Int notified count. Every member suspends, so callers
 * need a coroutine.
 */
package org.valnoria.ldssa.shared.model.db.banner.banner

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

/**
 * The queries and writes of this DAO, as Room implements them in BannerDao_Impl.
 */
interface BannerDao {
    suspend fun insert(banner: BannerEntity): Unit

    suspend fun deleteAll()

    suspend fun getBanner(id: BannerId): BannerEntity?

    suspend fun getBannerCollections(bannerId: BannerId): List<BannerCollectionEntity>

    suspend fun getBannerNotifiedCount(bannerId: BannerId): Int
}

