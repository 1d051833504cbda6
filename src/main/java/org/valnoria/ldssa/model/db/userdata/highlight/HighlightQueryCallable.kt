/*
 * Executes a prepared Room query against the dao's database and turns the cursor rows into the
 * value chosen by classId. Every branch has the same shape: open a cursor, read it, then in a
 * finally close the cursor and release the query. Because release hands the RoomSQLiteQuery back
 * to Room's pool, an instance should not be called a second time, and HighlightDao_Impl builds a
 * fresh query and callable for each request.
 */
package org.valnoria.ldssa.model.db.userdata.highlight

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.HighlightId

/**
 * Runs [statement] and maps its rows by [classId]: 1 and 4 read annotation ids, 2 reads highlights,
 * 3 reads paragraph aids, and every other value reads a single count.
 */
class HighlightQueryCallable(
    @JvmField val dao: HighlightDao_Impl,
    @JvmField val statement: RoomSQLiteQuery,
    @JvmField val classId: Int
) : Callable<Any?> {
    override fun call(): Any? {
        // Branches 0 and 5 and the else branch run the same count logic, as do branches 1 and 4
        // for annotation ids, so a change to one copy must be repeated in its twins.
        when (this.classId) {
            0 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                try {
                    // An empty cursor returns 0 instead of failing; when there is a row, only
                    // column 0 is read, so the query must put the count first.
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    // Closing the cursor and then releasing the query, both in finally, frees them
                    // even when reading throws.
                    _cursor.close()
                    query.release()
                }
            }
            1 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                val list: ArrayList<AnnotationId>
                try {
                    // The list is sized from the row count up front, so adding rows does not
                    // regrow it.
                    list = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // Column 0 is read by position, so the SELECT must list the annotation id
                        // first.
                        val value: String = _cursor.getString(0)
                        list.add(AnnotationId(value))
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
                return list
            }
            2 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                val list: ArrayList<Highlight>
                try {
                    // Indexes are looked up once by column name, so the mapping does not depend on
                    // the column order that SELECT * returns.
                    val idIndex: Int = getColumnIndexOrThrow(_cursor, "id")
                    val annotationIdIndex: Int = getColumnIndexOrThrow(_cursor, "annotationId")
                    val paragraphAidIndex: Int = getColumnIndexOrThrow(_cursor, "paragraphAid")
                    val offsetStartIndex: Int = getColumnIndexOrThrow(_cursor, "offsetStart")
                    val offsetEndIndex: Int = getColumnIndexOrThrow(_cursor, "offsetEnd")
                    val colorIndex: Int = getColumnIndexOrThrow(_cursor, "color")
                    val styleIndex: Int = getColumnIndexOrThrow(_cursor, "style")
                    list = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val id: String = _cursor.getString(idIndex)
                        val annotationId: String = _cursor.getString(annotationIdIndex)
                        // A NULL paragraphAid becomes null rather than a wrapped value, which
                        // matches the entity's nullable field.
                        val paragraphAid: ParagraphAid?
                        if (_cursor.isNull(paragraphAidIndex)) {
                            paragraphAid = null
                        } else {
                            val paragraphAidValue: String = _cursor.getString(paragraphAidIndex)
                            paragraphAid = ParagraphAid(paragraphAidValue)
                        }
                        val offsetStart: Int = _cursor.getInt(offsetStartIndex)
                        val offsetEnd: Int = _cursor.getInt(offsetEndIndex)
                        // Color and style get the same NULL check; for a row whose style is NULL,
                        // style stays null, as in the entity default.
                        val color: String? = if (_cursor.isNull(colorIndex)) null else _cursor.getString(colorIndex)
                        var style: String? = null
                        if (!_cursor.isNull(styleIndex)) {
                            style = _cursor.getString(styleIndex)
                        }
                        // The stored id is passed explicitly, so loaded rows keep their key
                        // instead of getting the entity's random default.
                        list.add(
                            Highlight(HighlightId(id), AnnotationId(annotationId), paragraphAid, offsetStart, offsetEnd, color, style)
                        )
                    }
                } finally {
                    _cursor.close()
                    // Releasing inside finally returns the query to Room even when building a
                    // Highlight throws.
                    query.release()
                }
                return list
            }
            // Used by findAllParagraphAidsByAnnotationId; the first column of each grouped row
            // becomes one ParagraphAid.
            3 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                val list: ArrayList<ParagraphAid>
                try {
                    list = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val value: String = _cursor.getString(0)
                        list.add(ParagraphAid(value))
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
                return list
            }
            // Same reading as branch 1.
            4 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                val list: ArrayList<AnnotationId>
                try {
                    list = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val value: String = _cursor.getString(0)
                        list.add(AnnotationId(value))
                    }
                } finally {
                    _cursor.close()
                    query.release()
                }
                return list
            }
            5 -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
            else -> {
                val __db: RoomDatabase = this.dao.__db
                val query: RoomSQLiteQuery = this.statement
                val _cursor: Cursor = Trace.query(__db, query, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    query.release()
                }
            }
        }
    }
}
