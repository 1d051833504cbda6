/*
 * Returns column 0 of the first row as a Long, giving null both when there is no row and when that
 * value is SQL NULL. Unlike ScalarIntCallable, it keeps its query after each call and leaves the
 * release to finalize.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import org.valnoria.ldssa.shared.model.db.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable

internal class ScalarLongCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<Long?> {
    override fun call(): Long? {
        val _cursor = Trace.query(__db, statement, false)
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                val _tmp: Long?
                if (_cursor.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getLong(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    // The query is released only when this callable is collected, so it can run more than once.
    protected fun finalize() {
        statement.release()
    }
}
