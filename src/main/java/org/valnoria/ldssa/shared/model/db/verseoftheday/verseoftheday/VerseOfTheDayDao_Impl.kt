/*
 * Reads and writes the VerseOfTheDay table through one RoomDatabase. Inserts go through a shared
 * insert adapter inside a write transaction. Lookups and counts hand prebuilt query objects to
 * performSuspending as the block to run, and the flow re-runs its query object when the table
 * changes. The two deletes prepare, bind and step their own statements and return the changed-row
 * count.
 */
package org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.VerseOfTheDayCountQuery
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.VerseOfTheDayOptionalDateQuery
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.VerseOfTheDayQuery
import org.valnoria.ldssa.shared.model.db.userdata.link.VerseOfTheDayInsertAdapter
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

public class VerseOfTheDayDao_Impl(database: RoomDatabase) {
    @JvmField
    public val __db: RoomDatabase = database

    @JvmField
    public val __insertAdapterOfVerseOfTheDayEntity: VerseOfTheDayInsertAdapter = VerseOfTheDayInsertAdapter()

    /**
     * Stores the verses in one transaction; a verse for a locale and date already stored replaces it.
     */
    public suspend fun insert(entities: List<VerseOfTheDayEntity>) {
        // Read-only false and in-transaction true, so the whole list commits together or not at
        // all.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfVerseOfTheDayEntity.insert(_connection, entities)
        }
    }

    /**
     * Runs the query object on a reader connection without a transaction.
     */
    public suspend fun getVerseOfTheDay(locale: LocaleIso3?, date: LocalDate): VerseOfTheDayEntity? =
        performSuspending(__db, true, false, VerseOfTheDayQuery(locale, date))

    /**
     * Emits the verse again whenever the VerseOfTheDay table changes.
     */
    public fun getVerseOfTheDayFlow(locale: LocaleIso3?, date: LocalDate?): Flow<VerseOfTheDayEntity?> =
        createFlow(__db, false, arrayOf("VerseOfTheDay"), VerseOfTheDayOptionalDateQuery(locale, date))

    /**
     * Same read path as the single lookup, but it yields an Int count.
     */
    public suspend fun findCountForLocale(locale: LocaleIso3?, date: LocalDate?): Int =
        performSuspending(__db, true, false, VerseOfTheDayCountQuery(locale, date))

    /**
     * Deletes the verses dated before [date] and returns how many were deleted.
     */
    public suspend fun deleteOlderThan(date: LocalDate): Int {
        val _sql: String = "DELETE FROM VerseOfTheDay WHERE date < ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // The date is bound as LocalDate's ISO text, whose character order matches date
                // order, so the < comparison works only if stored dates use the same text form.
                _stmt.bindText(1, date.toString())
                _stmt.step()
                // Counts the rows the DELETE just removed on this connection.
                getTotalChangedRows(_connection)
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every verse of [locale] and returns how many were deleted.
     */
    public suspend fun deleteAllByLocale(locale: LocaleIso3?): Int {
        val _sql: String = "DELETE FROM VerseOfTheDay WHERE locale = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // A null locale binds NULL, and locale = NULL is never true in SQL, so a null call
                // deletes nothing and returns 0.
                val _tmpValue: String? = locale?.value
                if (_tmpValue == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpValue)
                }
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }
}
