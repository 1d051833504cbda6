/*
 * Reads at most one DownloadedVideo from a prepared query. Only the first row is mapped, any
 * further rows are ignored, and an empty result gives null. Columns are located by name, and
 * lastAccessed is parsed back from text the same way as in the list callables. The cursor is
 * closed and the query released when the call ends, so each instance serves a single call.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable

internal class FindFirstDownloadedVideoCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<DownloadedVideo?> {
    override fun call(): DownloadedVideo? {
        val _cursor: Cursor = Trace.query(__db, statement, false)
        try {
            // These indices are looked up even when the cursor turns out to be empty.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
            val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfLastAccessed: Int = getColumnIndexOrThrow(_cursor, "lastAccessed")
            val _result: DownloadedVideo?
            if (_cursor.moveToFirst()) {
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
                // SQL NULL, empty text or the text null give no lastAccessed; any other text must
                // be a valid offset date-time.
                if (_tmp == null || _tmp.isEmpty() || _tmp == "null") {
                    _tmpLastAccessed = null
                } else {
                    try {
                        _tmpLastAccessed = OffsetDateTime.parse(_tmp)
                    } catch (e: Exception) {
                        // A bad date throws instead of returning null, so a caller cannot mistake
                        // it for a missing row.
                        throw IllegalArgumentException("Cannot parse date text: ".plus(_tmp), e)
                    }
                }
                _result = DownloadedVideo(_tmpId,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpVideoId,_tmpTitle,_tmpSize,_tmpLastAccessed)
            } else {
                // This is the only path on which the method returns null.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            statement.release()
        }
    }
}
