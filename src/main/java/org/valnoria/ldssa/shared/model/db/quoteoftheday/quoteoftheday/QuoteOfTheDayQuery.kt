/*
 * Holds the row readers that the day-quote and day-verse DAOs hand to Room as blocks. Each class
 * captures its bind arguments. Its invoke prepares one statement on the given connection, binds
 * the arguments, steps once and closes the statement in finally. The single-row readers look up
 * every column by name and map the first row to an entity, turning locale and date text into their
 * value types and throwing if either is missing; when no row matches they return null. The two
 * count readers return the first column of the aggregate row as an Int.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Reader for the quote of one locale on one exact date. Here date is non-null, so it is always
 * bound as text.
 */
@Suppress("unused")
internal class QuoteOfTheDayQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate,
) : (SQLiteConnection) -> QuoteOfTheDayEntity?{
  public override fun invoke(__connection: SQLiteConnection): QuoteOfTheDayEntity? {
    // Placeholders are positional: 1 takes the locale and 2 the date, in the order bound below.
    // Because (locale, date) is the table's primary key, at most one row can match.
    val _sql: String = "SELECT * FROM QuoteOfTheDay WHERE locale = ? AND date =?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      // A null locale binds SQL NULL, and locale = NULL is never true, so the query then finds no
      // row and invoke returns null.
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      // LocalDate.toString gives ISO year-month-day text, the same form that LocalDate.parse reads
      // back below.
      val _tmpDate: String = date.toString()
      _stmt.bindText(_argIndex, _tmpDate)
      // Column positions are found by name instead of assumed from SELECT * order. A missing
      // column throws here, before any row is read.
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      val _result: QuoteOfTheDayEntity?
      if (_stmt.step()) {
        val _tmpLocale_1: LocaleIso3?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfLocale)
        }
        // Any non-null text, even an empty string, becomes a LocaleIso3; only SQL NULL reaches the
        // error below.
        _tmpLocale_1 = if (_tmp != null) {
          LocaleIso3(_tmp)
        } else {
          null
        }
        // The entity needs a non-null locale, so a NULL stored value throws instead of producing a
        // partial entity.
        if (_tmpLocale_1 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpDate_1: LocalDate?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        // Blank text is treated like NULL and so also ends in the error below. Non-blank text that
        // is not a valid ISO date makes LocalDate.parse throw instead.
        _tmpDate_1 = if (_tmp_1 != null && !_tmp_1.isBlank()) {
          LocalDate.parse(_tmp_1)
        } else {
          null
        }
        if (_tmpDate_1 == null) {
          error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
        }
        // title, uri and text become null when their column is NULL; otherwise they are passed
        // through unchanged, empty strings included.
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpText: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText)
        }
        val _tmpImageAssetId: ImageAssetId?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfImageAssetId)
        }
        // Unlike date, a blank image id is not an error: it maps to null, the same as a NULL
        // column.
        _tmpImageAssetId = if (_tmp_2 != null && !_tmp_2.isBlank()) {
          ImageAssetId(_tmp_2)
        } else {
          null
        }
        _result = QuoteOfTheDayEntity(
          locale = _tmpLocale_1,
          date = _tmpDate_1,
          title = _tmpTitle,
          uri = _tmpUri,
          text = _tmpText,
          imageAssetId = _tmpImageAssetId,
        )
      } else {
        // No matching row, including the null-locale case, gives null.
        _result = null
      }
      return _result
    } finally {
      // Closing in finally releases the statement on every path, including the error() and parse
      // throws above.
      _stmt.close()
    }
  }
}

/**
 * Same reader as QuoteOfTheDayQuery, with an identical SQL string, except that date may be null.
 * The quote flow in the DAO re-runs this block on each table change, so each emission is the
 * current row or null.
 */
@Suppress("unused")
internal class QuoteOfTheDayOptionalDateQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate?,
) : (SQLiteConnection) -> QuoteOfTheDayEntity?{
  public override fun invoke(__connection: SQLiteConnection): QuoteOfTheDayEntity? {
    val _sql: String = "SELECT * FROM QuoteOfTheDay WHERE locale = ? AND date =?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      // A null date binds SQL NULL, and date = NULL is never true, so a null date always yields
      // null.
      val _tmpDate: String? = date?.toString()
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpDate)
      }
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
      val _result: QuoteOfTheDayEntity?
      if (_stmt.step()) {
        val _tmpLocale_1: LocaleIso3?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale_1 = if (_tmp != null) {
          LocaleIso3(_tmp)
        } else {
          null
        }
        // Same checks as the exact-date reader: a NULL locale, or a NULL or blank date, throws
        // instead of building an entity.
        if (_tmpLocale_1 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpDate_1: LocalDate?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        _tmpDate_1 = if (_tmp_1 != null && !_tmp_1.isBlank()) {
          LocalDate.parse(_tmp_1)
        } else {
          null
        }
        if (_tmpDate_1 == null) {
          error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpText: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText)
        }
        val _tmpImageAssetId: ImageAssetId?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfImageAssetId)
        }
        // A blank or NULL image id maps to null without an error.
        _tmpImageAssetId = if (_tmp_2 != null && !_tmp_2.isBlank()) {
          ImageAssetId(_tmp_2)
        } else {
          null
        }
        _result = QuoteOfTheDayEntity(
          locale = _tmpLocale_1,
          date = _tmpDate_1,
          title = _tmpTitle,
          uri = _tmpUri,
          text = _tmpText,
          imageAssetId = _tmpImageAssetId,
        )
      } else {
        // No matching row gives null, so the flow emits null for a missing quote.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}

/**
 * Counts the quotes of one locale dated on or after date. The DAO's findCountForLocale passes it
 * to performSuspending as a read-only block.
 */
@Suppress("unused")
internal class QuoteOfTheDayCountQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate?,
) : (SQLiteConnection) -> Int{
  public override fun invoke(__connection: SQLiteConnection): Int {
    // date >= ? compares ISO text, which matches calendar order because year, month and day have
    // fixed, zero-padded widths; for example, month 09 sorts before month 10.
    val _sql: String = "SELECT count(*) FROM QuoteOfTheDay WHERE locale = ? AND date >=?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      // A null date binds SQL NULL, which makes date >= NULL unknown for every row, so the count
      // is 0. A null locale has the same effect.
      val _tmpDate: String? = date?.toString()
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpDate)
      }
      // count(*) without GROUP BY returns exactly one row, so step is true and column 0 holds the
      // total. The else branch returns 0 if no row comes back.
      if (_stmt.step()) {
        val _result: Int
        // The count arrives as a Long and is narrowed with toInt, which keeps only the low 32 bits
        // of totals above Int.MAX_VALUE.
        _result = _stmt.getLong(0).toInt()
        return _result
      } else {
        return 0
      }
    } finally {
      _stmt.close()
    }
  }
}

/**
 * Reader for the verse of one locale on one exact date. It mirrors QuoteOfTheDayQuery against the
 * VerseOfTheDay table but reads five columns, without imageAssetId.
 */
@Suppress("unused")
internal class VerseOfTheDayQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate,
) : (SQLiteConnection) -> VerseOfTheDayEntity?{
  public override fun invoke(__connection: SQLiteConnection): VerseOfTheDayEntity? {
    // Placeholder 1 takes the locale and 2 the date text, in the order bound below.
    val _sql: String = "SELECT * FROM VerseOfTheDay WHERE locale = ? AND date =?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      // A null locale binds SQL NULL, which matches no row, so invoke returns null.
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      val _tmpDate: String = date.toString()
      _stmt.bindText(_argIndex, _tmpDate)
      // Only the five columns read here need to exist; getColumnIndexOrThrow fails if any of them
      // is missing.
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _result: VerseOfTheDayEntity?
      if (_stmt.step()) {
        val _tmpLocale_1: LocaleIso3?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfLocale)
        }
        // Any non-null text becomes a LocaleIso3; a NULL value leads to the error below.
        _tmpLocale_1 = if (_tmp != null) {
          LocaleIso3(_tmp)
        } else {
          null
        }
        if (_tmpLocale_1 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpDate_1: LocalDate?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        // NULL or blank date text ends in the error below. Non-blank text that is not a valid ISO
        // date makes parse throw.
        _tmpDate_1 = if (_tmp_1 != null && !_tmp_1.isBlank()) {
          LocalDate.parse(_tmp_1)
        } else {
          null
        }
        if (_tmpDate_1 == null) {
          error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpText: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText)
        }
        // title, uri and text pass through unchanged, null included.
        _result = VerseOfTheDayEntity(
          locale = _tmpLocale_1,
          date = _tmpDate_1,
          title = _tmpTitle,
          uri = _tmpUri,
          text = _tmpText,
        )
      } else {
        // No matching row gives null.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}

/**
 * Verse counterpart of QuoteOfTheDayOptionalDateQuery: the same SQL as VerseOfTheDayQuery, but the
 * date may be null.
 */
@Suppress("unused")
internal class VerseOfTheDayOptionalDateQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate?,
) : (SQLiteConnection) -> VerseOfTheDayEntity?{
  public override fun invoke(__connection: SQLiteConnection): VerseOfTheDayEntity? {
    val _sql: String = "SELECT * FROM VerseOfTheDay WHERE locale = ? AND date =?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      // A null date binds SQL NULL, which matches no row, so the result is null.
      val _tmpDate: String? = date?.toString()
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpDate)
      }
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _result: VerseOfTheDayEntity?
      if (_stmt.step()) {
        val _tmpLocale_1: LocaleIso3?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale_1 = if (_tmp != null) {
          LocaleIso3(_tmp)
        } else {
          null
        }
        // Same checks as the other single-row readers: a NULL locale, or a NULL or blank date,
        // throws.
        if (_tmpLocale_1 == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpDate_1: LocalDate?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfDate)
        }
        _tmpDate_1 = if (_tmp_1 != null && !_tmp_1.isBlank()) {
          LocalDate.parse(_tmp_1)
        } else {
          null
        }
        if (_tmpDate_1 == null) {
          error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpUri: String?
        if (_stmt.isNull(_columnIndexOfUri)) {
          _tmpUri = null
        } else {
          _tmpUri = _stmt.getText(_columnIndexOfUri)
        }
        val _tmpText: String?
        if (_stmt.isNull(_columnIndexOfText)) {
          _tmpText = null
        } else {
          _tmpText = _stmt.getText(_columnIndexOfText)
        }
        // The entity gets the five mapped values; no other columns of the row are read.
        _result = VerseOfTheDayEntity(
          locale = _tmpLocale_1,
          date = _tmpDate_1,
          title = _tmpTitle,
          uri = _tmpUri,
          text = _tmpText,
        )
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a check above throws.
      _stmt.close()
    }
  }
}

/**
 * Counts the VerseOfTheDay rows of one locale dated on or after date, the same way
 * QuoteOfTheDayCountQuery does for quotes.
 */
@Suppress("unused")
internal class VerseOfTheDayCountQuery(
    private val locale: LocaleIso3?,
    private val date: LocalDate?,
) : (SQLiteConnection) -> Int{
  public override fun invoke(__connection: SQLiteConnection): Int {
    val _sql: String = "SELECT count(*) FROM VerseOfTheDay WHERE locale = ? AND date >=?"
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpLocale: String? = locale?.value
      if (_tmpLocale == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpLocale)
      }
      _argIndex = 2
      // A null date or a null locale binds SQL NULL, so no row qualifies and the count is 0.
      val _tmpDate: String? = date?.toString()
      if (_tmpDate == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpDate)
      }
      // The aggregate yields a single row, whose column 0 is narrowed from Long to Int.
      if (_stmt.step()) {
        val _result: Int
        _result = _stmt.getLong(0).toInt()
        return _result
      } else {
        return 0
      }
    } finally {
      _stmt.close()
    }
  }
}
