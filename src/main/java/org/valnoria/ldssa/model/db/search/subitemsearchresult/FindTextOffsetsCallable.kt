/*
 * Runs a single-column Room query and returns the first row's text. classId picks the contract: 0
 * returns null when there is no row or the value is NULL, and any other value needs a row and
 * throws when there is none. In both cases the cursor is closed and the statement is released
 * after one run.
 */
package org.valnoria.ldssa.model.db.search.subitemsearchresult

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import androidx.room.util.query

class FindTextOffsetsCallable(
    private val dao: SubitemSearchResultDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int
) : Callable<String?> {

    override fun call(): String? {
        when (classId) {
            0 -> {
                val _conn = query(dao.__db, statement, false, null)
                try {
                    val _result = if (_conn.moveToFirst()) {
                        if (_conn.isNull(0)) null else _conn.getString(0) as String
                    } else {
                        null
                    }
                    return _result
                } finally {
                    _conn.close()
                    // Release returns the pooled query object, so the same statement cannot be
                    // bound again for a later call.
                    statement.release()
                }
            }
            else -> {
                val _conn = query(dao.__db, statement, false, null)
                try {
                    val _result = if (_conn.moveToFirst()) {
                        _conn.getString(0) as String
                    } else {
                        throw IllegalStateException(
                            "The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>."
                        )
                    }
                    return _result
                } finally {
                    _conn.close()
                    statement.release()
                }
            }
        }
    }
}
