/*
 * Wraps one RoomDatabase to store, read, watch, count and purge rows of the QuoteOfTheDay table.
 * Writes (insert and both deletes) run through performSuspending as writable transactions, while
 * single reads run read-only without a transaction. The reading and counting SQL lives in the
 * query objects passed in as blocks. The flow re-runs its query whenever Room reports a change to
 * QuoteOfTheDay. Dates are bound as LocalDate's ISO text, so SQL comparisons on date follow
 * calendar order.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.userdata.link.QuoteOfTheDayInsertAdapter
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Suppress("REDUNDANT_VISIBILITY_MODIFIER", "UNCHECKED_CAST")
public class QuoteOfTheDayDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * Database that every call in this class runs against; set once in init.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Adapter built once in init and reused by insert for every batch.
   */
  @JvmField
  public val __insertAdapterOfQuoteOfTheDayEntity: QuoteOfTheDayInsertAdapter

  init {
    this.__db = __db
    __insertAdapterOfQuoteOfTheDayEntity = QuoteOfTheDayInsertAdapter()
  }

  /**
   * Stores the quotes in one transaction; a quote for a locale and date already stored replaces it.
   */
  public suspend fun insert(entities: List<QuoteOfTheDayEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfQuoteOfTheDayEntity.insert(_connection, entities)
    }
  }

  /**
   * Returns the stored quote for this locale and date, or null when there is none. A null locale
   * binds SQL NULL, which locale = ? never matches, so the result is then null.
   */
  public suspend fun getQuoteOfTheDay(locale: LocaleIso3?, date: LocalDate): QuoteOfTheDayEntity? =
      performSuspending(__db, true, false, QuoteOfTheDayQuery(locale, date))

  /**
   * Emits the quote again whenever the QuoteOfTheDay table changes.
   */
  public fun getQuoteOfTheDayFlow(locale: LocaleIso3?, date: LocalDate?): Flow<QuoteOfTheDayEntity?> =
      createFlow(__db, false, arrayOf("QuoteOfTheDay"), QuoteOfTheDayOptionalDateQuery(locale, date))

  /**
   * Counts the locale's quotes dated on or after date. A null locale or a null date binds SQL
   * NULL, so the count is then 0.
   */
  public suspend fun findCountForLocale(locale: LocaleIso3?, date: LocalDate?): Int =
      performSuspending(__db, true, false, QuoteOfTheDayCountQuery(locale, date))

  /**
   * Deletes the quotes dated before [date] and returns how many were deleted.
   */
  public suspend fun deleteOlderThan(date: LocalDate): Int {
    val _sql: String = "DELETE FROM QuoteOfTheDay WHERE date < ?"
    // Runs as a writable transaction. The date is bound as ISO text, which sorts in calendar
    // order, so the text comparison removes exactly the earlier days.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, date.toString())
        _stmt.step()
        // Reads how many rows the DELETE just changed on this same connection, before the
        // statement is closed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every quote of [locale] and returns how many were deleted.
   */
  public suspend fun deleteAllByLocale(locale: LocaleIso3?): Int {
    val _sql: String = "DELETE FROM QuoteOfTheDay WHERE locale = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare(_sql)
      try {
        val _tmpValue: String? = locale?.value
        // A null locale binds SQL NULL, and locale = NULL is never true, so nothing is deleted and
        // 0 is returned.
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
