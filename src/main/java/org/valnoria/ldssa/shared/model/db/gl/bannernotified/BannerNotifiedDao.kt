package org.valnoria.ldssa.shared.model.db.gl.bannernotified

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.BannerId

/**
 * The queries and writes of the BannerNotified table (the banners whose start notification was
 * shown, with when), which BannerNotifiedDao_Impl runs against its database. created is stored as
 * ISO-8601 UTC text, so text order is time order.
 */
abstract class BannerNotifiedDao(private val __db: RoomDatabase) {
    suspend fun insert(bannerNotified: BannerNotified): Unit = performSuspending(__db, false, true) { _connection ->
        (this as BannerNotifiedDao_Impl).__insertAdapterOfBannerNotified.insert(_connection, bannerNotified)
    }

    suspend fun countById(bannerId: BannerId): Int =
        __db.queryOne("SELECT count(1) FROM BannerNotified WHERE bannerId = ?", { it.bindText(1, bannerId.value) }) { it.getLong(0).toInt() } ?: 0

    suspend fun deleteOlderThan(instant: Instant) {
        __db.execute("DELETE FROM BannerNotified WHERE created < ?") { it.bindText(1, instant.toString()) }
    }
}
