/*
 * Runs one prepared query and turns every row into a DownloadedVideo, keeping cursor order.
 * Columns are found by name before the loop, so the query may list them in any order but must
 * return all eight. Each row's lastAccessed text is turned back into an OffsetDateTime. The
 * finally block closes the cursor and releases the query, so each instance should be called only
 * once; ScalarBooleanCallable and ScalarLongCallable instead keep their query until they are
 * collected.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable

internal class FindAllDownloadedVideosCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<List<DownloadedVideo>> {
    override fun call(): List<DownloadedVideo> {
        // This method owns the cursor opened here, and the finally block closes it whether the
        // call succeeds or fails.
        val _cursor: Cursor = Trace.query(__db, statement, false)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
            val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfLastAccessed: Int = getColumnIndexOrThrow(_cursor, "lastAccessed")
            // Sized to the row count up front; a query with no rows returns an empty list, not
            // null.
            val _result: MutableList<DownloadedVideo> = ArrayList<DownloadedVideo>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: DownloadedVideo
                val _tmpId: String
                _tmpId = _cursor.getString(_cursorIndexOfId)
                val _tmpLocale: String
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale)
                val _tmpItemId: String
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId)
                val _tmpSubitemId: String
                _tmpSubitemId = _cursor.getString(_cursorIndexOfSubitemId)
                val _tmpVideoId: String
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
                val _tmpTitle: String
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                val _tmpSize: Long
                _tmpSize = _cursor.getLong(_cursorIndexOfSize)
                val _tmpLastAccessed: OffsetDateTime?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLastAccessed)
                }
                // SQL NULL, empty text and the literal text null all give a null lastAccessed; any
                // other text must parse as an offset date-time.
                if (_tmp == null || _tmp.isEmpty() || _tmp == "null") {
                    _tmpLastAccessed = null
                } else {
                    try {
                        _tmpLastAccessed = OffsetDateTime.parse(_tmp)
                    } catch (e: Exception) {
                        // One unparsable row aborts the whole call with no partial list, and the
                        // finally block still closes the cursor and releases the query.
                        throw IllegalArgumentException("""Cannot parse date text: $_tmp""", e)
                    }
                }
                _item = DownloadedVideo(_tmpId,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpVideoId,_tmpTitle,_tmpSize,_tmpLastAccessed)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
