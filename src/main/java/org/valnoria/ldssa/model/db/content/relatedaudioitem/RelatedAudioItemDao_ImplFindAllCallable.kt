/*
 * Runs one prepared Room query against the DAO's database and builds a typed result chosen by
 * kind. call dispatches to one of four readers. Each reader opens a cursor through Trace.query and
 * reads the rows. Its finally block then closes the cursor and releases the statement, so the
 * statement must not be touched once call returns or throws. Text audio_type values pass through
 * stringToAudioPlaybackVoiceType before any object is built.
 */
package org.valnoria.ldssa.model.db.content.relatedaudioitem

import org.valnoria.ldssa.shared.model.db.query
import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.mobile.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId

/**
 * [kind] selects the query result: 0 and 1 read related audio items, 2 reads audio and voice types,
 * 3 and 4 read a single int and any other value reads a single boolean.
 */
public class RelatedAudioItemDao_ImplFindAllCallable(
  private val dao: RelatedAudioItemDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val kind: Int,
) : Callable<Any> {
  /**
   * The return type is Any, so callers must cast to what their kind yields; kind 1 gives
   * List<RelatedAudioItem>, and kind 3 gives Int.
   */
  public override fun call(): Any = when (kind) {
    0, 1 -> queryRelatedAudioItems()
    2 -> queryAudioAndVoiceTypes()
    3, 4 -> queryInt()
    else -> queryBoolean()
  }

  private fun queryRelatedAudioItems(): List<RelatedAudioItem> {
    val _cursor: Cursor = Trace.query(this.dao.__db, this.statement, false)
    try {
      // Column positions are resolved by name once before the loop, so the row reading below does
      // not depend on the column order in the SELECT.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
      val _cursorIndexOfAudioId: Int = getColumnIndexOrThrow(_cursor, "audio_id")
      val _cursorIndexOfMediaUrl: Int = getColumnIndexOrThrow(_cursor, "media_url")
      val _cursorIndexOfFileSize: Int = getColumnIndexOrThrow(_cursor, "file_size")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfVoiceType: Int = getColumnIndexOrThrow(_cursor, "voice")
      val _cursorIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audio_type")
      // The list is sized from the row count, and a query with no rows returns an empty list
      // rather than null.
      val _result: MutableList<RelatedAudioItem> = ArrayList<RelatedAudioItem>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RelatedAudioItem
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpSubitemId: String
        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
        val _tmpAudioId: String
        _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId)
        val _tmpMediaUrl: String
        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl)
        val _tmpFileSize: Int
        _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize)
        val _tmpDuration: Int
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
        val _tmpVoiceType: String?
        if (_cursor.isNull(_cursorIndexOfVoiceType)) {
          _tmpVoiceType = null
        } else {
          _tmpVoiceType = _cursor.getString(_cursorIndexOfVoiceType)
        }
        val _tmpAudioTypeString: String?
        if (_cursor.isNull(_cursorIndexOfAudioType)) {
          _tmpAudioTypeString = null
        } else {
          _tmpAudioTypeString = _cursor.getString(_cursorIndexOfAudioType)
        }
        val _tmpAudioType: AudioPlaybackVoiceType
        // A NULL or unrecognised audio_type becomes DEFAULT, so every built item has a non-null
        // audio type.
        _tmpAudioType = stringToAudioPlaybackVoiceType(_tmpAudioTypeString)
        // Raw values are wrapped in their id types, and the argument order must follow the
        // RelatedAudioItem constructor.
        _item = RelatedAudioItem(RelatedAudioItemId(_tmpId),SubitemId(_tmpSubitemId),AudioAssetId(_tmpAudioId),_tmpMediaUrl,_tmpFileSize,_tmpDuration,_tmpVoiceType,_tmpAudioType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // This runs in finally, so the cursor and statement are freed even when a row read throws.
      statement.release()
    }
  }

  private fun queryAudioAndVoiceTypes(): List<AudioAndVoiceType> {
    val _cursor: Cursor = Trace.query(this.dao.__db, this.statement, false)
    try {
      val _result: MutableList<AudioAndVoiceType> = ArrayList<AudioAndVoiceType>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AudioAndVoiceType
        val _tmpAudioTypeString: String?
        if (_cursor.isNull(0)) {
          _tmpAudioTypeString = null
        } else {
          _tmpAudioTypeString = _cursor.getString(0)
        }
        val _tmpAudioType: AudioPlaybackVoiceType
        _tmpAudioType = stringToAudioPlaybackVoiceType(_tmpAudioTypeString)
        val _tmpVoice: String?
        if (_cursor.isNull(1)) {
          _tmpVoice = null
        } else {
          _tmpVoice = _cursor.getString(1)
        }
        _item = AudioAndVoiceType(_tmpAudioType,_tmpVoice)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      statement.release()
    }
  }

  private fun queryInt(): Int {
    val _cursor: Cursor = Trace.query(this.dao.__db, this.statement, false)
    try {
      // Only the first column of the first row is read; a result with no rows yields 0 instead of
      // throwing.
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      statement.release()
    }
  }

  private fun queryBoolean(): Boolean {
    val _cursor: Cursor = Trace.query(this.dao.__db, this.statement, false)
    try {
      // The result is true only when a first row exists and its first column is non-zero; with no
      // rows it is false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0
    } finally {
      _cursor.close()
      statement.release()
    }
  }

  // Missing or unknown values fall back to DEFAULT
  private fun stringToAudioPlaybackVoiceType(value: String?): AudioPlaybackVoiceType {
    // For example, "audio_spoken_male" becomes "AUDIO_SPOKEN_MALE" and matches that constant.
    // Locale.ROOT keeps the uppercasing the same on every device locale, and null returns early.
    val _name: String = value?.uppercase(Locale.ROOT) ?: return AudioPlaybackVoiceType.DEFAULT
    return try {
      // valueOf throws IllegalArgumentException for a name with no matching constant, and the
      // catch below turns that into DEFAULT.
      AudioPlaybackVoiceType.valueOf(_name)
    } catch (e: IllegalArgumentException) {
      AudioPlaybackVoiceType.DEFAULT
    }
  }
}
