/*
 * Holds two query objects that performSuspending runs against a SQLite connection. One loads the
 * full SubitemMedia row for a subitem and media type, and the other counts rows matching the same
 * pair. Each one prepares its statement and binds the subitem id and the media type's toString()
 * text. It then steps once and closes the statement in a finally block, whether reading succeeds
 * or throws.
 */
package org.valnoria.ldssa.shared.model.db.content.subitemmedia

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.SubitemId

internal class SubitemMediaQuery(
  private val subitemId: SubitemId?,
  private val mediaType: SubitemMediaType,
) : (SQLiteConnection) -> SubitemMedia? {
  override fun invoke(_connection: SQLiteConnection): SubitemMedia? {
    val _sql: String = "SELECT * FROM SubitemMedia WHERE subitemId = ? AND mediaType = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpsubitemId: String? = subitemId?.value
      // A null id binds SQL NULL, and since "subitemId = NULL" is never true, such a call finds no
      // row and counts 0.
      if (_tmpsubitemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpsubitemId)
      }
      _argIndex = 2
      // The bound text is the enum's toString(), and a row only matches when its stored mediaType
      // equals that text exactly.
      _stmt.bindText(_argIndex, mediaType.toString())
      // Column positions are resolved by name before stepping. If the SELECT * result lacks any of
      // the seven columns, this throws before a row is read.
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
      val _columnIndexOfRestriction: Int = getColumnIndexOrThrow(_stmt, "restriction")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfAssetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
      val _result: SubitemMedia?
      if (_stmt.step()) {
        val _tmpSubitemId: SubitemId
        val _tmpSubitemId_ID: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
        if (_tmpSubitemId_ID != null) {
          _tmpSubitemId = SubitemId(_tmpSubitemId_ID)
        } else {
          // A matched row with a NULL subitemId throws IllegalStateException instead of building a
          // SubitemMedia.
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        }
        val _tmpMediaType: SubitemMediaType
        val _tmp: String = _stmt.getText(_columnIndexOfMediaType)
        // The stored text is uppercased before valueOf, so "pdf" resolves to PDF. A name with no
        // matching entry becomes UNKNOWN rather than throwing.
        _tmpMediaType = try {
        SubitemMediaType.valueOf(_tmp.uppercase())
        } catch (e: IllegalArgumentException) {
        SubitemMediaType.UNKNOWN
        }
        val _tmpRestriction: SubitemMediaRestrictionType
        val _tmp_1: String = _stmt.getText(_columnIndexOfRestriction)
        // Follows the same rule as the media type, with restriction text that has no matching
        // entry falling back to NONE.
        _tmpRestriction = try {
        SubitemMediaRestrictionType.valueOf(_tmp_1.uppercase())
        } catch (e: IllegalArgumentException) {
        SubitemMediaRestrictionType.NONE
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpAssetId: String?
        if (_stmt.isNull(_columnIndexOfAssetId)) {
          _tmpAssetId = null
        } else {
          _tmpAssetId = _stmt.getText(_columnIndexOfAssetId)
        }
        val _tmpVersion: Int?
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null
        } else {
          // The value is read as a 64-bit integer and narrowed by toInt, which keeps the low 32
          // bits, so 4294967297 becomes 1.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
        }
        val _tmpFileSize: Int?
        if (_stmt.isNull(_columnIndexOfFileSize)) {
          _tmpFileSize = null
        } else {
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize).toInt()
        }
        _result = SubitemMedia(_tmpSubitemId,_tmpMediaType,_tmpRestriction,_tmpUrl,_tmpAssetId,_tmpVersion,_tmpFileSize)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Closing here also covers throws from getColumnIndexOrThrow or error, so the prepared
      // statement never outlives the call.
      _stmt.close()
    }
  }
}

internal class SubitemMediaCountQuery(
  private val subitemId: SubitemId?,
  private val mediaType: SubitemMediaType,
) : (SQLiteConnection) -> Int {
  override fun invoke(_connection: SQLiteConnection): Int {
    val _sql: String = "SELECT count(1) FROM SubitemMedia WHERE subitemId = ? AND mediaType = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpsubitemId: String? = subitemId?.value
      if (_tmpsubitemId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpsubitemId)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, mediaType.toString())
      val _result: Int
      if (_stmt.step()) {
        // count(1) always returns exactly one row, with the total in column 0. The 0 in the else
        // branch applies only if step yields nothing.
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
