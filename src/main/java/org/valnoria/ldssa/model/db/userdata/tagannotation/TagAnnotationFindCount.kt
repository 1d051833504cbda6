/*
 * Runs one read query held by a RoomSQLiteQuery and turns the cursor into a result chosen by
 * classId. Ids 1 and 2 collect the first column of every row as tag ids or annotation ids. Every
 * other id returns the int in the first column of the first row. The cursor is always closed once
 * reading ends, even on failure. Ids 0 to 3 also release the query in that same finally block,
 * while id 4 leaves it until the object is finalized.
 */
package org.valnoria.ldssa.model.db.userdata.tagannotation

import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace

import java.util.concurrent.Callable

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

class TagAnnotationFindCount(
    private val dao: TagAnnotationDao_Impl,
    private val _statement: RoomSQLiteQuery,
    private val classId: Int
) : Callable<Any> {
    override fun call(): Any {
        return when (classId) {
            0 -> {
                val database = dao.__db
                val query = _statement
                val cursor = Trace.query(database, query, false)
                try {
                    // An empty result gives 0 rather than an error; for example, a count query
                    // returning one row holding 5 gives 5.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            1 -> {
                val database = dao.__db
                val query = _statement
                val cursor = Trace.query(database, query, false)
                try {
                    // Sized to the row count up front, and rows are added in cursor order. Rows
                    // "x" and "y" give [TagId(x), TagId(y)], and no rows give an empty list.
                    val list = ArrayList<TagId>(cursor.count)
                    while (cursor.moveToNext()) {
                        val string = cursor.getString(0)
                        list.add(TagId(string))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            2 -> {
                val database = dao.__db
                val query = _statement
                val cursor = Trace.query(database, query, false)
                try {
                    // Same as the tag branch, but each first-column string becomes an
                    // AnnotationId.
                    val list = ArrayList<AnnotationId>(cursor.count)
                    while (cursor.moveToNext()) {
                        val string = cursor.getString(0)
                        list.add(AnnotationId(string))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            3 -> {
                val database = dao.__db
                val query = _statement
                val cursor = Trace.query(database, query, false)
                try {
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
            }

            else -> {
                // The query is released in finalize() for this variant
                val database = dao.__db
                val query = _statement
                val cursor = Trace.query(database, query, false)
                try {
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    // Unlike the branches above, only the cursor is closed here, and the query
                    // stays unreleased after the call.
                    cursor.close()
                }
            }
        }
    }

    /**
     * Releases the query only for classId 4, whose call never releases it; ids 0 to 3 already
     * release it inside call. The garbage collector decides when this runs, if it runs at all.
     */
    protected fun finalize() {
        if (classId == 4) {
            _statement.release()
        }
    }
}
