package org.valnoria.ldssa.shared.model.db.catalog.libraryitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ItemId

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LibraryItemDao_Impl(
  val __db: RoomDatabase,
) {
  suspend fun findItemTitleByItemId(itemId: ItemId): String? {
    val _sql: String = "SELECT title FROM library_item WHERE id = ?"
    // Runs as a read-only call outside a transaction; the lambda's result becomes the function's
    // return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId.value)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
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
