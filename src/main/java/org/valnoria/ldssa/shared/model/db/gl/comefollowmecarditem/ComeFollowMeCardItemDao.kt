/*
 * Stores and reads the weekly study cards. The two date look-ups bind the same ISO date to both
 * placeholders, so a card matches when its range holds the date, with both ends inclusive. With
 * LIMIT 1 and no ORDER BY, overlapping ranges yield one row in no set order.
 */
package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The queries and writes of the ComeFollowMeCardItem table (the weekly study card: its item,
 * titles and date range), which ComeFollowMeCardItemDao_Impl runs against its database. Dates
 * are ISO text, so text order is date order.
 */
abstract class ComeFollowMeCardItemDao(private val __db: RoomDatabase) {
    /**
     * The insert adapter is a member of ComeFollowMeCardItemDao_Impl, so this cast is needed to
     * reach it.
     */
    suspend fun insert(item: ComeFollowMeCardItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as ComeFollowMeCardItemDao_Impl).__insertAdapterOfComeFollowMeCardItemEntity.insert(_connection, item)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM ComeFollowMeCardItem")
    }

    /**
     * When queryOne returns null, the count becomes 0.
     */
    suspend fun countAll(): Int =
        __db.queryOne("SELECT count(1) FROM ComeFollowMeCardItem") { it.getLong(0).toInt() } ?: 0

    /** The card whose date range holds [date]. */
    suspend fun getByDate(date: LocalDate): ComeFollowMeCardItemEntity? =
        __db.queryOne("SELECT comeFollowMeCardItemId, itemId, title, subtitle, startDate, endDate, imageAssetId FROM ComeFollowMeCardItem WHERE startDate <= ? AND endDate >= ? LIMIT 1", {
            // For example, a card running from day 1 to day 7 matches day 1 and day 7 as well as
            // the days between.
            it.bindText(1, date.toString())
            it.bindText(2, date.toString())
        }) {
            // The stored dates must be ISO text, because LocalDate.parse throws on anything else.
            ComeFollowMeCardItemEntity(
                comeFollowMeCardItemId = ComeFollowMeCardItemId(it.getText(0)),
                itemId = ItemId(it.getText(1)),
                title = it.textOrNull(2),
                subtitle = it.textOrNull(3),
                startDate = LocalDate.parse(it.getText(4)),
                endDate = LocalDate.parse(it.getText(5)),
                imageAssetId = it.textOrNull(6)?.let { id -> ImageAssetId(id) },
            )
        }

    /**
     * Returns null both when no card holds the date and when the matching card has no subtitle.
     */
    suspend fun findSubtitleByDate(date: LocalDate): String? =
        __db.queryOne("SELECT subtitle FROM ComeFollowMeCardItem WHERE startDate <= ? AND endDate >= ? LIMIT 1", {
            it.bindText(1, date.toString())
            it.bindText(2, date.toString())
        }) { it.textOrNull(0) }
}
