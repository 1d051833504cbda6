/*
 * Returns column 0 of the first row as an Int, or 0 when the query yields no row, so an empty
 * result looks the same as a stored 0. The query is released after the first call, so each
 * instance runs once.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import org.valnoria.ldssa.shared.model.db.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable

internal class ScalarIntCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<Int?> {
    override fun call(): Int? {
        val _cursor = Trace.query(__db, statement, false)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
