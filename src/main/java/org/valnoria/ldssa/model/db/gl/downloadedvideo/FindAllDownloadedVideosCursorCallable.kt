/*
 * Maps all rows of one prepared query into a list of DownloadedVideo, in the order the cursor
 * yields them, with the same column handling as FindAllDownloadedVideosCallable. Column indices
 * are resolved by name once and then reused on every row. After the call the cursor is closed and
 * the query is released, so this instance should not be run again with that query.
 */
package org.valnoria.ldssa.model.db.gl.downloadedvideo

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable

internal class FindAllDownloadedVideosCursorCallable(
    private val `__db`: RoomDatabase,
    private val statement: RoomSQLiteQuery,
) : Callable<List<DownloadedVideo>> {
    override fun call(): List<DownloadedVideo> {
        val _cursor: Cursor = Trace.query(__db, statement, false)
        try {
            // Because columns are looked up by name here, the SELECT may return them in any order.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
            val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfLastAccessed: Int = getColumnIndexOrThrow(_cursor, "lastAccessed")
            // Presized from the row count; zero rows give an empty list.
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
                // size is read as a Long, matching the bindLong used when the row is written.
                _tmpSize = _cursor.getLong(_cursorIndexOfSize)
                val _tmpLastAccessed: OffsetDateTime?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLastAccessed)
                }
                // Three stored forms count as absent: SQL NULL, empty text and the text null.
                // Everything else goes to OffsetDateTime.parse.
                if (_tmp == null || _tmp.isEmpty() || _tmp == "null") {
                    _tmpLastAccessed = null
                } else {
                    try {
                        _tmpLastAccessed = OffsetDateTime.parse(_tmp)
                    } catch (e: Exception) {
                        // A parse failure is rethrown as an IllegalArgumentException that carries
                        // the bad text, and it ends the whole call.
                        throw IllegalArgumentException("""Cannot parse date text: $_tmp""", e)
                    }
                }
                _item =
                    DownloadedVideo(_tmpId,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpVideoId,_tmpTitle,_tmpSize,_tmpLastAccessed)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed first and then the query is handed back; both steps run even
            // when mapping throws.
            _cursor.close()
            statement.release()
        }
    }
}
