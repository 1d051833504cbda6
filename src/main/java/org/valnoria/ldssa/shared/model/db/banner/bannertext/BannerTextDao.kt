/*
 * Stores and reads a banner's texts for one language. Inserts go through the implementation's
 * adapter in a write transaction. Reads map named columns by position through the db.util helpers.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannertext

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The queries and writes of the BannerText table (one row per banner and language), which
 * BannerTextDao_Impl runs against its database.
 */
abstract class BannerTextDao(private val __db: RoomDatabase) {
    /**
     * This runs as a write inside a transaction. The cast means only BannerTextDao_Impl can use
     * this method without a ClassCastException.
     */
    suspend fun insert(bannerText: BannerTextEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as BannerTextDao_Impl).__insertAdapterOfBannerTextEntity.insert(_connection, bannerText)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM BannerText")
    }

    /**
     * The five columns are named explicitly, so the positions below hold whatever the table's
     * column order. titleText is read as required text, while the supertitle and subtitle go
     * through textOrNull.
     */
    suspend fun getBannerText(bannerId: BannerId, lang: LocaleIso3): BannerTextEntity? =
        __db.queryOne("SELECT bannerId, lang, supertitleText, titleText, subtitleText FROM BannerText WHERE bannerId = ? AND lang = ?", {
            it.bindText(1, bannerId.value)
            it.bindText(2, lang.value)
        }) {
            BannerTextEntity(
                bannerId = BannerId(it.getText(0)),
                lang = LocaleIso3(it.getText(1)),
                supertitleText = it.textOrNull(2),
                titleText = it.getText(3),
                subtitleText = it.textOrNull(4),
            )
        }
}
