/*
 * Runs one of five SQL queries about help tips and help tip collections on a SQLiteConnection. The
 * constant classId picks the query, and collectionId supplies every bound parameter. Because the
 * class is a (Any?) -> Any? function, HelpTipDao_Impl passes instances to performSuspending, or
 * calls invoke itself inside createFlow, with the connection as p1. Each branch prepares its
 * statement, binds the id, steps through the rows turning columns into domain objects, and closes
 * the statement in a finally block, so the statement is released even when a mapping error is
 * thrown. Branches 0 and 1 return a List<HelpTip>, and the others return one HelpTipCollection or
 * null.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptip

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollection

// Runs one of the help tip queries on the given connection; classId selects which one.
public class HelpTipDaoQueries(
  public val collectionId: HelpTipCollectionId?,
  public val classId: Int,
) : (Any?) -> Any? {
  // The collection DAO is accepted but not used.
  public constructor(
    collectionId: HelpTipCollectionId?,
    collectionDao: HelpTipCollectionDao_Impl,
    classId: Int,
  ) : this(collectionId, classId)

  /**
   * p1 must be a SQLiteConnection; anything else fails the cast with a ClassCastException before
   * any SQL runs. Any classId other than 0 to 3 falls into the else branch, so a value such as 7
   * runs the next-collection query.
   */
  public override fun invoke(p1: Any?): Any? = when (classId) {
    0 -> {
      val _connection: SQLiteConnection = (p1 as SQLiteConnection)
      // Lists every tip of one collection. The LEFT JOIN keeps tips that have no button, leaving
      // buttonText and buttonLink NULL. It also repeats a tip once per matching HelpTipButton row,
      // so a tip with two buttons appears twice in the result. trimMargin strips the leading |
      // margins. The order of the select list fixes the column indexes 0 to 10 read below, so the
      // two must change together.
      val _sql: String = """
        |
        |        SELECT             
        |            HelpTip.id, 
        |            HelpTip.tipCollectionId,
        |            HelpTip.position, 
        |            appVersion, 
        |            HelpTip.title,
        |            description,
        |            hlsDistributionUrl,
        |            videoDistributionUrl,
        |            thumbnailImageAssetId,
        |            text as buttonText,
        |            link as buttonLink
        |        FROM HelpTip 
        |            LEFT JOIN HelpTipButton ON HelpTip.id = HelpTipButton.helpTipId 
        |        WHERE tipCollectionId = ?
        |    
        """.trimMargin()
      // The statement is prepared before the try, so a failed prepare leaves nothing to close;
      // from here on the finally block closes it.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<HelpTip> = mutableListOf()
      try {
        var _argIndex: Int = 1
        // A null collectionId binds NULL, and tipCollectionId = NULL is never true in SQL, so the
        // loop runs zero times and the result is an empty list.
        val _tmp: String? = collectionId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // step returns false once the rows run out; a collection with no tips gives an empty list,
        // not null.
        while (_stmt.step()) {
          var _tmpText: String?
          if (_stmt.isNull(0)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(0)
          }
          val _tmpId: HelpTipId
          // A NULL id cannot form a HelpTipId, so error throws IllegalStateException, the rows
          // collected so far are discarded, and the finally block still closes the statement.
          if (_tmpText == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipId', but it was NULL.")
          } else {
            _tmpId = HelpTipId(_tmpText)
          }
          var _tmpText_1: String?
          if (_stmt.isNull(1)) {
            _tmpText_1 = null
          } else {
            _tmpText_1 = _stmt.getText(1)
          }
          val _tmpTipCollectionId: HelpTipCollectionId
          if (_tmpText_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
          } else {
            _tmpTipCollectionId = HelpTipCollectionId(_tmpText_1)
          }
          val _tmpPosition: Int
          // position is read as a 64-bit integer and narrowed with toInt, which keeps only the low
          // 32 bits, so 4294967297 becomes 1.
          _tmpPosition = _stmt.getLong(2).toInt()
          val _tmpAppVersion: String?
          if (_stmt.isNull(3)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(3)
          }
          val _tmpTitle: String
          // title is read without an isNull check, unlike the optional text columns around it.
          _tmpTitle = _stmt.getText(4)
          val _tmpDescription: String?
          if (_stmt.isNull(5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(5)
          }
          val _tmpHlsDistributionUrl: String?
          if (_stmt.isNull(6)) {
            _tmpHlsDistributionUrl = null
          } else {
            _tmpHlsDistributionUrl = _stmt.getText(6)
          }
          val _tmpVideoDistributionUrl: String?
          if (_stmt.isNull(7)) {
            _tmpVideoDistributionUrl = null
          } else {
            _tmpVideoDistributionUrl = _stmt.getText(7)
          }
          var _tmpText_2: String?
          if (_stmt.isNull(8)) {
            _tmpText_2 = null
          } else {
            _tmpText_2 = _stmt.getText(8)
          }
          val _tmpThumbnailImageAssetId: ImageAssetId?
          _tmpThumbnailImageAssetId = if (_tmpText_2 != null && !_tmpText_2.isBlank()) {
            ImageAssetId(_tmpText_2)
          } else {
            null
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(9)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(9)
          }
          val _tmpButtonLink: String?
          if (_stmt.isNull(10)) {
            _tmpButtonLink = null
          } else {
            _tmpButtonLink = _stmt.getText(10)
          }
          // Arguments follow the HelpTip constructor, which takes appVersion before position, so
          // the order differs from the SQL column order.
          _result.add(HelpTip(_tmpId, _tmpTipCollectionId, _tmpAppVersion, _tmpPosition, _tmpTitle,
              _tmpDescription, _tmpHlsDistributionUrl, _tmpVideoDistributionUrl,
              _tmpThumbnailImageAssetId, _tmpButtonText, _tmpButtonLink))
        }
      } finally {
        _stmt.close()
      }
      _result
    }
    // Runs the same SQL and row mapping as case 0; HelpTipDao_Impl uses this branch for its Flow
    // and case 0 for one-shot reads.
    1 -> {
      val _connection: SQLiteConnection = (p1 as SQLiteConnection)
      val _sql: String = """
        |
        |        SELECT 
        |            HelpTip.id, 
        |            HelpTip.tipCollectionId,
        |            HelpTip.position, 
        |            appVersion, 
        |            HelpTip.title,
        |            description,
        |            hlsDistributionUrl,
        |            videoDistributionUrl,
        |            thumbnailImageAssetId,
        |            text as buttonText,
        |            link as buttonLink
        |        FROM HelpTip 
        |            LEFT JOIN HelpTipButton ON HelpTip.id = HelpTipButton.helpTipId 
        |        WHERE tipCollectionId = ?
        |        
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _result: MutableList<HelpTip> = mutableListOf()
      try {
        var _argIndex: Int = 1
        val _tmp: String? = collectionId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        while (_stmt.step()) {
          var _tmpText: String?
          if (_stmt.isNull(0)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(0)
          }
          val _tmpId: HelpTipId
          if (_tmpText == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipId', but it was NULL.")
          } else {
            _tmpId = HelpTipId(_tmpText)
          }
          var _tmpText_1: String?
          if (_stmt.isNull(1)) {
            _tmpText_1 = null
          } else {
            _tmpText_1 = _stmt.getText(1)
          }
          val _tmpTipCollectionId: HelpTipCollectionId
          if (_tmpText_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
          } else {
            _tmpTipCollectionId = HelpTipCollectionId(_tmpText_1)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(2).toInt()
          val _tmpAppVersion: String?
          if (_stmt.isNull(3)) {
            _tmpAppVersion = null
          } else {
            _tmpAppVersion = _stmt.getText(3)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(4)
          val _tmpDescription: String?
          if (_stmt.isNull(5)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(5)
          }
          val _tmpHlsDistributionUrl: String?
          if (_stmt.isNull(6)) {
            _tmpHlsDistributionUrl = null
          } else {
            _tmpHlsDistributionUrl = _stmt.getText(6)
          }
          val _tmpVideoDistributionUrl: String?
          if (_stmt.isNull(7)) {
            _tmpVideoDistributionUrl = null
          } else {
            _tmpVideoDistributionUrl = _stmt.getText(7)
          }
          var _tmpText_2: String?
          if (_stmt.isNull(8)) {
            _tmpText_2 = null
          } else {
            _tmpText_2 = _stmt.getText(8)
          }
          val _tmpThumbnailImageAssetId: ImageAssetId?
          _tmpThumbnailImageAssetId = if (_tmpText_2 != null && !_tmpText_2.isBlank()) {
            ImageAssetId(_tmpText_2)
          } else {
            null
          }
          val _tmpButtonText: String?
          if (_stmt.isNull(9)) {
            _tmpButtonText = null
          } else {
            _tmpButtonText = _stmt.getText(9)
          }
          val _tmpButtonLink: String?
          if (_stmt.isNull(10)) {
            _tmpButtonLink = null
          } else {
            _tmpButtonLink = _stmt.getText(10)
          }
          _result.add(HelpTip(_tmpId, _tmpTipCollectionId, _tmpAppVersion, _tmpPosition, _tmpTitle,
              _tmpDescription, _tmpHlsDistributionUrl, _tmpVideoDistributionUrl,
              _tmpThumbnailImageAssetId, _tmpButtonText, _tmpButtonLink))
        }
      } finally {
        _stmt.close()
      }
      _result
    }
    2 -> {
      val _connection: SQLiteConnection = (p1 as SQLiteConnection)
      // Fetches one collection by id and, through a scalar subquery, the number of HelpTip rows
      // that point at it. Both placeholders receive the same id, so the count always belongs to
      // the collection being read.
      val _sql: String = "SELECT *, (SELECT count(1) FROM HelpTip WHERE tipCollectionId = ?) as tipsCount FROM HelpTipCollection WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = collectionId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Parameters bind by position: index 1 feeds the subquery's tipCollectionId and index 2
        // feeds the outer id.
        _argIndex = 2
        val _tmp_1: String? = collectionId?.value
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        // SELECT * leaves the column order to the table definition, so each index is looked up by
        // name once, before stepping. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfBannerImageAssetId: Int = getColumnIndexOrThrow(_stmt, "bannerImageAssetId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTipsCount: Int = getColumnIndexOrThrow(_stmt, "tipsCount")
        val _result: HelpTipCollection?
        if (_stmt.step()) {
          val _tmpId: HelpTipCollectionId
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfId)
          }
          if (_tmpText == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
          } else {
            _tmpId = HelpTipCollectionId(_tmpText)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpBannerImageAssetId: ImageAssetId?
          val _tmpText_1: String?
          if (_stmt.isNull(_columnIndexOfBannerImageAssetId)) {
            _tmpText_1 = null
          } else {
            _tmpText_1 = _stmt.getText(_columnIndexOfBannerImageAssetId)
          }
          _tmpBannerImageAssetId = if (_tmpText_1 != null && !_tmpText_1.isBlank()) {
            ImageAssetId(_tmpText_1)
          } else {
            null
          }
          val _tmpType: HelpTipCollectionType
          // The stored type text is turned into a HelpTipCollectionType by the converter on
          // HelpTipCollectionDao_Impl.
          _tmpType = HelpTipCollectionDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpTipsCount: Int
          // count(1) is never NULL, so it is read without a null check; a collection with no tips
          // yields 0.
          _tmpTipsCount = _stmt.getLong(_columnIndexOfTipsCount).toInt()
          _result = HelpTipCollection(_tmpId, _tmpTitle, _tmpPosition, _tmpBannerImageAssetId,
              _tmpType, _tmpTipsCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    3 -> {
      val _connection: SQLiteConnection = (p1 as SQLiteConnection)
      // Finds the collection just before the given one: among collections with a lower position,
      // it sorts by position descending and takes one. The inner JOIN with HelpTip drops
      // collections that have no tips and repeats each remaining one per tip, which LIMIT 1 hides.
      // tipsCount comes from its own subquery, so the join does not inflate it. An unknown or null
      // id makes the position subquery NULL, the comparison is never true, and the result is null.
      // Example: with positions 1, 3 and 5 and the given collection at 5, the one at 3 is returned
      // if it has tips.
      val _sql: String = """
        |
        |        SELECT HelpTipCollection.id , HelpTipCollection.title, HelpTipCollection.position, type, bannerImageAssetId, (SELECT count(1) FROM HelpTip WHERE HelpTip.tipCollectionId = HelpTipCollection.id) as tipsCount 
        |        FROM HelpTipCollection
        |        JOIN HelpTip ON HelpTipCollection.id = HelpTip.tipCollectionId
        |        WHERE HelpTipCollection.position < (SELECT HelpTipCollection.position FROM HelpTipCollection WHERE HelpTipCollection.id = ?)
        |        ORDER BY HelpTipCollection.position DESC
        |        LIMIT 1
        |        
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = collectionId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: HelpTipCollection?
        if (_stmt.step()) {
          val _tmpId: HelpTipCollectionId
          val _tmpText: String?
          if (_stmt.isNull(0)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(0)
          }
          if (_tmpText == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
          } else {
            _tmpId = HelpTipCollectionId(_tmpText)
          }
          val _tmpTitle: String
          // The column order here is id, title, position, type, banner, tipsCount, so type is
          // index 3 and banner index 4, the reverse of the order HelpTipCollection takes them in.
          _tmpTitle = _stmt.getText(1)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(2).toInt()
          val _tmpType: HelpTipCollectionType
          _tmpType = HelpTipCollectionDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(3))
          val _tmpBannerImageAssetId: ImageAssetId?
          val _tmpText_1: String?
          if (_stmt.isNull(4)) {
            _tmpText_1 = null
          } else {
            _tmpText_1 = _stmt.getText(4)
          }
          _tmpBannerImageAssetId = if (_tmpText_1 != null && !_tmpText_1.isBlank()) {
            ImageAssetId(_tmpText_1)
          } else {
            null
          }
          val _tmpTipsCount: Int
          _tmpTipsCount = _stmt.getLong(5).toInt()
          _result = HelpTipCollection(_tmpId, _tmpTitle, _tmpPosition, _tmpBannerImageAssetId,
              _tmpType, _tmpTipsCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    else -> {
      val _connection: SQLiteConnection = (p1 as SQLiteConnection)
      // Mirrors case 3 in the other direction. It takes the nearest higher position in ascending
      // order, again only among collections that have tips, and also skips any whose type is
      // VIDEO. Example: with positions 2, 4 and 6, the given collection at 2, and the one at 4 of
      // type VIDEO, the one at 6 is returned if it has tips.
      val _sql: String = """
        |
        |        SELECT HelpTipCollection.id , HelpTipCollection.title, HelpTipCollection.position, type, bannerImageAssetId,  (SELECT count(1) FROM HelpTip WHERE HelpTip.tipCollectionId = HelpTipCollection.id) as tipsCount
        |        FROM HelpTipCollection
        |        JOIN HelpTip ON HelpTipCollection.id = HelpTip.tipCollectionId
        |        WHERE HelpTipCollection.position > (SELECT HelpTipCollection.position FROM HelpTipCollection WHERE HelpTipCollection.id = ?)
        |        AND type != "VIDEO"
        |        ORDER BY HelpTipCollection.position
        |        LIMIT 1
        |        
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = collectionId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: HelpTipCollection?
        if (_stmt.step()) {
          val _tmpId: HelpTipCollectionId
          val _tmpText: String?
          if (_stmt.isNull(0)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(0)
          }
          if (_tmpText == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
          } else {
            _tmpId = HelpTipCollectionId(_tmpText)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(1)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(2).toInt()
          val _tmpType: HelpTipCollectionType
          _tmpType = HelpTipCollectionDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(3))
          val _tmpBannerImageAssetId: ImageAssetId?
          val _tmpText_1: String?
          if (_stmt.isNull(4)) {
            _tmpText_1 = null
          } else {
            _tmpText_1 = _stmt.getText(4)
          }
          _tmpBannerImageAssetId = if (_tmpText_1 != null && !_tmpText_1.isBlank()) {
            ImageAssetId(_tmpText_1)
          } else {
            null
          }
          val _tmpTipsCount: Int
          _tmpTipsCount = _stmt.getLong(5).toInt()
          _result = HelpTipCollection(_tmpId, _tmpTitle, _tmpPosition, _tmpBannerImageAssetId,
              _tmpType, _tmpTipsCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
