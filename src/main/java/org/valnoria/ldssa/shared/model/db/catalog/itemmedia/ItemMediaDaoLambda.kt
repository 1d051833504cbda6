/*
 * Runs one of two queries on the ItemMedia table for a fixed item id and media type, and can be
 * called as a function from an open SQLite connection to the result. classId picks the query. Both
 * paths prepare a statement, bind the id and the type's string form, step once, and close the
 * statement in a finally block. The count path returns an Int and the lookup path returns an
 * ItemMedia or null. Because invoke returns Any?, callers must cast the result to the type that
 * matches the classId they passed.
 */
package org.valnoria.ldssa.shared.model.db.catalog.itemmedia

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Locale
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId

class ItemMediaDaoLambda(
  private val id: ItemId?,
  private val type: ItemMediaType,
  private val classId: Int,
) : (SQLiteConnection) -> Any? {
    // classId 0 runs the count query, any other value the single-row lookup
    public override fun invoke(_connection: SQLiteConnection): Any? = when (classId) {
        0 -> findCount(_connection)
        else -> find(_connection)
    }

    private fun findCount(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM ItemMedia WHERE itemId = ? AND mediaType = ?")
        try {
            val _tmpStringId: String? = id?.value
            // A null id is bound as SQL NULL. Since itemId = NULL is never true in SQL, no row
            // matches, and the count comes out as 0.
            if (_tmpStringId == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tmpStringId)
            }
            // The media type is matched by its toString() text, which must equal the text stored
            // in mediaType exactly.
            _stmt.bindText(2, type.toString())
            val _result: Int
            // A count with no GROUP BY always yields one row in SQL, so the else branch is only a
            // fallback.
            if (_stmt.step()) {
                val _tmp: Int
                // toInt keeps only the low 32 bits of the Long, so counts above Int.MAX_VALUE
                // would wrap.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun find(_connection: SQLiteConnection): ItemMedia? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM ItemMedia WHERE itemId = ? AND mediaType = ?")
        try {
            val _tmpStringId: String? = id?.value
            if (_tmpStringId == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tmpStringId)
            }
            _stmt.bindText(2, type.toString())
            // The indexes are looked up by name from the SELECT * result before stepping. A
            // missing column throws here instead of reading the wrong field.
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _result: ItemMedia?
            if (_stmt.step()) {
                val _tmpItemId: ItemId
                val _tmp_1: String?
                _tmp_1 = if (_stmt.isNull(_columnIndexOfItemId)) {
                    null
                } else {
                    _stmt.getText(_columnIndexOfItemId)
                }
                val _tmp_2: ItemId? = if (_tmp_1 == null) null else ItemId(_tmp_1)
                // A NULL itemId in the row throws IllegalStateException with this message instead
                // of returning null.
                _tmpItemId = checkNotNull(_tmp_2) {
                    "Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL."
                }
                val _tmpMediaType: ItemMediaType
                // Locale.ROOT keeps the uppercasing independent of the device locale. For example,
                // a stored "abc" becomes "ABC" before valueOf.
                val _tmp_3: String = _stmt.getText(_columnIndexOfMediaType).uppercase(Locale.ROOT)
                // unknown stored values map to UNKNOWN
                _tmpMediaType = try {
                    ItemMediaType.valueOf(_tmp_3)
                } catch (e: IllegalArgumentException) {
                    ItemMediaType.UNKNOWN
                }
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpVersion: String
                _tmpVersion = _stmt.getText(_columnIndexOfVersion)
                _result = ItemMedia(_tmpItemId,_tmpMediaType,_tmpUrl,_tmpVersion)
            } else {
                // No matching row gives null. When several rows match, only the first one stepped
                // is returned.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
