/*
 * Runs single-parameter SQL on a SQLiteConnection, choosing both the statement and the result type
 * from classId. One class thus serves DownloadedVideoDao_Impl's delete, count and find calls, both
 * inside performSuspending and inside a Flow. Each branch prepares its statement, binds the video
 * id at index 1 (NULL when id is null), steps once, maps the first row if there is one, and closes
 * the statement in a finally block. Results come back as Any? and the caller casts them, so each
 * classId fixes a result type: Int changed rows, String?, Boolean, Int, DownloadedVideo? or
 * AndroidDownloadId?.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedvideo

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadedVideoId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

// Runs one of the video queries, selected by classId, with id bound as the only argument.
public final class ExternalSyntheticLambda0(
    private val id: VideoAssetId?,
    private val classId: Int,
) : Function1<SQLiteConnection, Any?> {
    public override fun invoke(_connection: SQLiteConnection): Any? = when (classId) {
        0 -> {
            // A NULL binding makes videoId = ? match no row, because a comparison with NULL is
            // never true in SQL; a null id therefore deletes nothing and yields 0.
            val _sql: String = "DELETE FROM DownloadedVideo WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                _stmt.step()
                // Reads the rows changed by the DELETE just stepped; three rows sharing the video
                // give 3.
                getTotalChangedRows(_connection)
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws;
                // every branch below does the same.
                _stmt.close()
            }
        }
        1 -> {
            // This branch reads the AssociatedVideo table rather than DownloadedVideo, and it
            // forces id non-null with !!, so a null id throws NullPointerException before the
            // statement is stepped.
            val _sql: String = "SELECT title FROM AssociatedVideo WHERE id = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argid: String? = id!!.value
                if (_argid == null) _stmt.bindNull(1) else _stmt.bindText(1, _argid)
                // No row and a NULL title both give null, so a caller cannot tell them apart.
                if (_stmt.step()) {
                    val _result: String?
                    if (_stmt.isNull(0)) {
                        _result = null
                    } else {
                        _result = _stmt.getText(0)
                    }
                    _result
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }
        2 -> {
            // Runs the same count as classId 3 but reduces it to a Boolean: a count of 2 gives
            // true and 0 gives false.
            val _sql: String = "SELECT count(1) FROM DownloadedVideo WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                val _result: Boolean
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp != 0
                } else {
                    // count(1) always yields one row, so this false branch is only a fallback.
                    _result = false
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            // Backs countByVideoId and countByVideoIdFlow and returns the raw count, using 0 if
            // the step produces no row.
            val _sql: String = "SELECT count(1) FROM DownloadedVideo WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        4 -> {
            // With SELECT *, the column order comes from the table definition, so indexes are
            // looked up by name; getColumnIndexOrThrow throws if any named column is absent.
            val _sql: String = "SELECT * FROM DownloadedVideo WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
                val _result: DownloadedVideo?
                if (_stmt.step()) {
                    val _tmp: DownloadedVideoId?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmp = null
                    } else {
                        val _tmpStringId: String
                        _tmpStringId = _stmt.getText(_columnIndexOfId)
                        _tmp = DownloadedVideoId(_tmpStringId)
                    }
                    // Each required column is read as nullable and then checked, so a NULL id,
                    // locale, itemId or subitemId throws IllegalStateException through error().
                    val _tmp_0_: DownloadedVideoId = _tmp
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedVideoId', but it was NULL.")
                    val _tmp_1: LocaleIso3?
                    if (_stmt.isNull(_columnIndexOfLocale)) {
                        _tmp_1 = null
                    } else {
                        val _tmpStringValue: String
                        _tmpStringValue = _stmt.getText(_columnIndexOfLocale)
                        _tmp_1 = LocaleIso3(_tmpStringValue)
                    }
                    val _tmp_3_: LocaleIso3 = _tmp_1
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                    val _tmp_4: ItemId?
                    if (_stmt.isNull(_columnIndexOfItemId)) {
                        _tmp_4 = null
                    } else {
                        val _tmpStringId_0: String
                        _tmpStringId_0 = _stmt.getText(_columnIndexOfItemId)
                        _tmp_4 = ItemId(_tmpStringId_0)
                    }
                    val _tmp_6_: ItemId = _tmp_4
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                    val _tmp_7: SubitemId?
                    if (_stmt.isNull(_columnIndexOfSubitemId)) {
                        _tmp_7 = null
                    } else {
                        val _tmpStringId_1: String
                        _tmpStringId_1 = _stmt.getText(_columnIndexOfSubitemId)
                        _tmp_7 = SubitemId(_tmpStringId_1)
                    }
                    val _tmp_9_: SubitemId = _tmp_7
                        ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                    val _tmp_10: VideoAssetId?
                    if (_stmt.isNull(_columnIndexOfVideoId)) {
                        _tmp_10 = null
                    } else {
                        val _tmpStringId_2: String
                        _tmpStringId_2 = _stmt.getText(_columnIndexOfVideoId)
                        _tmp_10 =
                            (if (_tmpStringId_2.isBlank()) {
                                null
                            } else {
                                VideoAssetId(_tmpStringId_2)
                            })
                    }
                    val _tmp_14_: VideoAssetId = _tmp_10
                        ?: error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpLastAccessed: Instant?
                    if (_stmt.isNull(_columnIndexOfLastAccessed)) {
                        _tmpLastAccessed = null
                    } else {
                        val _tmp_15: String
                        _tmp_15 = _stmt.getText(_columnIndexOfLastAccessed)
                        // lastAccessed stays optional: NULL or blank text gives null, and any
                        // other text goes to Instant.parse, which throws on text that is not an
                        // ISO-8601 instant.
                        _tmpLastAccessed =
                            (if (_tmp_15.isBlank()) {
                                null
                            } else {
                                Instant.parse(_tmp_15)
                            })
                    }
                    _result =
                        DownloadedVideo(_tmp_0_, _tmp_3_, _tmp_6_, _tmp_9_, _tmp_14_, _tmpTitle, _tmpSize, _tmpLastAccessed)
                } else {
                    // No matching row gives null, which findByVideoId passes on unchanged.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        5 -> {
            // Reads the video's Android download id from DownloadQueueItem; a missing row or a
            // NULL column gives null, and otherwise the Long is wrapped in AndroidDownloadId.
            val _sql: String = "SELECT androidDownloadId FROM DownloadQueueItem WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                val _result: AndroidDownloadId?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    if (_tmp != null) {
                        _result = AndroidDownloadId(_tmp)
                    } else {
                        _result = null
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // This branch repeats the classId 5 query, so any classId outside 0 to 5, such as 6 or
            // -1, also returns an AndroidDownloadId?.
            val _sql: String = "SELECT androidDownloadId FROM DownloadQueueItem WHERE videoId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _argvideoId: String? = when {
                    id == null -> null
                    else -> id.value
                }
                if (_argvideoId == null) _stmt.bindNull(1) else _stmt.bindText(1, _argvideoId)
                val _result: AndroidDownloadId?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    if (_tmp != null) {
                        _result = AndroidDownloadId(_tmp)
                    } else {
                        _result = null
                    }
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
