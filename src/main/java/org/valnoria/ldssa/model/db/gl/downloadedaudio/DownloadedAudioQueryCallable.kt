/*
 * Runs a prepared Room query and shapes the cursor's result by kind. The row kinds look up each
 * column by name and map every row to a DownloadedAudio. While doing so they convert audioType
 * through the dao's stringToEnum and lastAccessed from text to OffsetDateTime. The count and sum
 * kinds read only the first column of the first row. The dao supplies the database through __db.
 */
package org.valnoria.ldssa.model.db.gl.downloadedaudio

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

// kinds 0-3 read rows, 4-5 read an Int count, any other kind reads a nullable Long sum
public class DownloadedAudioQueryCallable(
  internal val dao: DownloadedAudioDao_Impl,
  private val _statement: RoomSQLiteQuery,
  internal val kind: Int,
) : Callable<Any?> {
  public override fun call(): Any? {
    when (kind) {
      0, 1, 2, 3 -> {
        // Column indexes are looked up once by name before the loop, so column order in the SELECT
        // does not matter, but a missing column throws.
        val _cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLocale = getColumnIndexOrThrow(_cursor, "locale")
          val _cursorIndexOfItemId = getColumnIndexOrThrow(_cursor, "itemId")
          val _cursorIndexOfSubitemId = getColumnIndexOrThrow(_cursor, "subitemId")
          val _cursorIndexOfAudioId = getColumnIndexOrThrow(_cursor, "audioId")
          val _cursorIndexOfAudioType = getColumnIndexOrThrow(_cursor, "audioType")
          val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSize = getColumnIndexOrThrow(_cursor, "size")
          val _cursorIndexOfLastAccessed = getColumnIndexOrThrow(_cursor, "lastAccessed")
          // _cursor.count sizes the list up front; an empty result gives an empty list, not null.
          val _result: MutableList<DownloadedAudio> = ArrayList<DownloadedAudio>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item_1: DownloadedAudio
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpLocale: String
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
            val _tmpItemId: String
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
            val _tmpSubitemId: String
            _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
            val _tmpAudioId: String
            _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId)
            val _tmpAudioType: AudioPlaybackVoiceType
            _tmpAudioType = dao.__AudioPlaybackVoiceType_stringToEnum(_cursor.getString(_cursorIndexOfAudioType))
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpSize: Long
            _tmpSize = _cursor.getLong(_cursorIndexOfSize)
            val _tmpLastAccessed: OffsetDateTime?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastAccessed)
            }
            // Empty text or the text "null" means no date
            if (_tmp == null || _tmp.length == 0 || _tmp == "null") {
              _tmpLastAccessed = null
            } else {
              try {
                // A parse failure is rethrown as IllegalArgumentException carrying the bad text,
                // and it ends the read for every remaining row.
                _tmpLastAccessed = OffsetDateTime.parse(_tmp)
              } catch (e: Exception) {
                throw IllegalArgumentException("Cannot parse date text: " + _tmp, e)
              }
            }
            _item_1 =
                DownloadedAudio(_tmpId,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpAudioId,_tmpAudioType,_tmpTitle,_tmpSize,_tmpLastAccessed)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // The cursor is closed and the statement released in finally, so both happen even when a
          // row fails to map.
          _cursor.close()
          _statement.release()
        }
      }
      4, 5 -> {
        val _cursor = Trace.query(dao.__db, _statement, false)
        try {
          // With no rows the count falls back to 0.
          return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        val _cursor = Trace.query(dao.__db, _statement, false)
        try {
          // Both an empty result and a NULL first column give null rather than 0; for example, SQL
          // SUM over zero rows returns NULL.
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getLong(0) else null
        } finally {
          _cursor.close()
        }
      }
    }
  }

  protected fun finalize() {
    if (kind == 6) {
      _statement.release()
    }
  }
}
