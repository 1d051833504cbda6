/*
 * Two read queries that performSuspending runs on a connection. Both match rows on item, subitem,
 * media type and media id, and a stored media id of UNKNOWN counts as a match for any requested
 * id. Each query prepares its SQL, binds four arguments in placeholder order, steps once and
 * closes the statement in finally. The first maps the full row into MediaPlaybackPosition through
 * the DAO's type converters, and the second returns only the position.
 */
package org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.MediaPlaybackPositionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

class MediaPlaybackPositionQuery(
  private val itemId: ItemId?,
  private val subitemId: SubitemId?,
  private val type: ItemMediaType,
  private val mediaId: String,
) : (SQLiteConnection) -> MediaPlaybackPosition? {
  override fun invoke(_connection: SQLiteConnection): MediaPlaybackPosition? {
    // The OR branch lets a row saved with media id 'UNKNOWN' answer any request; there is no ORDER
    // BY, so when both an exact row and an UNKNOWN row exist, SQLite decides which one step
    // returns.
    val _sql: String = "SELECT * FROM MediaPlaybackPosition WHERE itemId = ? AND subitemId = ? AND type = ? AND (mediaId = ? OR mediaId = 'UNKNOWN')"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null id is bound as NULL, and in SQL "itemId = NULL" is never true, so a null id matches
      // no row and the result is null.
      if (itemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, itemId.value)
      }
      _argIndex = 2
      if (subitemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, subitemId.value)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, MediaPlaybackPositionDao_Impl.__ItemMediaType_enumToString(type))
      _argIndex = 4
      _stmt.bindText(_argIndex, mediaId)
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
      val _columnIndexOfPlaybackPosition: Int = getColumnIndexOrThrow(_stmt, "playbackPosition")
      val _result: MediaPlaybackPosition?
      if (_stmt.step()) {
        val _tmpId: MediaPlaybackPositionId
        // A NULL in this non-null column makes error throw IllegalStateException; the finally
        // block still closes the statement.
        if (_stmt.isNull(_columnIndexOfId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.MediaPlaybackPositionId', but it was NULL.")
        } else {
          _tmpId = MediaPlaybackPositionId(_stmt.getText(_columnIndexOfId))
        }
        val _tmpItemId: ItemId
        if (_stmt.isNull(_columnIndexOfItemId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        } else {
          _tmpItemId = ItemId(_stmt.getText(_columnIndexOfItemId))
        }
        val _tmpSubitemId: SubitemId
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        } else {
          _tmpSubitemId = SubitemId(_stmt.getText(_columnIndexOfSubitemId))
        }
        val _tmpType: ItemMediaType
        // The type text is not checked for null; it must be one of the enum names, otherwise
        // stringToEnum throws.
        _tmpType = MediaPlaybackPositionDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpMediaId: String
        _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
        val _tmpPlaybackPosition: Int
        // toInt keeps only the low 32 bits, so a stored 2147483648 would read back as -2147483648.
        _tmpPlaybackPosition = _stmt.getLong(_columnIndexOfPlaybackPosition).toInt()
        _result = MediaPlaybackPosition(_tmpId,_tmpItemId,_tmpSubitemId,_tmpType,_tmpMediaId,_tmpPlaybackPosition)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on every path, including the throws above, so the prepared statement is never left
      // open.
      _stmt.close()
    }
  }
}

/**
 * Uses the same filter and binding as MediaPlaybackPositionQuery but reads a single column,
 * returning the position without building the entity.
 */
class MediaPlaybackPositionQuery1(
  private val itemId: ItemId?,
  private val subitemId: SubitemId?,
  private val type: ItemMediaType,
  private val mediaId: String,
) : (SQLiteConnection) -> Int? {
  override fun invoke(_connection: SQLiteConnection): Int? {
    val _sql: String = "SELECT playbackPosition FROM MediaPlaybackPosition WHERE itemId = ? AND subitemId = ? AND type = ? AND (mediaId = ? OR mediaId = 'UNKNOWN')"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Null ids bind NULL here too, and as in the first query that makes the lookup return null.
      if (itemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, itemId.value)
      }
      _argIndex = 2
      if (subitemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, subitemId.value)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, MediaPlaybackPositionDao_Impl.__ItemMediaType_enumToString(type))
      _argIndex = 4
      _stmt.bindText(_argIndex, mediaId)
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          // Narrowed with toInt, as in the first query.
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closes the statement whether the read returned normally or threw.
      _stmt.close()
    }
  }
}
