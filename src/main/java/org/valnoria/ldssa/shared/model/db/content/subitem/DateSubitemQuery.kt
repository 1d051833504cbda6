/*
 * Answers date-driven lookups and cleanups, choosing one fixed statement by classId. The lookups
 * are: the subitem whose nav item range covers a date, the Come Follow Me card item covering it,
 * its subtitle, its references, the help tip of the week and the image of the week. The cleanups
 * delete quote and verse rows older than the date. Every branch prepares its statement on the
 * given connection, binds the date as LocalDate.toString text, reads one row or all rows, and
 * closes the statement in finally. Date tests are therefore string comparisons in SQLite, which
 * order correctly only while stored dates use the same YYYY-MM-DD form. Callers must cast the Any?
 * result to the type of the chosen branch.
 */
package org.valnoria.ldssa.shared.model.db.content.subitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRefId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.homescreen.HelpTipOfTheWeekCardInfo

// Runs one of several date-based queries, selected by classId.
@Suppress("ktlint", "ktfmt")
internal class DateSubitemQuery(
    private val date: LocalDate?,
    private val classId: Int,
) : (SQLiteConnection) -> Any? {
  /**
   * classId values 0 to 6 select specific statements. Any other value, including negative ones,
   * runs the VerseOfTheDay delete rather than failing.
   */
  override fun invoke(p1: SQLiteConnection): Any? {
    when (classId) {
      0 -> {
        // Return Type: SubitemId?
        val _connection = p1
        // Both bounds are inclusive, so a nav item matches when startDate <= date <= endDate. A
        // row with a null bound never matches.
        val _sql: String = "SELECT nav_item.subitem_id FROM nav_item WHERE ? >= startDate AND ? <= endDate"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          // A null date binds NULL, which makes both comparisons unknown, so no row matches and
          // the result is null rather than an exception. The second placeholder is bound by
          // repeating the conversion, because each ? mark takes its own value.
          val _tmp: String? = if (date == null) null else date.toString()
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex = 2
          val _tmp_1: String? = if (date == null) null else date.toString()
          if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp_1)
          }
          // Only the first row is read. There is no ORDER BY, so when several ranges cover the
          // date, which nav item wins is left to SQLite.
          val _result: SubitemId?
          if (_stmt.step()) {
            val _tmpSubitemId: String?
            if (_stmt.isNull(0)) {
              _tmpSubitemId = null
            } else {
              _tmpSubitemId = _stmt.getText(0)
            }
            // A matching row whose subitem_id is NULL also yields null, which looks the same as no
            // match.
            _result = if (_tmpSubitemId == null) {
              null
            } else {
              SubitemId(_tmpSubitemId)
            }
          } else {
            _result = null
          }
                    // The return happens inside try, so the finally closes the statement after the
                    // value has been computed.
                    return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Return Type: ComeFollowMeCardItemEntity?
        val _connection = p1
        // SELECT * is mapped by column name below, so the table's column order does not matter. A
        // missing column makes getColumnIndexOrThrow throw before any row is read.
        val _sql: String = "SELECT * FROM ComeFollowMeCardItem WHERE ? >= startDate AND ? <= endDate"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmp: String? = if (date == null) null else date.toString()
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex = 2
          val _tmp_1: String? = if (date == null) null else date.toString()
          if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp_1)
          }
          // The indexes are resolved once per call, before stepping, and then reused for the row
          // read.
          val _columnIndexOfComeFollowMeCardItemId = getColumnIndexOrThrow(_stmt, "comeFollowMeCardItemId")
          val _columnIndexOfItemId = getColumnIndexOrThrow(_stmt, "itemId")
          val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfSubtitle = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfEndDate = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
          // Only the first covering card item is mapped. With overlapping ranges, whichever row
          // SQLite yields first is returned.
          val _result: ComeFollowMeCardItemEntity?
          if (_stmt.step()) {
            val _tmpComeFollowMeCardItemId: ComeFollowMeCardItemId
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfComeFollowMeCardItemId)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfComeFollowMeCardItemId)
            }
            // The card id and the item id are required, and null raises IllegalStateException.
            // Title and subtitle may be null.
            if (_tmpText != null) {
              _tmpComeFollowMeCardItemId = ComeFollowMeCardItemId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId', but it was NULL.")
            }
            val _tmpItemId: ItemId
            val _tmpText_1: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
              _tmpText_1 = null
            } else {
              _tmpText_1 = _stmt.getText(_columnIndexOfItemId)
            }
            if (_tmpText_1 != null) {
              _tmpItemId = ItemId(_tmpText_1)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpSubtitle: String?
            if (_stmt.isNull(_columnIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            }
            val _tmpStartDate: LocalDate
            val _tmpText_2: String?
            if (_stmt.isNull(_columnIndexOfStartDate)) {
              _tmpText_2 = null
            } else {
              _tmpText_2 = _stmt.getText(_columnIndexOfStartDate)
            }
            // A blank stored date is treated as missing and raises an error. Non-blank text that
            // is not in ISO date form makes LocalDate.parse throw instead.
            if (_tmpText_2 == null || _tmpText_2.isBlank()) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              // LocalDate.parse expects the same ISO text that toString writes when binding, so
              // stored and bound dates parse and compare consistently.
              _tmpStartDate = LocalDate.parse(_tmpText_2)
            }
            val _tmpEndDate: LocalDate
            val _tmpText_3: String?
            if (_stmt.isNull(_columnIndexOfEndDate)) {
              _tmpText_3 = null
            } else {
              _tmpText_3 = _stmt.getText(_columnIndexOfEndDate)
            }
            if (_tmpText_3 == null || _tmpText_3.isBlank()) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpEndDate = LocalDate.parse(_tmpText_3)
            }
            val _tmpImageAssetId: ImageAssetId?
            val _tmpText_4: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmpText_4 = null
            } else {
              _tmpText_4 = _stmt.getText(_columnIndexOfImageAssetId)
            }
            // A blank image id maps to null, just like a missing one.
            if (_tmpText_4 == null || _tmpText_4.isBlank()) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = ImageAssetId(_tmpText_4)
            }
            // The entity receives its fields in constructor order, which here matches the order in
            // which the indexes were looked up.
            _result = ComeFollowMeCardItemEntity(_tmpComeFollowMeCardItemId, _tmpItemId, _tmpTitle,
                _tmpSubtitle, _tmpStartDate, _tmpEndDate, _tmpImageAssetId)
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        // Return Type: String?
        val _connection = p1
        // Uses the same inclusive date test as branch 1 but returns only the subtitle of the first
        // matching row. The result is null both when no card covers the date and when that card's
        // subtitle is null.
        val _sql: String = "SELECT subtitle FROM ComeFollowMeCardItem WHERE ? >= startDate AND ? <= endDate"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmp: String? = if (date == null) null else date.toString()
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex = 2
          val _tmp_1: String? = if (date == null) null else date.toString()
          if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp_1)
          }
          // A single row is read. The subtitle column is nullable and is passed through unchanged.
          val _result: String?
          if (_stmt.step()) {
            val _tmp_2: String?
            if (_stmt.isNull(0)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(0)
            }
            _result = _tmp_2
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // Return Type: List<ComeFollowMeCardItemRefEntity>
        val _connection = p1
        // Returns the references of every card item covering the date, merged into one list
        // ordered by the reference position. With one covering card this is simply that card's
        // references in order.
        val _sql: String = "\n        SELECT ComeFollowMeCardItemRef.*\n        FROM ComeFollowMeCardItemRef\n        JOIN ComeFollowMeCardItem ON ComeFollowMeCardItem.comeFollowMeCardItemId = ComeFollowMeCardItemRef.comeFollowMeCardItemId\n        WHERE ? >= ComeFollowMeCardItem.startDate AND ? <= ComeFollowMeCardItem.endDate\n        ORDER BY position\n    "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmp: String? = if (date == null) null else date.toString()
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          _argIndex = 2
          val _tmp_1: String? = if (date == null) null else date.toString()
          if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp_1)
          }
          // Only ComeFollowMeCardItemRef columns are selected, so itemId, title and imageAssetId
          // resolve to the reference row, not to the joined card item.
          val _columnIndexOfComeFollowMeCardItemRefId = getColumnIndexOrThrow(_stmt, "comeFollowMeCardItemRefId")
          val _columnIndexOfComeFollowMeCardItemId = getColumnIndexOrThrow(_stmt, "comeFollowMeCardItemId")
          val _columnIndexOfItemId = getColumnIndexOrThrow(_stmt, "itemId")
          val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitemId")
          val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfStartParagraphAid = getColumnIndexOrThrow(_stmt, "startParagraphAid")
          val _columnIndexOfEndParagraphAid = getColumnIndexOrThrow(_stmt, "endParagraphAid")
          val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
          val _result = mutableListOf<ComeFollowMeCardItemRefEntity>()
          // Unlike the single-row branches, this loops until the rows run out. When nothing
          // matches it returns an empty list, never null.
          while (_stmt.step()) {
            val _item: ComeFollowMeCardItemRefEntity
            val _tmpComeFollowMeCardItemRefId: ComeFollowMeCardItemRefId
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfComeFollowMeCardItemRefId)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfComeFollowMeCardItemRefId)
            }
            if (_tmpText != null) {
              _tmpComeFollowMeCardItemRefId = ComeFollowMeCardItemRefId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemRefId', but it was NULL.")
            }
            val _tmpComeFollowMeCardItemId: ComeFollowMeCardItemId
            val _tmpText_1: String?
            if (_stmt.isNull(_columnIndexOfComeFollowMeCardItemId)) {
              _tmpText_1 = null
            } else {
              _tmpText_1 = _stmt.getText(_columnIndexOfComeFollowMeCardItemId)
            }
            if (_tmpText_1 != null) {
              _tmpComeFollowMeCardItemId = ComeFollowMeCardItemId(_tmpText_1)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId', but it was NULL.")
            }
            val _tmpItemId: ItemId
            val _tmpText_2: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
              _tmpText_2 = null
            } else {
              _tmpText_2 = _stmt.getText(_columnIndexOfItemId)
            }
            if (_tmpText_2 != null) {
              _tmpItemId = ItemId(_tmpText_2)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            }
            val _tmpSubitemId: SubitemId
            val _tmpText_3: String?
            if (_stmt.isNull(_columnIndexOfSubitemId)) {
              _tmpText_3 = null
            } else {
              _tmpText_3 = _stmt.getText(_columnIndexOfSubitemId)
            }
            if (_tmpText_3 != null) {
              _tmpSubitemId = SubitemId(_tmpText_3)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            val _tmpPosition: Int
            // position is narrowed from Long to Int with toInt, which keeps only the low 32 bits
            // of an out-of-range value.
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpStartParagraphAid: ParagraphAid
            val _tmpText_4: String?
            if (_stmt.isNull(_columnIndexOfStartParagraphAid)) {
              _tmpText_4 = null
            } else {
              _tmpText_4 = _stmt.getText(_columnIndexOfStartParagraphAid)
            }
            if (_tmpText_4 != null) {
              _tmpStartParagraphAid = ParagraphAid(_tmpText_4)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
            }
            val _tmpEndParagraphAid: ParagraphAid
            val _tmpText_5: String?
            if (_stmt.isNull(_columnIndexOfEndParagraphAid)) {
              _tmpText_5 = null
            } else {
              _tmpText_5 = _stmt.getText(_columnIndexOfEndParagraphAid)
            }
            if (_tmpText_5 != null) {
              _tmpEndParagraphAid = ParagraphAid(_tmpText_5)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
            }
            val _tmpImageAssetId: ImageAssetId?
            val _tmpText_6: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmpText_6 = null
            } else {
              _tmpText_6 = _stmt.getText(_columnIndexOfImageAssetId)
            }
            // A blank reference image id becomes null.
            if (_tmpText_6 == null || _tmpText_6.isBlank()) {
              _tmpImageAssetId = null
            } else {
              _tmpImageAssetId = ImageAssetId(_tmpText_6)
            }
            _item = ComeFollowMeCardItemRefEntity(_tmpComeFollowMeCardItemRefId,
                _tmpComeFollowMeCardItemId, _tmpItemId, _tmpSubitemId, _tmpPosition, _tmpTitle,
                _tmpStartParagraphAid, _tmpEndParagraphAid, _tmpImageAssetId)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        // Return Type: HelpTipOfTheWeekCardInfo?
        val _connection = p1
        // The column is written on the left here (startDate <= ?), but this is the same inclusive
        // test as the other branches. Columns are read by position, 0 to 6, in SELECT order.
        val _sql: String = "SELECT HelpTip.id, HelpTip.tipCollectionId, HelpTip.rootId, HelpTip.title, HelpTip.position, HelpTip.description, HelpTip.thumbnailImageAssetId\n                FROM HelpTipOfWeek\n                JOIN HelpTip ON HelpTipOfWeek.rootId = HelpTip.rootId \n                WHERE HelpTipOfWeek.startDate <= ? \n                    AND HelpTipOfWeek.endDate >= ?\n            "
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          // This branch does not accept a null date: date!! throws NullPointerException before the
          // statement runs. The finally still closes the statement.
          _stmt.bindText(_argIndex, date!!.toString())
          _argIndex = 2
          _stmt.bindText(_argIndex, date.toString())
          // If several help tips share the week's root id, only the first row returned is mapped.
          val _result: HelpTipOfTheWeekCardInfo?
          if (_stmt.step()) {
            val _tmpId: HelpTipId
            val _tmpText: String?
            if (_stmt.isNull(0)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(0)
            }
            if (_tmpText != null) {
              _tmpId = HelpTipId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipId', but it was NULL.")
            }
            val _tmpTipCollectionId: HelpTipCollectionId
            val _tmpText_1: String?
            if (_stmt.isNull(1)) {
              _tmpText_1 = null
            } else {
              _tmpText_1 = _stmt.getText(1)
            }
            if (_tmpText_1 != null) {
              _tmpTipCollectionId = HelpTipCollectionId(_tmpText_1)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
            }
            val _tmpRootId: HelpTipRootId
            val _tmpText_2: String?
            if (_stmt.isNull(2)) {
              _tmpText_2 = null
            } else {
              _tmpText_2 = _stmt.getText(2)
            }
            if (_tmpText_2 != null) {
              _tmpRootId = HelpTipRootId(_tmpText_2)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipRootId', but it was NULL.")
            }
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(3)
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(4).toInt()
            val _tmpDescription: String?
            if (_stmt.isNull(5)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(5)
            }
            val _tmpThumbnailImageAssetId: ImageAssetId?
            val _tmpText_3: String?
            if (_stmt.isNull(6)) {
              _tmpText_3 = null
            } else {
              _tmpText_3 = _stmt.getText(6)
            }
            if (_tmpText_3 == null || _tmpText_3.isBlank()) {
              _tmpThumbnailImageAssetId = null
            } else {
              _tmpThumbnailImageAssetId = ImageAssetId(_tmpText_3)
            }
            // position (column 4) is passed before title (column 3) to match the constructor's
            // parameter order.
            _result = HelpTipOfTheWeekCardInfo(_tmpId, _tmpTipCollectionId, _tmpRootId,
                _tmpPosition, _tmpTitle, _tmpDescription, _tmpThumbnailImageAssetId)
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      5 -> {
        // Return Type: ImageOfTheWeekEntity?
        val _connection = p1
        // BETWEEN is inclusive at both ends. Ordering by startDate descending with LIMIT 1 picks
        // the most recently started image when ranges overlap.
        val _sql: String = "SELECT * FROM ImageOfTheWeek WHERE ? BETWEEN startDate AND endDate ORDER BY startDate DESC LIMIT 1"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          val _tmp: String? = if (date == null) null else date.toString()
          if (_tmp == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _tmp)
          }
          val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfArtist = getColumnIndexOrThrow(_stmt, "artist")
          val _columnIndexOfImageAssetId = getColumnIndexOrThrow(_stmt, "imageAssetId")
          val _columnIndexOfStartDate = getColumnIndexOrThrow(_stmt, "startDate")
          val _columnIndexOfEndDate = getColumnIndexOrThrow(_stmt, "endDate")
          val _columnIndexOfUri = getColumnIndexOrThrow(_stmt, "uri")
          val _result: ImageOfTheWeekEntity?
          if (_stmt.step()) {
            val _tmpTitle: String
            // title is read without a null check, unlike the nullable artist.
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpArtist: String?
            if (_stmt.isNull(_columnIndexOfArtist)) {
              _tmpArtist = null
            } else {
              _tmpArtist = _stmt.getText(_columnIndexOfArtist)
            }
            val _tmpImageAssetId: ImageAssetId
            val _tmpText: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmpText = null
            } else {
              _tmpText = _stmt.getText(_columnIndexOfImageAssetId)
            }
            // Unlike the other image ids in this class, this one is required: null or blank raises
            // an error instead of mapping to null.
            if (_tmpText != null && !_tmpText.isBlank()) {
              _tmpImageAssetId = ImageAssetId(_tmpText)
            } else {
              error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
            }
            val _tmpStartDate: LocalDate
            val _tmpText_1: String?
            if (_stmt.isNull(_columnIndexOfStartDate)) {
              _tmpText_1 = null
            } else {
              _tmpText_1 = _stmt.getText(_columnIndexOfStartDate)
            }
            if (_tmpText_1 == null || _tmpText_1.isBlank()) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpStartDate = LocalDate.parse(_tmpText_1)
            }
            val _tmpEndDate: LocalDate
            val _tmpText_2: String?
            if (_stmt.isNull(_columnIndexOfEndDate)) {
              _tmpText_2 = null
            } else {
              _tmpText_2 = _stmt.getText(_columnIndexOfEndDate)
            }
            if (_tmpText_2 == null || _tmpText_2.isBlank()) {
              error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            } else {
              _tmpEndDate = LocalDate.parse(_tmpText_2)
            }
            // uri may be null and is passed through as is.
            val _tmpUri: String?
            if (_stmt.isNull(_columnIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _stmt.getText(_columnIndexOfUri)
            }
            _result = ImageOfTheWeekEntity(_tmpTitle, _tmpArtist, _tmpImageAssetId, _tmpStartDate,
                _tmpEndDate, _tmpUri)
          } else {
            _result = null
          }
                    return _result
        } finally {
          _stmt.close()
        }
      }
      6 -> {
        // Return Type: Int
        val _connection = p1
        // The strict less-than keeps rows dated on the given day and deletes only earlier ones.
        val _sql: String = "DELETE FROM QuoteOfTheDay WHERE date < ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          // A null date throws NullPointerException here rather than binding NULL.
          _stmt.bindText(_argIndex, date!!.toString())
          // A DELETE yields no rows, so one step runs it to completion, and its return value is
          // not needed.
          _stmt.step()
          val _result: Int
          // getTotalChangedRows reads the connection's changed-row count for the statement just
          // run; for example, it gives 3 when three older quotes were deleted.
          _result = getTotalChangedRows(_connection)
          return _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // Return Type: Int
        val _connection = p1
        // The same cleanup as the quote branch but for VerseOfTheDay. It is reached for classId 7
        // and for every value not listed above.
        val _sql: String = "DELETE FROM VerseOfTheDay WHERE date < ?"
        val _stmt = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          _stmt.bindText(_argIndex, date!!.toString())
          _stmt.step()
          val _result: Int
          _result = getTotalChangedRows(_connection)
          return _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
