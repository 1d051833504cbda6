/*
 * Runs one prepared download queue query and turns the cursor into a result whose shape is chosen
 * by classId. Cases 0, 4 and the fallthrough branch map the first row into a DownloadQueueItem or
 * null. Case 1 collects column 0 of every row into a list of AndroidDownloadId, and cases 2 and 3
 * read column 0 of the first row as an AndroidDownloadId or null. Every branch opens its cursor
 * with Trace.query on _dao.__db and closes it in finally, and the full-row branches decode enum
 * text through the DAO's stringToEnum methods. The statement is released in that same finally
 * except for classId 3, where finalize releases it.
 */
package org.valnoria.ldssa.model.db.gl.downloadqueueitem

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidDownloadId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

/**
 * The callable owns statement: every branch of call except classId 3 releases it before returning,
 * and finalize releases it for 3. _dao supplies the database and the enum decoders.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class FindAudioDownloadCallable(
  private val _dao: DownloadQueueItemDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val classId: Int,
) : Callable<Any?> {
  /**
   * The return type is Any?, so each caller must cast to the shape its classId yields:
   * MutableList<AndroidDownloadId> for 1, AndroidDownloadId? for 2 and 3, and DownloadQueueItem?
   * otherwise. A mismatched cast fails only at the caller.
   */
  public override fun call(): Any? = when (classId) {
      0 -> {
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          // Indexes are looked up by name before any row is read, so the SELECT may list its
          // columns in any order. A missing column throws at once, and the finally block still
          // closes the cursor and releases the statement.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_cursor,
              "androidDownloadId")
          val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "mediaType")
          val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_cursor,
              "processingDownloadedItem")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_cursor, "audioId")
          val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audioType")
          val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_cursor, "sourceUri")
          val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_cursor, "catalogName")
          val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_cursor,
              "catalogItemSourceType")
          // Only the first row is mapped and any further rows are ignored. An empty result yields
          // null rather than an exception.
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpAndroidDownloadId: Long
            // androidDownloadId is read as a plain long with no null check.
            _tmpAndroidDownloadId = _cursor.getLong(_columnIndexOfAndroidDownloadId)
            val _tmpMediaType: ItemMediaType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfMediaType)
            // Text that matches no ItemMediaType name throws IllegalArgumentException here, which
            // ends the read with no partial result.
            _tmpMediaType = _dao.__ItemMediaType_stringToEnum(_tmp)
            val _tmpProcessingDownloadedItem: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfProcessingDownloadedItem)
            // The flag is stored as an integer: 0 reads as false, and any other value, such as 1
            // or -1, reads as true.
            _tmpProcessingDownloadedItem = _tmp_1 != 0
            val _tmpTitle: String
            // title, locale, itemId, subitemId, sourceUri and catalogName are read without an
            // isNull check, so the row is expected to hold text in each of them for the non-null
            // String fields.
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpLocale: String
            _tmpLocale = _cursor.getString(_columnIndexOfLocale)
            val _tmpItemId: String
            _tmpItemId = _cursor.getString(_columnIndexOfItemId)
            val _tmpSubitemId: String
            _tmpSubitemId = _cursor.getString(_columnIndexOfSubitemId)
            // version, videoId and audioId are the nullable columns. Each is tested with isNull
            // first, so SQL NULL becomes Kotlin null instead of passing through getString.
            val _tmpVersion: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            }
            val _tmpVideoId: String?
            if (_cursor.isNull(_columnIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
            }
            val _tmpAudioId: String?
            if (_cursor.isNull(_columnIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = _cursor.getString(_columnIndexOfAudioId)
            }
            val _tmpAudioType: AudioPlaybackVoiceType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfAudioType)
            // audioType uses the same exact-name rule; for example, a stored "TEXT_TO_SPEECH"
            // becomes AudioPlaybackVoiceType.TEXT_TO_SPEECH.
            _tmpAudioType = _dao.__AudioPlaybackVoiceType_stringToEnum(_tmp_2)
            val _tmpSourceUri: String
            _tmpSourceUri = _cursor.getString(_columnIndexOfSourceUri)
            val _tmpCatalogName: String
            _tmpCatalogName = _cursor.getString(_columnIndexOfCatalogName)
            val _tmpCatalogItemSourceType: CatalogItemSourceType
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_columnIndexOfCatalogItemSourceType)
            // catalogItemSourceType accepts only its four names, and anything else throws before
            // the item is built.
            _tmpCatalogItemSourceType = _dao.__CatalogItemSourceType_stringToEnum(_tmp_3)
            // The item is built only after every column has decoded, so a decoding failure never
            // yields a half-filled DownloadQueueItem.
            _result = DownloadQueueItem(id = _tmpId, androidDownloadId = _tmpAndroidDownloadId,
                mediaType = _tmpMediaType, processingDownloadedItem =
                _tmpProcessingDownloadedItem, title = _tmpTitle, locale = _tmpLocale, itemId =
                _tmpItemId, subitemId = _tmpSubitemId, version = _tmpVersion, videoId = _tmpVideoId,
                audioId = _tmpAudioId, audioType = _tmpAudioType, sourceUri = _tmpSourceUri,
                catalogName = _tmpCatalogName, catalogItemSourceType = _tmpCatalogItemSourceType)
          } else {
            _result = null
          }
          _result
        } finally {
          // The cursor is closed before the statement is released, on both the normal and the
          // exception path.
          _cursor.close()
          statement.release()
        }
      }
      1 -> {
        // Unlike the single-row branches, this one maps every row the cursor returns.
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          // Capacity is sized from the row count, so the list does not grow while filling. Zero
          // rows give an empty list, never null.
          val _result: MutableList<AndroidDownloadId> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: AndroidDownloadId
            val _tmpValue: Long
            // The id is read from position 0, so the query must select it as its first column.
            // Each row adds one AndroidDownloadId, in cursor order.
            _tmpValue = _cursor.getLong(0)
            _item = AndroidDownloadId(_tmpValue)
            _result.add(_item)
          }
          _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      2 -> {
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          // For this single-column query the value is always read from position 0, with no name
          // lookup.
          val _columnIndexOfValue: Int = 0
          val _result: AndroidDownloadId?
          if (_cursor.moveToFirst()) {
            val _tmpValue: Long?
            if (_cursor.isNull(_columnIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getLong(_columnIndexOfValue)
            }
            // Null comes back in two cases the caller cannot tell apart: no row at all, or a row
            // whose column is NULL. A row holding 42 gives AndroidDownloadId(42).
            _result = if (_tmpValue == null) null else AndroidDownloadId(_tmpValue)
          } else {
            _result = null
          }
          _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      3 -> {
        // Decoding is exactly as in case 2. This branch only closes the cursor and leaves the
        // statement for finalize.
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          val _columnIndexOfValue: Int = 0
          val _result: AndroidDownloadId?
          if (_cursor.moveToFirst()) {
            val _tmpValue: Long?
            if (_cursor.isNull(_columnIndexOfValue)) {
              _tmpValue = null
            } else {
              _tmpValue = _cursor.getLong(_columnIndexOfValue)
            }
            _result = if (_tmpValue == null) null else AndroidDownloadId(_tmpValue)
          } else {
            _result = null
          }
          _result
        } finally {
          // The query is released in finalize() for this variant
          _cursor.close()
        }
      }
      4 -> {
        // The full-row mapping is identical to case 0, applied to whatever statement the caller
        // paired with classId 4. A change to the DownloadQueueItem columns has to be made in all
        // three copies.
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_cursor,
              "androidDownloadId")
          val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "mediaType")
          val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_cursor,
              "processingDownloadedItem")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_cursor, "audioId")
          val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audioType")
          val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_cursor, "sourceUri")
          val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_cursor, "catalogName")
          val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_cursor,
              "catalogItemSourceType")
          // As in case 0, the first row is taken, and an empty cursor gives null.
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpAndroidDownloadId: Long
            _tmpAndroidDownloadId = _cursor.getLong(_columnIndexOfAndroidDownloadId)
            val _tmpMediaType: ItemMediaType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfMediaType)
            _tmpMediaType = _dao.__ItemMediaType_stringToEnum(_tmp)
            val _tmpProcessingDownloadedItem: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfProcessingDownloadedItem)
            _tmpProcessingDownloadedItem = _tmp_1 != 0
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpLocale: String
            _tmpLocale = _cursor.getString(_columnIndexOfLocale)
            val _tmpItemId: String
            _tmpItemId = _cursor.getString(_columnIndexOfItemId)
            val _tmpSubitemId: String
            _tmpSubitemId = _cursor.getString(_columnIndexOfSubitemId)
            val _tmpVersion: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            }
            val _tmpVideoId: String?
            if (_cursor.isNull(_columnIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
            }
            val _tmpAudioId: String?
            if (_cursor.isNull(_columnIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = _cursor.getString(_columnIndexOfAudioId)
            }
            val _tmpAudioType: AudioPlaybackVoiceType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfAudioType)
            _tmpAudioType = _dao.__AudioPlaybackVoiceType_stringToEnum(_tmp_2)
            val _tmpSourceUri: String
            _tmpSourceUri = _cursor.getString(_columnIndexOfSourceUri)
            val _tmpCatalogName: String
            _tmpCatalogName = _cursor.getString(_columnIndexOfCatalogName)
            val _tmpCatalogItemSourceType: CatalogItemSourceType
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_columnIndexOfCatalogItemSourceType)
            _tmpCatalogItemSourceType = _dao.__CatalogItemSourceType_stringToEnum(_tmp_3)
            // The constructor arguments are named, so their order need not follow the column
            // lookups above.
            _result = DownloadQueueItem(id = _tmpId, androidDownloadId = _tmpAndroidDownloadId,
                mediaType = _tmpMediaType, processingDownloadedItem =
                _tmpProcessingDownloadedItem, title = _tmpTitle, locale = _tmpLocale, itemId =
                _tmpItemId, subitemId = _tmpSubitemId, version = _tmpVersion, videoId = _tmpVideoId,
                audioId = _tmpAudioId, audioType = _tmpAudioType, sourceUri = _tmpSourceUri,
                catalogName = _tmpCatalogName, catalogItemSourceType = _tmpCatalogItemSourceType)
          } else {
            _result = null
          }
          _result
        } finally {
          _cursor.close()
          statement.release()
        }
      }
      else -> {
        // Every classId other than 0 through 4, including negative values, reaches this branch and
        // maps a full row the same way as case 0.
        val _cursor: Cursor = Trace.query(_dao.__db, statement, false)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_cursor,
              "androidDownloadId")
          val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "mediaType")
          val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_cursor,
              "processingDownloadedItem")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
          val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_cursor, "audioId")
          val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audioType")
          val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_cursor, "sourceUri")
          val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_cursor, "catalogName")
          val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_cursor,
              "catalogItemSourceType")
          // An empty cursor gives null; with several rows, only the first is used.
          val _result: DownloadQueueItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpAndroidDownloadId: Long
            _tmpAndroidDownloadId = _cursor.getLong(_columnIndexOfAndroidDownloadId)
            val _tmpMediaType: ItemMediaType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfMediaType)
            _tmpMediaType = _dao.__ItemMediaType_stringToEnum(_tmp)
            val _tmpProcessingDownloadedItem: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfProcessingDownloadedItem)
            _tmpProcessingDownloadedItem = _tmp_1 != 0
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_columnIndexOfTitle)
            val _tmpLocale: String
            _tmpLocale = _cursor.getString(_columnIndexOfLocale)
            val _tmpItemId: String
            _tmpItemId = _cursor.getString(_columnIndexOfItemId)
            val _tmpSubitemId: String
            _tmpSubitemId = _cursor.getString(_columnIndexOfSubitemId)
            val _tmpVersion: String?
            if (_cursor.isNull(_columnIndexOfVersion)) {
              _tmpVersion = null
            } else {
              _tmpVersion = _cursor.getString(_columnIndexOfVersion)
            }
            val _tmpVideoId: String?
            if (_cursor.isNull(_columnIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
            }
            val _tmpAudioId: String?
            if (_cursor.isNull(_columnIndexOfAudioId)) {
              _tmpAudioId = null
            } else {
              _tmpAudioId = _cursor.getString(_columnIndexOfAudioId)
            }
            val _tmpAudioType: AudioPlaybackVoiceType
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfAudioType)
            _tmpAudioType = _dao.__AudioPlaybackVoiceType_stringToEnum(_tmp_2)
            val _tmpSourceUri: String
            _tmpSourceUri = _cursor.getString(_columnIndexOfSourceUri)
            val _tmpCatalogName: String
            _tmpCatalogName = _cursor.getString(_columnIndexOfCatalogName)
            val _tmpCatalogItemSourceType: CatalogItemSourceType
            val _tmp_3: String
            _tmp_3 = _cursor.getString(_columnIndexOfCatalogItemSourceType)
            _tmpCatalogItemSourceType = _dao.__CatalogItemSourceType_stringToEnum(_tmp_3)
            // Only version, videoId and audioId can be null here; every other field comes straight
            // from a non-null column or a decoded enum.
            _result = DownloadQueueItem(id = _tmpId, androidDownloadId = _tmpAndroidDownloadId,
                mediaType = _tmpMediaType, processingDownloadedItem =
                _tmpProcessingDownloadedItem, title = _tmpTitle, locale = _tmpLocale, itemId =
                _tmpItemId, subitemId = _tmpSubitemId, version = _tmpVersion, videoId = _tmpVideoId,
                audioId = _tmpAudioId, audioType = _tmpAudioType, sourceUri = _tmpSourceUri,
                catalogName = _tmpCatalogName, catalogItemSourceType = _tmpCatalogItemSourceType)
          } else {
            _result = null
          }
          _result
        } finally {
          // Cleanup here runs whether the mapping finished or threw.
          _cursor.close()
          statement.release()
        }
      }
  }

  /**
   * Releases the statement only for classId 3, the one branch of call that keeps it; every other
   * branch has already released it in its finally block. This runs when the garbage collector
   * finalizes the object, not at a fixed point after call returns.
   */
  protected fun finalize() {
    when (classId) {
      3 -> {
        statement.release()
      }
    }
  }
}
