package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId

public class ItemDao_Impl(
  public val __db: RoomDatabase,
) {
  /**
   * Returns null both when no row has this id and when its type column is NULL. The text is
   * uppercased before valueOf, so lowercase stored names still match. Text that names no constant
   * throws IllegalArgumentException.
   */
  public suspend fun findItemContentType(id: ItemId): ContentType? {
    val _sql: String = "select type\nfrom item\nwhere id = ?"
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: ContentType?
        if (_stmt.step()) {
          val _tmp: ContentType?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = ContentType.valueOf(_stmt.getText(0).uppercase())
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null for a missing row or a NULL imageAssetId. Only non-null text is wrapped.
   */
  public suspend fun findImageAssetIdCoverById(id: ItemId): ImageAssetId? {
    val _sql: String = "select imageAssetId\nfrom item\nwhere id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: ImageAssetId?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp?.let{ ImageAssetId(it) }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A missing row and a NULL title both give null, so callers cannot tell them apart.
   */
  public suspend fun findTitleById(id: ItemId): String? {
    val _sql: String = "select title\nfrom item\nwhere id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: String?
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
        _stmt.close()
      }
    }
  }
}
