/*
 * Runs a prepared query and reports whether the first column of its first row holds a non-zero
 * integer, giving false when there is no row. The statement is released only when the object is
 * finalized.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

internal class FirstRowIsNonZeroCallable(
  private val `__db`: RoomDatabase,
  private val `__statement`: RoomSQLiteQuery,
) : Callable<Boolean> {
    public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, __statement, false)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                // For example, 3 gives true and 0 gives false.
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    protected fun finalize() {
        __statement.release()
    }
}
