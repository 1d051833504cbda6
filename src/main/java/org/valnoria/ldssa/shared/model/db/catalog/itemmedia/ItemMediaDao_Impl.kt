/*
 * Counts the ItemMedia rows for an item id and media type as a suspending call on the RoomDatabase
 * passed in at construction. The block given to performSuspending prepares, binds, steps and
 * closes a statement on the supplied connection, and its value becomes the method's result.
 */
package org.valnoria.ldssa.shared.model.db.catalog.itemmedia

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ItemMediaDao_Impl(
  __db: RoomDatabase,
) {
    private val __db: RoomDatabase
    public suspend fun findCountByItemIdAndType(id: ItemId?, type: ItemMediaType): Int {
        val _result: Int = performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM ItemMedia WHERE itemId = ? AND mediaType = ?")
            try {
                val _tmpStringId: String? = id?.value
                // A null id binds SQL NULL, which matches no row, so the count is 0.
                if (_tmpStringId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmpStringId)
                }
                _stmt.bindText(2, type.toString())
                val _result_1: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result_1 = _tmp
                } else {
                    _result_1 = 0
                }
                _result_1
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
        return _result
    }

    init {
        this.__db = __db
    }
}
