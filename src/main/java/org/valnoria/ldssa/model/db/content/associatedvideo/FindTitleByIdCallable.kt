/*
 * Runs one prepared Room statement against the database held by AssociatedVideoDao_Impl and maps
 * the resulting cursor into a value whose shape depends on queryKind: a nullable title string, a
 * list of AssociatedVideo, a single nullable AssociatedVideo, or a list of
 * AssociatedVideoMarginIndicatorInfo. Every branch takes the same path. It opens a cursor with
 * Trace.query and reads rows, then closes the cursor and releases the statement in a finally
 * block. call() returns Any?, so the caller must cast the result to the type that matches the
 * queryKind it passed. Because each branch releases the statement at its end, each instance
 * supports a single call().
 */
package org.valnoria.ldssa.model.db.content.associatedvideo

import org.valnoria.ldssa.shared.model.db.query
import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.data.VideoAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Runs one associated video query, chosen by [queryKind]:
 * 0 = a single title, 1 = a list of videos, 2 = a single video, otherwise margin indicators.
 */
public class FindTitleByIdCallable(
  @JvmField
  public val dao: AssociatedVideoDao_Impl,
  @JvmField
  public val statement: RoomSQLiteQuery,
  @JvmField
  public val queryKind: Int,
) : Callable<Any?> {

  /**
   * Picks a branch from queryKind. Each branch returns from inside its try, so the finally cleanup
   * runs before the value reaches the caller, and it also runs if a read or a constructor throws.
   */
  override fun call(): Any? {
    when (queryKind) {
      // Title branch: only column 0 of the first row is ever read, and any later rows are ignored.
      0 -> {
        val _cursor: Cursor = Trace.query(dao.__db, statement, false)
        try {
          // Example: rows (NULL) then ("Intro") give null, because the second row is never
          // visited. An empty result also gives null, since moveToFirst returns false.
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
        } finally {
          // In all four branches the cursor is closed first and the statement is released second,
          // whether the try returned or threw.
          _cursor.close()
          statement.release()
        }
      }
      // List branch: each row becomes one AssociatedVideo, in cursor order. An empty result yields
      // an empty list, never null.
      1 -> {
        val _cursor: Cursor = Trace.query(dao.__db, statement, false)
        try {
          // Column positions are looked up by name once, before the loop. Rows are then read
          // through these positions rather than fixed indexes, so the SELECT may order the
          // fourteen columns freely.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraphId")
          val _cursorIndexOfHlsUrl: Int = getColumnIndexOrThrow(_cursor, "hlsUrl")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfCaptionUrl: Int = getColumnIndexOrThrow(_cursor, "captionUrl")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfStillImageRenditions: Int = getColumnIndexOrThrow(_cursor,
              "stillImageRenditions")
          val _cursorIndexOfStillImageAssetId: Int = getColumnIndexOrThrow(_cursor, "stillImageAssetId")
          val _cursorIndexOfThumbnailImageRenditions: Int =
              getColumnIndexOrThrow(_cursor, "thumbnailImageRenditions")
          val _cursorIndexOfThumbnailImageAssetId: Int =
              getColumnIndexOrThrow(_cursor, "thumbnailImageAssetId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfVideoRenditions: Int = getColumnIndexOrThrow(_cursor, "videoRenditions")
          val _cursorIndexOfKeywords: Int = getColumnIndexOrThrow(_cursor, "keywords")
          // Presized to the cursor's row count. For a three-row result the list starts with
          // capacity 3, and the loop below adds three entries.
          val _result: MutableList<AssociatedVideo> = ArrayList<AssociatedVideo>(_cursor.count)
          // The cursor starts before the first row, so moveToNext lands on row 0 on the first pass
          // and returns false after the last row.
          while (_cursor.moveToNext()) {
            val _tmpId: VideoAssetId
            // The three identifier columns are wrapped directly, without an isNull check, matching
            // the non-null id, subitemId and paragraphId properties of AssociatedVideo.
            _tmpId = VideoAssetId(_cursor.getString(_cursorIndexOfId))
            val _tmpSubitemId: SubitemId
            _tmpSubitemId = SubitemId(_cursor.getString(_cursorIndexOfSubitemId))
            val _tmpParagraphId: ParagraphId
            _tmpParagraphId = ParagraphId(_cursor.getString(_cursorIndexOfParagraphId))
            // Each nullable text column follows the same pattern: isNull first, then getString, so
            // a NULL column stays null in the result.
            val _tmpHlsUrl: String?
            if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
              _tmpHlsUrl = null
            } else {
              _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl)
            }
            // The isNull check matters here. Cursor.getInt returns 0 for a NULL column, so without
            // the check a missing duration would read as 0 instead of null.
            val _tmpDuration: Int?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            }
            val _tmpCaptionUrl: String?
            if (_cursor.isNull(_cursorIndexOfCaptionUrl)) {
              _tmpCaptionUrl = null
            } else {
              _tmpCaptionUrl = _cursor.getString(_cursorIndexOfCaptionUrl)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            // Renditions are read as raw text into a temporary first and wrapped afterwards, so
            // ImageRenditions is only constructed when the column holds a value.
            val _tmpStillImageRenditions: ImageRenditions?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStillImageRenditions)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStillImageRenditions)
            }
            // let skips the constructor on null, so a NULL column gives a null
            // stillImageRenditions rather than an ImageRenditions wrapping null.
            _tmpStillImageRenditions = _tmp?.let { ImageRenditions(it) }
            val _tmpStillImageAssetId: ImageAssetId?
            if (_cursor.isNull(_cursorIndexOfStillImageAssetId)) {
              _tmpStillImageAssetId = null
            } else {
              // Asset ids are instead wrapped inside the non-null branch, which has the same
              // effect as the let used for renditions.
              _tmpStillImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfStillImageAssetId))
            }
            val _tmpThumbnailImageRenditions: ImageRenditions?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailImageRenditions)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailImageRenditions)
            }
            // Same two-step read as the still image renditions, applied to the thumbnail column.
            _tmpThumbnailImageRenditions = _tmp_1?.let { ImageRenditions(it) }
            val _tmpThumbnailImageAssetId: ImageAssetId?
            if (_cursor.isNull(_cursorIndexOfThumbnailImageAssetId)) {
              _tmpThumbnailImageAssetId = null
            } else {
              _tmpThumbnailImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfThumbnailImageAssetId))
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpVideoRenditions: String?
            if (_cursor.isNull(_cursorIndexOfVideoRenditions)) {
              _tmpVideoRenditions = null
            } else {
              _tmpVideoRenditions = _cursor.getString(_cursorIndexOfVideoRenditions)
            }
            val _tmpKeywords: String?
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords)
            }
            // Arguments are passed by position and must follow the AssociatedVideo constructor
            // order. Several neighbours share a type (String?, ImageRenditions?, ImageAssetId?),
            // so a swap would still compile but fill the wrong properties.
            _result.add(
                AssociatedVideo(_tmpId,_tmpSubitemId,_tmpParagraphId,_tmpHlsUrl,_tmpDuration,_tmpCaptionUrl,_tmpDescription,_tmpStillImageRenditions,_tmpStillImageAssetId,_tmpThumbnailImageRenditions,_tmpThumbnailImageAssetId,_tmpTitle,_tmpVideoRenditions,_tmpKeywords))
          }
          // Returned as List<AssociatedVideo>. The finally block still closes the cursor and
          // releases the statement before the caller receives the list.
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      // Single-video branch: it uses the same column mapping as the list branch, applied to the
      // first row only. Two matching rows give the first one, and no rows give null.
      2 -> {
        val _cursor: Cursor = Trace.query(dao.__db, statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _cursorIndexOfParagraphId: Int = getColumnIndexOrThrow(_cursor, "paragraphId")
          val _cursorIndexOfHlsUrl: Int = getColumnIndexOrThrow(_cursor, "hlsUrl")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfCaptionUrl: Int = getColumnIndexOrThrow(_cursor, "captionUrl")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfStillImageRenditions: Int = getColumnIndexOrThrow(_cursor,
              "stillImageRenditions")
          val _cursorIndexOfStillImageAssetId: Int = getColumnIndexOrThrow(_cursor, "stillImageAssetId")
          val _cursorIndexOfThumbnailImageRenditions: Int =
              getColumnIndexOrThrow(_cursor, "thumbnailImageRenditions")
          val _cursorIndexOfThumbnailImageAssetId: Int =
              getColumnIndexOrThrow(_cursor, "thumbnailImageAssetId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfVideoRenditions: Int = getColumnIndexOrThrow(_cursor, "videoRenditions")
          val _cursorIndexOfKeywords: Int = getColumnIndexOrThrow(_cursor, "keywords")
          // Declared without a value and assigned on exactly one path of the if below, so the
          // compiler checks that both the found and the not-found case set it.
          val _result: AssociatedVideo?
          if (_cursor.moveToFirst()) {
            val _tmpId: VideoAssetId
            _tmpId = VideoAssetId(_cursor.getString(_cursorIndexOfId))
            val _tmpSubitemId: SubitemId
            _tmpSubitemId = SubitemId(_cursor.getString(_cursorIndexOfSubitemId))
            val _tmpParagraphId: ParagraphId
            _tmpParagraphId = ParagraphId(_cursor.getString(_cursorIndexOfParagraphId))
            val _tmpHlsUrl: String?
            if (_cursor.isNull(_cursorIndexOfHlsUrl)) {
              _tmpHlsUrl = null
            } else {
              _tmpHlsUrl = _cursor.getString(_cursorIndexOfHlsUrl)
            }
            val _tmpDuration: Int?
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            }
            val _tmpCaptionUrl: String?
            if (_cursor.isNull(_cursorIndexOfCaptionUrl)) {
              _tmpCaptionUrl = null
            } else {
              _tmpCaptionUrl = _cursor.getString(_cursorIndexOfCaptionUrl)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpStillImageRenditions: ImageRenditions?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStillImageRenditions)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStillImageRenditions)
            }
            _tmpStillImageRenditions = _tmp?.let { ImageRenditions(it) }
            val _tmpStillImageAssetId: ImageAssetId?
            if (_cursor.isNull(_cursorIndexOfStillImageAssetId)) {
              _tmpStillImageAssetId = null
            } else {
              _tmpStillImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfStillImageAssetId))
            }
            val _tmpThumbnailImageRenditions: ImageRenditions?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailImageRenditions)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfThumbnailImageRenditions)
            }
            _tmpThumbnailImageRenditions = _tmp_1?.let { ImageRenditions(it) }
            val _tmpThumbnailImageAssetId: ImageAssetId?
            if (_cursor.isNull(_cursorIndexOfThumbnailImageAssetId)) {
              _tmpThumbnailImageAssetId = null
            } else {
              _tmpThumbnailImageAssetId = ImageAssetId(_cursor.getString(_cursorIndexOfThumbnailImageAssetId))
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpVideoRenditions: String?
            if (_cursor.isNull(_cursorIndexOfVideoRenditions)) {
              _tmpVideoRenditions = null
            } else {
              _tmpVideoRenditions = _cursor.getString(_cursorIndexOfVideoRenditions)
            }
            val _tmpKeywords: String?
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords)
            }
            // Built with the same positional argument order as the list branch. A change to the
            // AssociatedVideo constructor must be applied in both places.
            _result =
                AssociatedVideo(_tmpId,_tmpSubitemId,_tmpParagraphId,_tmpHlsUrl,_tmpDuration,_tmpCaptionUrl,_tmpDescription,_tmpStillImageRenditions,_tmpStillImageAssetId,_tmpThumbnailImageRenditions,_tmpThumbnailImageAssetId,_tmpTitle,_tmpVideoRenditions,_tmpKeywords)
          } else {
            // moveToFirst returned false, so the query matched no rows.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      else -> {
        // Margin indicator branch: it is reached for any queryKind other than 0, 1 or 2, for
        // example 3 or -1.
        val _cursor: Cursor = Trace.query(dao.__db, statement, false)
        try {
          // Presized to the row count, as in the list branch. An empty result gives an empty list.
          val _result: MutableList<AssociatedVideoMarginIndicatorInfo> =
              ArrayList<AssociatedVideoMarginIndicatorInfo>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpVideoAssetId: VideoAssetId
            // Columns are read by fixed position, not by name. The statement must select the video
            // asset id first and the paragraph id second. Both are read as strings, so a reversed
            // SELECT would swap the values with no error.
            _tmpVideoAssetId = VideoAssetId(_cursor.getString(0))
            val _tmpParagraphId: ParagraphId
            _tmpParagraphId = ParagraphId(_cursor.getString(1))
            _result.add(AssociatedVideoMarginIndicatorInfo(_tmpVideoAssetId,_tmpParagraphId))
          }
          // Returned as List<AssociatedVideoMarginIndicatorInfo>, one entry per row in cursor
          // order.
          return _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
    }
  }
}
