/*
 * Stores a Room database together with an insertion adapter and two prepared-statement helpers
 * built from it, and reads quote-of-the-day rows through a Callable whose behaviour is chosen by
 * an integer id. Each query branch runs its statement against the dao's database and maps the
 * first cursor row into a QuoteOfTheDayEntity or an Int count. Ids 0 and any other id release the
 * statement at the end of call, so running the same callable twice would reuse a released
 * statement. Id 1 leaves the statement open for repeated calls and releases it only in finalize.
 */
package org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.mobile.data.ImageAssetId

@Suppress("ktlint")
public class QuoteOfTheDayDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * The database that every FindByDateCallable queries through dao.__db.
   */
  val `__db`: RoomDatabase

  val __insertionAdapterOfQuoteOfTheDayEntity: EntityInsertionAdapter2

  val __preparedStmtOfDeleteAllBeforeDate: UnitProgramSubitemStatement

  val __preparedStmtOfDeleteAllByLocale: UnitProgramSubitemStatement

  /**
   * All three helpers are created eagerly in the constructor and bound to the same database as the
   * queries.
   */
  init {
    this.`__db` = __db
    this.__insertionAdapterOfQuoteOfTheDayEntity = EntityInsertionAdapter2(__db, 5)
    this.__preparedStmtOfDeleteAllBeforeDate = UnitProgramSubitemStatement(__db, 11)
    this.__preparedStmtOfDeleteAllByLocale = UnitProgramSubitemStatement(__db, 12)
  }

  /**
   * Runs a query on the dao's database: 0 reads one quote and releases the statement,
   * 1 reads one quote for an observed query (the statement is released on finalization),
   * any other id reads a single count.
   */
  class FindByDateCallable : Callable<Any?> {
    /**
     * Fixed at construction; it picks the branch in call and decides whether finalize releases the
     * statement.
     */
    val classId: Int

    val dao: QuoteOfTheDayDao_Impl

    val statement: RoomSQLiteQuery

    public constructor(dao: QuoteOfTheDayDao_Impl, statement: RoomSQLiteQuery, classId: Int)
        {
      // Both branches below store the same dao and statement, so later behaviour differs only
      // through classId.
      this.classId = classId
      when (classId) {
        1 -> {
          this.dao = dao
          this.statement = statement
        }
        else -> {
          this.dao = dao
          this.statement = statement
        }
      }
    }

    public override fun call(): Any? {
      when (this.classId) {
        0 -> {
          // Single-shot read: the statement is released in the finally block below.
          val `_cursor`: Cursor = Trace.query(dao.`__db`, statement, false)
          try {
            // Column positions are looked up by name once per call, so the mapping does not depend
            // on the order of columns in the query.
            val `_cursorIndexOfLocale`: Int = getColumnIndexOrThrow(`_cursor`, "locale")
            val `_cursorIndexOfDate`: Int = getColumnIndexOrThrow(`_cursor`, "date")
            val `_cursorIndexOfTitle`: Int = getColumnIndexOrThrow(`_cursor`, "title")
            val `_cursorIndexOfUri`: Int = getColumnIndexOrThrow(`_cursor`, "uri")
            val `_cursorIndexOfText`: Int = getColumnIndexOrThrow(`_cursor`, "text")
            val `_cursorIndexOfImageAssetId`: Int = getColumnIndexOrThrow(`_cursor`,
                "imageAssetId")
            val _result: QuoteOfTheDayEntity?
            if (_cursor.moveToFirst()) {
              val _tmpLocale: String
              // Locale is read without a null check, unlike the title, uri, text and imageAssetId
              // columns below.
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
              val _tmpDate: LocalDate
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfDate)
              // The date column is stored as ISO local date text (year-month-day); text in any
              // other form makes LocalDate.parse throw, and the finally block still closes the
              // cursor.
              _tmpDate = LocalDate.parse(_tmp, DateTimeFormatter.ISO_LOCAL_DATE)
              val _tmpTitle: String?
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              }
              val _tmpUri: String?
              if (_cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null
              } else {
                _tmpUri = _cursor.getString(_cursorIndexOfUri)
              }
              val _tmpText: String?
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText)
              }
              val _tmpImageAssetId: ImageAssetId?
              if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                _tmpImageAssetId = null
              } else {
                // The raw text is wrapped in ImageAssetId only when the column is non-null.
                _tmpImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfImageAssetId))
              }
              _result = QuoteOfTheDayEntity(LocaleIso3(_tmpLocale), _tmpDate, _tmpTitle, _tmpUri, _tmpText,
                  _tmpImageAssetId)
            } else {
              _result = null
            }
            return _result
          } finally {
            _cursor.close()
            statement.release()
          }
        }
        // Same row mapping as id 0, but the statement survives the call so an observed query can
        // run it again; finalize releases it.
        1 -> {
          val _cursor: Cursor = Trace.query(dao.`__db`, statement, false)
          try {
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfUri: Int = getColumnIndexOrThrow(_cursor, "uri")
            val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
            val _cursorIndexOfImageAssetId: Int = getColumnIndexOrThrow(_cursor, "imageAssetId")
            val _result: QuoteOfTheDayEntity?
            if (_cursor.moveToFirst()) {
              val _tmpLocale: String
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
              val _tmpDate: LocalDate
              val _tmp: String
              _tmp = _cursor.getString(_cursorIndexOfDate)
              _tmpDate = LocalDate.parse(_tmp, DateTimeFormatter.ISO_LOCAL_DATE)
              val _tmpTitle: String?
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
              }
              val _tmpUri: String?
              if (_cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null
              } else {
                _tmpUri = _cursor.getString(_cursorIndexOfUri)
              }
              val _tmpText: String?
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText)
              }
              val _tmpImageAssetId: ImageAssetId?
              if (_cursor.isNull(_cursorIndexOfImageAssetId)) {
                _tmpImageAssetId = null
              } else {
                _tmpImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfImageAssetId))
              }
              _result = QuoteOfTheDayEntity(LocaleIso3(_tmpLocale), _tmpDate, _tmpTitle, _tmpUri, _tmpText,
                  _tmpImageAssetId)
            } else {
              _result = null
            }
            return _result
          } finally {
            _cursor.close()
          }
        }
        else -> {
          // Count query: the result is the Int in column 0 of the first row, for example 3 when
          // the query returns one row holding 3, and 0 when the cursor has no rows.
          val _cursor: Cursor = Trace.query(dao.`__db`, statement, false)
          try {
            val _result: Int
            if (_cursor.moveToFirst()) {
              val _tmp: Int
              _tmp = _cursor.getInt(0)
              _result = _tmp
            } else {
              _result = 0
            }
            return _result
          } finally {
            _cursor.close()
            statement.release()
          }
        }
      }
    }

    /**
     * Releases the statement of an observed query once this callable is collected.
     */
    protected fun `finalize`() {
      // Only id 1 releases here, because the other ids already release in call and a second
      // release of the same statement is avoided.
      when (this.classId) {
        1 -> statement.release()
      }
    }
  }
}
