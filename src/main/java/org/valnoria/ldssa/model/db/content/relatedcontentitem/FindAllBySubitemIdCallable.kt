/*
 * Runs a prepared Room query against the database held by a RelatedContentItemDao_Impl and turns
 * result rows into RelatedContentItem values, wrapping the raw id and subitem id in their inline
 * value types. The kind chosen at construction decides both the result shape of call() and who
 * releases the statement. call() runs the statement, finds the eight columns by name, maps rows,
 * and always closes the cursor before returning or throwing. List mode releases the statement
 * inside call(), while finalize() releases it only when kind is exactly 1.
 */
package org.valnoria.ldssa.model.db.content.relatedcontentitem

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.RelatedContentItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

// Kind 0 reads every row into a list and releases the statement right away;
// any other kind reads only the first row (or null) and releases the statement on finalization.
public class FindAllBySubitemIdCallable(
    private val dao: RelatedContentItemDao_Impl,
    private val _statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {
    /**
     * Returns a MutableList<RelatedContentItem> when kind is 0 and a RelatedContentItem?
     * otherwise, so the caller must cast the Any? result to the type that matches the kind it
     * passed.
     */
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                // The false argument asks Room not to copy the cursor into memory, so rows are
                // read straight from the live database cursor.
                val _cursor: Cursor = query(dao.__db, _statement, false)
                try {
                    // Column positions are looked up once by name before any row is read; if a
                    // column is absent, getColumnIndexOrThrow throws, and the finally block still
                    // closes the cursor and releases the statement.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
                    val _cursorIndexOfLabelHtml: Int = getColumnIndexOrThrow(_cursor, "label_html")
                    val _cursorIndexOfOriginId: Int = getColumnIndexOrThrow(_cursor, "origin_id")
                    val _cursorIndexOfContentHtml: Int = getColumnIndexOrThrow(_cursor, "content_html")
                    val _cursorIndexOfWordOffset: Int = getColumnIndexOrThrow(_cursor, "word_offset")
                    val _cursorIndexOfByteLocation: Int = getColumnIndexOrThrow(_cursor, "byte_location")
                    // The list is sized from the row count, so an empty result returns an empty
                    // list rather than null.
                    val _result: MutableList<RelatedContentItem> = ArrayList<RelatedContentItem>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: RelatedContentItem
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSubitemId: String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpRefId: String
                        _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
                        val _tmpLabelHtml: String
                        _tmpLabelHtml = _cursor.getString(_cursorIndexOfLabelHtml)
                        val _tmpOriginId: String
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId)
                        val _tmpContentHtml: String
                        _tmpContentHtml = _cursor.getString(_cursorIndexOfContentHtml)
                        val _tmpWordOffset: Int
                        _tmpWordOffset = _cursor.getInt(_cursorIndexOfWordOffset)
                        val _tmpByteLocation: Int
                        _tmpByteLocation = _cursor.getInt(_cursorIndexOfByteLocation)
                        // Arguments are passed by position and must follow the order of
                        // RelatedContentItem's constructor, with word_offset before byte_location.
                        _item =
                            RelatedContentItem(RelatedContentItemId(_tmpId),SubitemId(_tmpSubitemId),_tmpRefId,_tmpLabelHtml,_tmpOriginId,_tmpContentHtml,_tmpWordOffset,_tmpByteLocation)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs on success and on any exception, so the cursor is closed and the
                    // statement released after exactly one call in list mode.
                    _cursor.close()
                    _statement.release()
                }
            }
            else -> {
                val _cursor: Cursor = query(dao.__db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitem_id")
                    val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
                    val _cursorIndexOfLabelHtml: Int = getColumnIndexOrThrow(_cursor, "label_html")
                    val _cursorIndexOfOriginId: Int = getColumnIndexOrThrow(_cursor, "origin_id")
                    val _cursorIndexOfContentHtml: Int = getColumnIndexOrThrow(_cursor, "content_html")
                    val _cursorIndexOfWordOffset: Int = getColumnIndexOrThrow(_cursor, "word_offset")
                    val _cursorIndexOfByteLocation: Int = getColumnIndexOrThrow(_cursor, "byte_location")
                    val _result: RelatedContentItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSubitemId: String
                        _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                        val _tmpRefId: String
                        _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
                        val _tmpLabelHtml: String
                        _tmpLabelHtml = _cursor.getString(_cursorIndexOfLabelHtml)
                        val _tmpOriginId: String
                        _tmpOriginId = _cursor.getString(_cursorIndexOfOriginId)
                        val _tmpContentHtml: String
                        _tmpContentHtml = _cursor.getString(_cursorIndexOfContentHtml)
                        val _tmpWordOffset: Int
                        _tmpWordOffset = _cursor.getInt(_cursorIndexOfWordOffset)
                        val _tmpByteLocation: Int
                        _tmpByteLocation = _cursor.getInt(_cursorIndexOfByteLocation)
                        _result =
                            RelatedContentItem(RelatedContentItemId(_tmpId),SubitemId(_tmpSubitemId),_tmpRefId,_tmpLabelHtml,_tmpOriginId,_tmpContentHtml,_tmpWordOffset,_tmpByteLocation)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Only the cursor is closed here; the statement stays bound so it can be
                    // released later by finalize().
                    _cursor.close()
                }
            }
        }
    }

    /**
     * Runs at garbage collection; kind 1 releases the statement here, kind 0 has already released
     * it in call(), and any other kind is not released by this method.
     */
    protected fun finalize() {
        when (kind) {
            1 -> _statement.release()
        }
    }
}
