/*
 * Turns an already-bound RoomSQLiteQuery into a result, chosen by the selector: a single nullable
 * Link, a list of Links, or an Int. LinkDao_Impl builds and binds the query, then passes this
 * callable to CoroutinesRoom.execute, which invokes call. Every branch runs the query and maps the
 * cursor. In a finally block, each branch closes the cursor and releases the query back to Room's
 * pool, so the query object must not be reused after call returns.
 */
package org.valnoria.ldssa.model.db.userdata.link

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/** Runs one of the DAO's queries, selected by [id]: a single Link, a list of Links, or a count. */
class AnnotationIdQueryCallable(
    private val `__dao`: LinkDao_Impl,
    private val _statement: RoomSQLiteQuery,
    private val id: Int
) : Callable<Any?> {
    /**
     * The declared type is Any?, so callers must cast to match the branch; selector 4 yields an
     * Int and selector 1 yields a List<Link>.
     */
    override fun call(): Any? = when (id) {
        0 -> {
            // Passing false means the cursor is not copied before being read, and null supplies no
            // cancellation signal to the query itself.
            val _queryResult: Cursor = query(`__dao`.__db, _statement, false, null)
            try {
                // Each column index is looked up by name once, before any row is read; a missing
                // column throws IllegalArgumentException rather than reading the wrong column.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_queryResult, "id")
                val _cursorIndexOfAnnotationId: Int = getColumnIndexOrThrow(_queryResult, "annotationId")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_queryResult, "name")
                val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_queryResult, "docId")
                val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_queryResult, "paragraphAid")
                val _cursorIndexOfContentVersion: Int = getColumnIndexOrThrow(_queryResult, "contentVersion")
                val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_queryResult, "locale")
                val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_queryResult, "position")
                val _result: org.valnoria.ldssa.model.db.userdata.link.Link?
                if (_queryResult.moveToFirst()) {
                    val _tmpId: String
                    _tmpId = _queryResult.getString(_cursorIndexOfId)
                    val _tmpAnnotationId: String
                    _tmpAnnotationId = _queryResult.getString(_cursorIndexOfAnnotationId)
                    val _tmpName: String
                    _tmpName = _queryResult.getString(_cursorIndexOfName)
                    val _tmpDocId: String?
                    if (_queryResult.isNull(_cursorIndexOfDocId)) {
                        _tmpDocId = null
                    } else {
                        _tmpDocId = _queryResult.getString(_cursorIndexOfDocId)
                    }
                    val _tmpParagraphAid: String?
                    if (_queryResult.isNull(_cursorIndexOfParagraphAid)) {
                        _tmpParagraphAid = null
                    } else {
                        _tmpParagraphAid = _queryResult.getString(_cursorIndexOfParagraphAid)
                    }
                    val _tmpContentVersion: Int
                    _tmpContentVersion = _queryResult.getInt(_cursorIndexOfContentVersion)
                    val _tmpLocale: String?
                    if (_queryResult.isNull(_cursorIndexOfLocale)) {
                        _tmpLocale = null
                    } else {
                        _tmpLocale = _queryResult.getString(_cursorIndexOfLocale)
                    }
                    val _tmpPosition: Int
                    _tmpPosition = _queryResult.getInt(_cursorIndexOfPosition)
                    // The constructor takes paragraphAid, while the insert adapter reads
                    // paragraphAidCsvList; both map to the same paragraphAid column.
                    _result = org.valnoria.ldssa.model.db.userdata.link.Link(id = _tmpId, annotationId = _tmpAnnotationId, name = _tmpName, docId = _tmpDocId, paragraphAid = _tmpParagraphAid, contentVersion = _tmpContentVersion, locale = _tmpLocale, position = _tmpPosition)
                } else {
                    _result = null
                }
                _result
            } finally {
                _queryResult.close()
                // Release returns the query to RoomSQLiteQuery's shared pool, so the statement
                // must not be touched after this point.
                _statement.release()
            }
        }
        // Selectors 1 and 2 share this branch, which returns a list that is empty when no row
        // matches.
        1, 2 -> {
            val _queryResult: Cursor = query(`__dao`.__db, _statement, false, null)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_queryResult, "id")
                val _cursorIndexOfAnnotationId: Int = getColumnIndexOrThrow(_queryResult, "annotationId")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_queryResult, "name")
                val _cursorIndexOfDocId: Int = getColumnIndexOrThrow(_queryResult, "docId")
                val _cursorIndexOfParagraphAid: Int = getColumnIndexOrThrow(_queryResult, "paragraphAid")
                val _cursorIndexOfContentVersion: Int = getColumnIndexOrThrow(_queryResult, "contentVersion")
                val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_queryResult, "locale")
                val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_queryResult, "position")
                // The list is presized to the cursor's row count, so it does not need to grow
                // while rows are added.
                val _result: MutableList<org.valnoria.ldssa.model.db.userdata.link.Link> = ArrayList<org.valnoria.ldssa.model.db.userdata.link.Link>(_queryResult.getCount())
                // The cursor starts before the first row, so this loop visits each row once in
                // cursor order; three matching rows produce three Links.
                while (_queryResult.moveToNext()) {
                    val _item: org.valnoria.ldssa.model.db.userdata.link.Link
                    val _tmpId: String
                    _tmpId = _queryResult.getString(_cursorIndexOfId)
                    val _tmpAnnotationId: String
                    _tmpAnnotationId = _queryResult.getString(_cursorIndexOfAnnotationId)
                    val _tmpName: String
                    _tmpName = _queryResult.getString(_cursorIndexOfName)
                    val _tmpDocId: String?
                    if (_queryResult.isNull(_cursorIndexOfDocId)) {
                        _tmpDocId = null
                    } else {
                        _tmpDocId = _queryResult.getString(_cursorIndexOfDocId)
                    }
                    val _tmpParagraphAid: String?
                    if (_queryResult.isNull(_cursorIndexOfParagraphAid)) {
                        _tmpParagraphAid = null
                    } else {
                        _tmpParagraphAid = _queryResult.getString(_cursorIndexOfParagraphAid)
                    }
                    val _tmpContentVersion: Int
                    _tmpContentVersion = _queryResult.getInt(_cursorIndexOfContentVersion)
                    val _tmpLocale: String?
                    if (_queryResult.isNull(_cursorIndexOfLocale)) {
                        _tmpLocale = null
                    } else {
                        _tmpLocale = _queryResult.getString(_cursorIndexOfLocale)
                    }
                    val _tmpPosition: Int
                    _tmpPosition = _queryResult.getInt(_cursorIndexOfPosition)
                    _item = org.valnoria.ldssa.model.db.userdata.link.Link(id = _tmpId, annotationId = _tmpAnnotationId, name = _tmpName, docId = _tmpDocId, paragraphAid = _tmpParagraphAid, contentVersion = _tmpContentVersion, locale = _tmpLocale, position = _tmpPosition)
                    _result.add(_item)
                }
                _result
            } finally {
                _queryResult.close()
                _statement.release()
            }
        }
        else -> {
            // Every selector other than 0, 1 and 2 lands here, including the 4 used by
            // findCountByAnnotationId.
            val _queryResult: Cursor = query(`__dao`.__db, _statement, false, null)
            try {
                val _result: Int
                if (_queryResult.moveToFirst()) {
                    val _tmp: Int
                    // Column 0 is read by position because count(1) has no fixed column name; with
                    // three matching Links this returns 3.
                    _tmp = _queryResult.getInt(0)
                    _result = _tmp
                } else {
                    // SQLite returns one row for count(1) even when nothing matches, giving 0
                    // there; this fallback covers a cursor that has no rows at all.
                    _result = 0
                }
                _result
            } finally {
                _queryResult.close()
                _statement.release()
            }
        }
    }
}
