/*
 * Runs one of several SQL statements keyed on an audio asset id against a Room SQLite connection,
 * with the statement chosen by an integer fixed at construction. An instance is a function from
 * connection to result, so a caller such as DownloadedAudioDao_Impl.deleteByAudioId hands it to
 * performSuspending, which supplies the connection and returns the untyped result for the caller
 * to cast. Every branch prepares its statement, binds the id as parameter 1, steps, and closes the
 * statement in finally, even when binding or stepping throws.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId

/**
 * Queries by audio id; [queryKind] picks the query:
 * 0 and 2 = exists check, 1 = delete (returns changed rows), otherwise the queued Android download id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioAudioIdQuery(
    private val audioId: AudioAssetId?,
    private val queryKind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (queryKind) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM DownloadedAudio WHERE audioId = ?")
                try {
                    // A null audioId binds NULL, and audioId = NULL is never true in SQL, so the
                    // count is 0 and the result is false.
                    val _tmp: String? = audioId?.value
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // count(1) always yields one row, so any positive count becomes true: for
                    // example, 3 gives true and 0 gives false.
                    val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM DownloadedAudio WHERE audioId = ?")
                try {
                    val _tmp: String? = audioId?.value
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // step runs the delete, and getTotalChangedRows then reads how many rows it
                    // removed on this same connection, for example 2 when two rows shared the id.
                    _stmt.step()
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val _stmt: SQLiteStatement = _connection.prepare("SELECT count(1) FROM DownloadedAudio WHERE audioId = ?")
                try {
                    val _tmp: String? = audioId?.value
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    val _result: Boolean = if (_stmt.step()) _stmt.getLong(0).toInt() != 0 else false
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _stmt: SQLiteStatement = _connection.prepare("SELECT androidDownloadId FROM DownloadQueueItem WHERE audioId = ?")
                // Stays null when no queue row matches, or when the matching row's
                // androidDownloadId is NULL.
                var _result: AndroidDownloadId? = null
                try {
                    val _tmp: String? = audioId?.value
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // Only the first matching row is read, and with no ORDER BY, SQLite decides
                    // which row that is when several share the audioId.
                    if (_stmt.step()) {
                        val _tmp_1: Long? = if (_stmt.isNull(0)) null else _stmt.getLong(0)
                        if (_tmp_1 != null) {
                            _result = AndroidDownloadId(_tmp_1)
                        }
                    }
                } finally {
                    _stmt.close()
                }
                return _result
            }
        }
    }
}
