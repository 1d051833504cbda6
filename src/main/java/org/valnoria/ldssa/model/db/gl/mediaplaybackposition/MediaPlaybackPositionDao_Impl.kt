/*
 * Implements the playback-position DAO on Room. The constructor keeps the database and builds an
 * insertion adapter that binds entity fields to an INSERT OR REPLACE statement. insert runs that
 * adapter inside a transaction. findPlaybackPosition binds four arguments to a pooled query and
 * reads the first column of the first row. Both methods pass their work to CoroutinesRoom.execute,
 * so they suspend rather than block, and media types are stored and queried as their constant
 * names.
 */
package org.valnoria.ldssa.model.db.gl.mediaplaybackposition

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

public class MediaPlaybackPositionDao_Impl(
    __db: RoomDatabase
) : MediaPlaybackPositionDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfMediaPlaybackPosition:
      EntityInsertionAdapter<MediaPlaybackPosition>

  init {
    this.__db = __db
    this.__insertionAdapterOfMediaPlaybackPosition = object :
        EntityInsertionAdapter<MediaPlaybackPosition>(__db)
        {
      // The column order here fixes bind indexes 1 to 6 in bind below, and an existing id is
      // overwritten.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MediaPlaybackPosition` (`id`,`itemId`,`subitemId`,`type`,`mediaId`,`playbackPosition`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, `entity`: MediaPlaybackPosition) {
        statement.bindString(1, `entity`.id.value)
        statement.bindString(2, `entity`.itemId.value)
        statement.bindString(3, `entity`.subitemId.value)
        // Type is stored as text, e.g. ItemMediaType.AUDIO becomes "AUDIO"; the lookup uses the
        // same mapping, so stored and searched values compare equal.
        statement.bindString(4, __ItemMediaType_enumToString(`entity`.type))
        statement.bindString(5, `entity`.mediaId)
        // SQLite integers bind as Long, so the Int position is widened here and read back with
        // getInt.
        statement.bindLong(6, `entity`.playbackPosition.toLong())
      }
    }
  }

  public override suspend fun insert(mediaPlaybackPosition: MediaPlaybackPosition): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMediaPlaybackPosition.insert(mediaPlaybackPosition)
        // Without this call endTransaction rolls the insert back; if insert throws, this line is
        // skipped and the row is not kept.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun findPlaybackPosition(
    itemId: ItemId,
    subitemId: SubitemId,
    type: ItemMediaType,
    mediaId: String,
  ): Int? {
    val _sql: String =
        "SELECT playbackPosition FROM MediaPlaybackPosition WHERE itemId = ? AND subitemId = ? AND type = ? AND (mediaId = ? OR mediaId = 'UNKNOWN')"
    // Takes a pooled statement sized for four arguments, which is returned to the pool in the
    // finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    // Value class parameters are unwrapped before binding
    val _itemIdValue: String? = itemId.value
    // A null id is refused with an IllegalStateException from error() before any query runs.
    if (_itemIdValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _itemIdValue)
    }
    _argIndex = 2
    val _subitemIdValue: String? = subitemId.value
    if (_subitemIdValue == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(_argIndex, _subitemIdValue)
    }
    _argIndex = 3
    _statement.bindString(_argIndex, __ItemMediaType_enumToString(type))
    _argIndex = 4
    // The caller's mediaId is bound unchanged; rows saved with 'UNKNOWN' match whatever it is.
    _statement.bindString(_argIndex, mediaId)
    // Lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks this as a read that opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getInt(0)
            }
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement goes back to the pool only after the cursor is read and closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps every ItemMediaType constant to its own name; with no else branch, a new constant needs
   * its own branch here.
   */
  private fun __ItemMediaType_enumToString(_value: ItemMediaType): String = when (_value) {
    ItemMediaType.UNKNOWN -> "UNKNOWN"
    ItemMediaType.CONTENT -> "CONTENT"
    ItemMediaType.AUDIO -> "AUDIO"
    ItemMediaType.VIDEO -> "VIDEO"
    ItemMediaType.PDF -> "PDF"
    ItemMediaType.PDF_ZIP -> "PDF_ZIP"
    ItemMediaType.PDF_MULTI_PAGE_ZIP -> "PDF_MULTI_PAGE_ZIP"
    ItemMediaType.MUSIC_XML_ZIP -> "MUSIC_XML_ZIP"
    ItemMediaType.MIDI_ZIP -> "MIDI_ZIP"
    ItemMediaType.TEXT_TO_SPEECH -> "TEXT_TO_SPEECH"
  }

  private fun __ItemMediaType_stringToEnum(_value: String): ItemMediaType = when (_value) {
    "UNKNOWN" -> ItemMediaType.UNKNOWN
    "CONTENT" -> ItemMediaType.CONTENT
    "AUDIO" -> ItemMediaType.AUDIO
    "VIDEO" -> ItemMediaType.VIDEO
    "PDF" -> ItemMediaType.PDF
    "PDF_ZIP" -> ItemMediaType.PDF_ZIP
    "PDF_MULTI_PAGE_ZIP" -> ItemMediaType.PDF_MULTI_PAGE_ZIP
    "MUSIC_XML_ZIP" -> ItemMediaType.MUSIC_XML_ZIP
    "MIDI_ZIP" -> ItemMediaType.MIDI_ZIP
    "TEXT_TO_SPEECH" -> ItemMediaType.TEXT_TO_SPEECH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
