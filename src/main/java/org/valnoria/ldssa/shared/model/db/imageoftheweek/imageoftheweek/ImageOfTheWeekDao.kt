/*
 * Stores and looks up image-of-the-week rows. Inserts run the insert adapter of
 * ImageOfTheWeekDao_Impl inside a write transaction. Lookups pass an SQL string, a bind step and a
 * row reader to the queryOne and observeOne helpers. Every whole-row read is built by readEntity,
 * which depends on the table's column order.
 */
package org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.util.bindTextOrNull
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull

/**
 * The queries and writes of the ImageOfTheWeek table, which ImageOfTheWeekDao_Impl runs against
 * its database. Dates are stored as ISO text (yyyy-MM-dd), so text order is date order; the image
 * of a date is the one whose startDate..endDate range holds it.
 */
abstract class ImageOfTheWeekDao(private val __db: RoomDatabase) {
    /**
     * The cast works only when this object is an ImageOfTheWeekDao_Impl.
     */
    suspend fun insert(imageOfTheWeek: ImageOfTheWeekEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as ImageOfTheWeekDao_Impl).__insertAdapterOfImageOfTheWeekEntity.insert(_connection, imageOfTheWeek)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM ImageOfTheWeek")
    }

    /**
     * Both bounds are inclusive, so a date equal to endDate still matches. When several ranges
     * hold the date, such as rows starting on the 1st and on the 4th that both hold the 5th, the
     * row starting latest is returned.
     */
    suspend fun getImageOfTheWeekByDate(date: LocalDate): ImageOfTheWeekEntity? =
        __db.queryOne("SELECT * FROM ImageOfTheWeek WHERE startDate <= ? AND endDate >= ? ORDER BY startDate DESC LIMIT 1", {
            // The same date text fills both placeholders, one for each bound of the range.
            it.bindText(1, date.toString())
            it.bindText(2, date.toString())
        }, ::readEntity)

    /**
     * LIMIT 1 returns at most one row even if several rows share the asset id.
     */
    suspend fun getImageOfTheWeekById(imageAssetId: ImageAssetId?): ImageOfTheWeekEntity? =
        __db.queryOne("SELECT * FROM ImageOfTheWeek WHERE imageAssetId = ? LIMIT 1", { it.bindTextOrNull(1, imageAssetId?.value) }, ::readEntity)

    /**
     * This uses the same query as getImageOfTheWeekById, observed on the ImageOfTheWeek table.
     */
    fun getImageOfTheWeekByIdFlow(imageAssetId: ImageAssetId?): Flow<ImageOfTheWeekEntity?> =
        __db.observeOne(arrayOf("ImageOfTheWeek"), "SELECT * FROM ImageOfTheWeek WHERE imageAssetId = ? LIMIT 1", { it.bindTextOrNull(1, imageAssetId?.value) }, ::readEntity)

    /**
     * Only the uri column is selected, so the reader takes index 0 of that one-column row.
     */
    suspend fun findLinkByImageAssetId(imageAssetId: ImageAssetId?): String? =
        __db.queryOne("SELECT uri FROM ImageOfTheWeek WHERE imageAssetId = ? LIMIT 1", { it.bindTextOrNull(1, imageAssetId?.value) }) { it.textOrNull(0) }

    /** Reads a `SELECT *` row, in the table's column order. */
    private fun readEntity(statement: SQLiteStatement): ImageOfTheWeekEntity = ImageOfTheWeekEntity(
        title = statement.getText(0),
        artist = statement.textOrNull(1),
        imageAssetId = ImageAssetId(statement.getText(2)),
        startDate = LocalDate.parse(statement.getText(3)),
        endDate = LocalDate.parse(statement.getText(4)),
        uri = statement.textOrNull(5),
    )
}
