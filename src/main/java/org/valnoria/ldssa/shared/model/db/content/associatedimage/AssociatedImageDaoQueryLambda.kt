/*
 * Runs one read query on a SQLite connection and returns at most one row's worth of result, with
 * the branch chosen by classId. Each branch prepares a statement, binds the asset id's text as its
 * only parameter, steps at most once and closes the statement in a finally block, so a query that
 * matches nothing yields null. The image-of-the-week branches map the newest row by start date
 * into an ImageOfTheWeekEntity and throw when a required column is NULL, blank or unparsable. As a
 * Function1 it receives the connection as Any? and casts it, so any other argument type throws
 * ClassCastException.
 */
package org.valnoria.ldssa.shared.model.db.content.associatedimage

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity

/**
 * Runs one of the image queries on a connection, chosen by [classId]:
 * 0 = associated image title, 1 and 3 = latest image of the week entity, 2 = latest image of the week uri.
 */
@Suppress("ktlint:standard:filename", "ktlint:standard:max-line-length", "ktlint:standard:comment-wrapping", "ReplaceSingleLineLet", "UNCHECKED_CAST", "LocalVariableName")
class AssociatedImageDaoQueryLambda(
  private val id: ImageAssetId?,
  private val classId: Int
) : Function1<Any?, Any?>  {
  /**
   * Returns String? for classes 0 and 2 and ImageOfTheWeekEntity? for the others, typed as Any?,
   * so the caller must cast to the type that matches the classId it chose.
   */
  override fun invoke(connection: Any?): Any? = when(classId) {
    0 -> {
      val conn = connection as SQLiteConnection
      val _stmtText = "SELECT title FROM AssociatedImage WHERE id = ?"
      val _stmt = conn.prepare(_stmtText)
      try {
        var _argIndex = 1
        // Branch 0 requires a non-null id; a null id throws NullPointerException here before any
        // query runs.
        val _tmpkey = id!!
        val _tmpkey_ = _tmpkey.value
        // A null key value binds SQL NULL, and because id = NULL is never true in SQL, the query
        // then finds no row and the branch returns null.
        if (_tmpkey_ == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpkey_)
        }
        // The result is null both when no row matches and when the matching row's title is NULL,
        // so the return value alone cannot tell these two cases apart.
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, stepping or
        // reading throws.
        _stmt.close()
      }
    }

    1 -> {
      val conn_1 = connection as SQLiteConnection
      // Sorting by startDate descending with LIMIT 1 picks the most recent period for the asset;
      // the dates are read as text that LocalDate.parse accepts as ISO year-month-day, which sorts
      // as text in calendar order.
      val _stmtText_2 = "SELECT * FROM ImageOfTheWeek WHERE imageAssetId = ? ORDER BY startDate DESC LIMIT 1"
      val _stmt_1 = conn_1.prepare(_stmtText_2)
      try {
        var _argIndex_1 = 1
        // Unlike branch 0, branch 2 and the default branch, this one accepts a null id by binding
        // NULL, which matches no row and gives a null result.
        val _tmpkey_1 = id?.value
        if (_tmpkey_1 == null) {
          _stmt_1.bindNull(_argIndex_1)
        } else {
          _stmt_1.bindText(_argIndex_1, _tmpkey_1)
        }
        // Column positions are looked up by name because SELECT * fixes no order; if a column is
        // missing, getColumnIndexOrThrow throws before the statement is stepped.
        val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt_1, "title")
        val _columnIndexOfArtist = getColumnIndexOrThrow(_stmt_1, "artist")
        val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt_1, "imageAssetId")
        val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmt_1, "startDate")
        val _columnIndexOfEndDate = getColumnIndexOrThrow(_stmt_1, "endDate")
        val _columnIndexOfUri = getColumnIndexOrThrow(_stmt_1, "uri")
        val _result_1: ImageOfTheWeekEntity?
        if (_stmt_1.step()) {
          val _tmpTitle: String
          // title is read without a null check, so this column is treated as non-null.
          _tmpTitle = _stmt_1.getText(_columnIndexOfTitle)
          val _tmpArtist: String?
          if (_stmt_1.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt_1.getText(_columnIndexOfArtist)
          }
          val _tmpImageAssetId: ImageAssetId
          val _tmpImageAssetId_ = if (_stmt_1.isNull(_columnIndexOfImageAssetId)) null else _stmt_1.getText(_columnIndexOfImageAssetId)
          // Blank text is treated like NULL, so the error below also fires on whitespace: for
          // example "   " gives isBlank true, becomes null, and error throws
          // IllegalStateException.
          val _tmpImageAssetId__ = if (_tmpImageAssetId_?.isBlank() == true) null else _tmpImageAssetId_
          _tmpImageAssetId = if (_tmpImageAssetId__ == null) error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.") else ImageAssetId(_tmpImageAssetId__)
          val _tmpStartDate: LocalDate
          val _tmpStartDate_ = if (_stmt_1.isNull(_columnIndexOfStartDate)) null else _stmt_1.getText(_columnIndexOfStartDate)
          val _tmpStartDate__ = if (_tmpStartDate_?.isBlank() == true) null else _tmpStartDate_
          // LocalDate.parse expects ISO year-month-day text and throws on any other format.
          _tmpStartDate = if (_tmpStartDate__ == null) error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.") else LocalDate.parse(_tmpStartDate__)
          val _tmpEndDate: LocalDate
          val _tmpEndDate_ = if (_stmt_1.isNull(_columnIndexOfEndDate)) null else _stmt_1.getText(_columnIndexOfEndDate)
          val _tmpEndDate__ = if (_tmpEndDate_?.isBlank() == true) null else _tmpEndDate_
          _tmpEndDate = if (_tmpEndDate__ == null) error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.") else LocalDate.parse(_tmpEndDate__)
          val _tmpUri: String?
          if (_stmt_1.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt_1.getText(_columnIndexOfUri)
          }
          // The arguments are passed by position, so their order must follow the
          // ImageOfTheWeekEntity constructor parameters.
          _result_1 = ImageOfTheWeekEntity(_tmpTitle, _tmpArtist, _tmpImageAssetId, _tmpStartDate, _tmpEndDate, _tmpUri)
        } else {
          _result_1 = null
        }
        _result_1
      } finally {
        _stmt_1.close()
      }
    }

    2 -> {
      val conn_2 = connection as SQLiteConnection
      // Selects the same row as branch 1 but returns only its uri; null means either that no row
      // matched or that the row's uri is NULL.
      val _stmtText_3 = "SELECT uri FROM ImageOfTheWeek WHERE imageAssetId = ? ORDER BY startDate DESC LIMIT 1"
      val _stmt_2 = conn_2.prepare(_stmtText_3)
      try {
        var _argIndex_2 = 1
        val _tmpkey_2 = id!!
        val _tmpkey__1 = _tmpkey_2.value
        if (_tmpkey__1 == null) {
          _stmt_2.bindNull(_argIndex_2)
        } else {
          _stmt_2.bindText(_argIndex_2, _tmpkey__1)
        }
        val _result_2: String?
        if (_stmt_2.step()) {
          val _tmp_1: String?
          if (_stmt_2.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt_2.getText(0)
          }
          _result_2 = _tmp_1
        } else {
          _result_2 = null
        }
        _result_2
      } finally {
        _stmt_2.close()
      }
    }

    else -> {
      // Handles classId 3 and any other value not matched above; it maps the row exactly as branch
      // 1 does, but like branch 0 it throws on a null id.
      val conn_3 = connection as SQLiteConnection
      val _stmtText_4 = "SELECT * FROM ImageOfTheWeek WHERE imageAssetId = ? ORDER BY startDate DESC LIMIT 1"
      val _stmt_3 = conn_3.prepare(_stmtText_4)
      try {
        var _argIndex_3 = 1
        val _tmpkey__2 = id!!
        val _tmpkey__3 = _tmpkey__2.value
        if (_tmpkey__3 == null) {
          _stmt_3.bindNull(_argIndex_3)
        } else {
          _stmt_3.bindText(_argIndex_3, _tmpkey__3)
        }
        val _columnIndexOfTitle_1 = getColumnIndexOrThrow(_stmt_3, "title")
        val _columnIndexOfArtist_1 = getColumnIndexOrThrow(_stmt_3, "artist")
        val _columnIndexOfImageAssetId_1 = getColumnIndexOrThrow(_stmt_3, "imageAssetId")
        val _columnIndexOfStartDate_1 = getColumnIndexOrThrow(_stmt_3, "startDate")
        val _columnIndexOfEndDate_1 = getColumnIndexOrThrow(_stmt_3, "endDate")
        val _columnIndexOfUri_1 = getColumnIndexOrThrow(_stmt_3, "uri")
        val _result_3: ImageOfTheWeekEntity?
        if (_stmt_3.step()) {
          val _tmpTitle_1: String
          _tmpTitle_1 = _stmt_3.getText(_columnIndexOfTitle_1)
          val _tmpArtist_1: String?
          if (_stmt_3.isNull(_columnIndexOfArtist_1)) {
            _tmpArtist_1 = null
          } else {
            _tmpArtist_1 = _stmt_3.getText(_columnIndexOfArtist_1)
          }
          val _tmpImageAssetId_1: ImageAssetId
          val _tmpImageAssetId__1 = if (_stmt_3.isNull(_columnIndexOfImageAssetId_1)) null else _stmt_3.getText(_columnIndexOfImageAssetId_1)
          val _tmpImageAssetId__2 = if (_tmpImageAssetId__1?.isBlank() == true) null else _tmpImageAssetId__1
          // As in branch 1, a NULL or blank asset id or date stops the mapping with
          // IllegalStateException instead of giving a null result.
          _tmpImageAssetId_1 = if (_tmpImageAssetId__2 == null) error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.") else ImageAssetId(_tmpImageAssetId__2)
          val _tmpStartDate_1: LocalDate
          val _tmpStartDate__1 = if (_stmt_3.isNull(_columnIndexOfStartDate_1)) null else _stmt_3.getText(_columnIndexOfStartDate_1)
          val _tmpStartDate__2 = if (_tmpStartDate__1?.isBlank() == true) null else _tmpStartDate__1
          _tmpStartDate_1 = if (_tmpStartDate__2 == null) error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.") else LocalDate.parse(_tmpStartDate__2)
          val _tmpEndDate_1: LocalDate
          val _tmpEndDate__1 = if (_stmt_3.isNull(_columnIndexOfEndDate_1)) null else _stmt_3.getText(_columnIndexOfEndDate_1)
          val _tmpEndDate__2 = if (_tmpEndDate__1?.isBlank() == true) null else _tmpEndDate__1
          _tmpEndDate_1 = if (_tmpEndDate__2 == null) error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.") else LocalDate.parse(_tmpEndDate__2)
          val _tmpUri_1: String?
          if (_stmt_3.isNull(_columnIndexOfUri_1)) {
            _tmpUri_1 = null
          } else {
            _tmpUri_1 = _stmt_3.getText(_columnIndexOfUri_1)
          }
          _result_3 = ImageOfTheWeekEntity(_tmpTitle_1, _tmpArtist_1, _tmpImageAssetId_1, _tmpStartDate_1, _tmpEndDate_1, _tmpUri_1)
        } else {
          _result_3 = null
        }
        _result_3
      } finally {
        _stmt_3.close()
      }
    }
  }
}
