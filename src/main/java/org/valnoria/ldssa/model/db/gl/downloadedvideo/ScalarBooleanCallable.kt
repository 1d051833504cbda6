/*
 * Answers a yes-or-no query by reading column 0 of the first row as an Int, where any nonzero
 * value means true: 3 gives true and 0 gives false. A query with no row gives false, so the method
 * never returns null even though its return type is nullable.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import org.valnoria.ldssa.shared.model.db.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable

internal class ScalarBooleanCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<Boolean?> {
    override fun call(): Boolean? {
        val _cursor = Trace.query(__db, statement, false)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(0)
                _tmp = _tmp_1 != 0
                _result = _tmp
            } else {
                _result = false
            }
            return _result
        } finally {
            // Only the cursor is closed here.
            _cursor.close()
        }
    }

    // The query is released only when this callable is collected, so it can run more than once.
    protected fun finalize() {
        statement.release()
    }
}
