/*
 * Runs one prepared catalog-source query on the dao's database and reads its first column in the
 * shape that resultKind selects: a count, a source type, a list of strings or a single string. The
 * statement is released after the first call, so each instance serves only one call.
 */
package org.valnoria.ldssa.model.db.catalog.catalogsource

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "REDUNDANT_PROJECTION", "UNUSED_PARAMETER")
class `CatalogSourceDao_Impl$findCountByType$2`(
  public val dao: CatalogSourceDao_Impl,
  public val _statement: RoomSQLiteQuery,
  public val resultKind: Int,
) : Callable<Any?> {
  override fun call(): Any? {
    val __db: RoomDatabase = dao.__db
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // resultKind selects how the query result is read
      return when (resultKind) {
        // With no row the count is 0, never null.
        0 -> if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        // Kinds 1 and 2 are read the same way. The result stays null when there is no row or the
        // column is NULL.
        1, 2 -> {
          var _result: CatalogItemSourceType? = null
          if (_cursor.moveToFirst()) {
            val _tmp: String? = if (_cursor.isNull(0)) null else _cursor.getString(0)
            if (_tmp != null) {
              // Unknown stored names fall back to DEFAULT
              _result = try {
                // Locale.ROOT keeps case rules of the device locale out of the name, so "default"
                // becomes DEFAULT.
                CatalogItemSourceType.valueOf(_tmp.uppercase(Locale.ROOT))
              } catch (e: IllegalArgumentException) {
                CatalogItemSourceType.DEFAULT
              }
            }
          }
          _result
        }
        3 -> {
          val _result = ArrayList<String>(_cursor.count)
          // Starting before the first row, this visits every row, and an empty result gives an
          // empty list.
          while (_cursor.moveToNext()) {
            val _item: String = _cursor.getString(0)
            _result.add(_item)
          }
          _result
        }
        else -> if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getString(0) else null
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
