/*
 * Stores and reads banner buttons. Writes go through the implementation's insert adapter inside
 * performSuspending. Reads go through the db.util helpers, binding values by placeholder position
 * and mapping columns by index.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannerbutton

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The queries and writes of the BannerButton table, which BannerButtonDao_Impl runs against its
 * database. A banner has up to two buttons per language, told apart by buttonNumber.
 */
abstract class BannerButtonDao(private val __db: RoomDatabase) {
    /**
     * This runs as a write inside a transaction. It casts this to BannerButtonDao_Impl to reach
     * the adapter, so any other subclass fails here with ClassCastException.
     */
    suspend fun insert(bannerButton: BannerButtonEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as BannerButtonDao_Impl).__insertAdapterOfBannerButtonEntity.insert(_connection, bannerButton)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM BannerButton")
    }

    /**
     * SELECT * is mapped by column positions 0 to 8, so the table's column order must match that
     * mapping. Example: bannerId "b1", lang "eng" and button 2 bind to placeholders 1, 2 and 3,
     * with the number bound as a Long.
     */
    suspend fun getBannerButton(bannerId: BannerId, lang: LocaleIso3, buttonNumber: Int): BannerButtonEntity? =
        __db.queryOne("SELECT * FROM BannerButton WHERE bannerId = ? AND lang = ? AND buttonNumber = ?", {
            it.bindText(1, bannerId.value)
            it.bindText(2, lang.value)
            it.bindLong(3, buttonNumber.toLong())
        }) {
            BannerButtonEntity(
                bannerId = BannerId(it.getText(0)),
                lang = LocaleIso3(it.getText(1)),
                buttonNumber = it.getLong(2).toInt(),
                buttonText = it.getText(3),
                shareText = it.textOrNull(4),
                shareUrl = it.textOrNull(5),
                uri = it.textOrNull(6),
                url = it.textOrNull(7),
                youTubeId = it.textOrNull(8),
            )
        }
}
