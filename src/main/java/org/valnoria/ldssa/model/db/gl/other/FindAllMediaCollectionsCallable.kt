/*
 * Reads Room query results into model objects on whatever thread invokes call. Each reader opens a
 * cursor from dao.__db with the held statement and walks it row by row. It turns text columns into
 * enums through the DAO's converters and closes the cursor in a finally block. Collection rows
 * become DownloadedMediaCollection; item rows become DownloadedMediaItem, read either by fixed
 * column position or by column name. The statement is kept for the object's lifetime, so call may
 * be repeated.
 */
package org.valnoria.ldssa.model.db.gl.other

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType

// Runs one DAO query; queryKind selects which row shape is read from the cursor
public class FindAllMediaCollectionsCallable(
    val dao: DownloadedMediaCollectionDao_Impl,
    val _statement: RoomSQLiteQuery,
    val queryKind: Int,
) : Callable<List<Any>> {

    /**
     * Kinds 1 and 2 share the positional reader, while 3 and every unlisted value, including
     * negatives, use the name-based reader; e.g. queryKind 7 reads items by name. The result is
     * typed List<Any>, so callers must cast to the element type that matches the kind they passed.
     */
    override fun call(): List<Any> {
        return when (queryKind) {
            0 -> readCollections()
            1 -> readItemsByPosition()
            2 -> readItemsByPosition()
            3 -> readItemsByName()
            else -> readItemsByName()
        }
    }

    private fun readCollections(): List<DownloadedMediaCollection> {
        // Any exception from a converter still reaches the finally below, so the cursor is closed
        // on failure as well as success.
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
            // Presized to the row count so adding rows does not grow the list.
            val _result: MutableList<DownloadedMediaCollection> =
                ArrayList<DownloadedMediaCollection>(_cursor.getCount())
            // moveToNext returns false once past the last row, so an empty result yields an empty
            // list.
            while (_cursor.moveToNext()) {
                val _item: DownloadedMediaCollection
                val _tmpItemId: String
                // Columns are read by position, so the query must select itemId, count, size,
                // title, audioType and locale in exactly this order.
                _tmpItemId = _cursor.getString(0)
                val _tmpItemCount: Long
                _tmpItemCount = _cursor.getLong(1)
                val _tmpTotalSize: Long
                _tmpTotalSize = _cursor.getLong(2)
                val _tmpTitle: String
                _tmpTitle = _cursor.getString(3)
                val _tmpAudioType: AudioPlaybackVoiceType
                _tmpAudioType = dao.__AudioPlaybackVoiceType_stringToEnum(_cursor.getString(4))
                // A NULL locale stays null; LocaleIso3 is only built for present values in the let
                // below.
                val _tmpLocale: String?
                if (_cursor.isNull(5)) {
                    _tmpLocale = null
                } else {
                    _tmpLocale = _cursor.getString(5)
                }
                // Only itemId and locale are wrapped in inline value types; count, size and title
                // are stored as read.
                _item = DownloadedMediaCollection(
                    ItemId(_tmpItemId),
                    _tmpItemCount,
                    _tmpTotalSize,
                    _tmpTitle,
                    _tmpAudioType,
                    _tmpLocale?.let { LocaleIso3(it) }
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Expects nine columns in fixed order: locale, itemId, subitemId, mediaType, title, size,
     * audioType, audioId, videoId. A query that reorders them would misassign values, and it
     * raises no error unless an enum column receives unknown text.
     */
    private fun readItemsByPosition(): List<DownloadedMediaItem> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
            val _result: MutableList<DownloadedMediaItem> = ArrayList<DownloadedMediaItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpLocale: String = _cursor.getString(0)
                val _tmpItemId: String = _cursor.getString(1)
                val _tmpSubitemId: String = _cursor.getString(2)
                // Unknown media type text throws here, so one bad row fails the entire result
                // rather than being skipped.
                val _tmpMediaType: ItemMediaType = dao.__ItemMediaType_stringToEnum(_cursor.getString(3))
                val _tmpTitle: String = _cursor.getString(4)
                val _tmpSize: Long = _cursor.getLong(5)
                val _tmpAudioType: AudioPlaybackVoiceType =
                    dao.__AudioPlaybackVoiceType_stringToEnum(_cursor.getString(6))
                // Only audioId and videoId are null-checked; the other columns are read directly
                // as strings and longs.
                val _tmpAudioId: String?
                if (_cursor.isNull(7)) {
                    _tmpAudioId = null
                } else {
                    _tmpAudioId = _cursor.getString(7)
                }
                val _tmpVideoId: String?
                if (_cursor.isNull(8)) {
                    _tmpVideoId = null
                } else {
                    _tmpVideoId = _cursor.getString(8)
                }
                _result.add(
                    DownloadedMediaItem(
                        _tmpLocale,
                        _tmpItemId,
                        _tmpSubitemId,
                        _tmpMediaType,
                        _tmpTitle,
                        _tmpSize,
                        _tmpAudioType,
                        _tmpAudioId,
                        _tmpVideoId
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Unlike the positional reader, column order in the query does not matter, only the names.
     * Each index is looked up once before the loop, not per row.
     */
    private fun readItemsByName(): List<DownloadedMediaItem> {
        val _cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
            val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _cursorIndexOfItemId: Int = getColumnIndexOrThrow(_cursor, "itemId")
            val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(_cursor, "subitemId")
            val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "mediaType")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfAudioType: Int = getColumnIndexOrThrow(_cursor, "audioType")
            val _cursorIndexOfAudioId: Int = getColumnIndexOrThrow(_cursor, "audioId")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _result: MutableList<DownloadedMediaItem> = ArrayList<DownloadedMediaItem>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                // Row values are then read exactly as in the positional reader, using the resolved
                // indices.
                val _tmpLocale: String = _cursor.getString(_cursorIndexOfLocale)
                val _tmpItemId: String = _cursor.getString(_cursorIndexOfItemId)
                val _tmpSubitemId: String = _cursor.getString(_cursorIndexOfSubitemId)
                val _tmpMediaType: ItemMediaType =
                    dao.__ItemMediaType_stringToEnum(_cursor.getString(_cursorIndexOfMediaType))
                val _tmpTitle: String = _cursor.getString(_cursorIndexOfTitle)
                val _tmpSize: Long = _cursor.getLong(_cursorIndexOfSize)
                val _tmpAudioType: AudioPlaybackVoiceType =
                    dao.__AudioPlaybackVoiceType_stringToEnum(_cursor.getString(_cursorIndexOfAudioType))
                val _tmpAudioId: String?
                if (_cursor.isNull(_cursorIndexOfAudioId)) {
                    _tmpAudioId = null
                } else {
                    _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId)
                }
                val _tmpVideoId: String?
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
                }
                _result.add(
                    DownloadedMediaItem(
                        _tmpLocale,
                        _tmpItemId,
                        _tmpSubitemId,
                        _tmpMediaType,
                        _tmpTitle,
                        _tmpSize,
                        _tmpAudioType,
                        _tmpAudioId,
                        _tmpVideoId
                    )
                )
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * The statement is released only here, at finalization, not after call returns. This lets the
     * same instance run call again with the statement still usable.
     */
    protected fun finalize() {
        _statement.release()
    }
}
