/*
 * Runs one of three statements keyed by a playlist share key, as a function that Room runs on a
 * connection. Case 0 looks up a Playlist id, case 1 deletes Playlist rows, and any other classId
 * looks up a SharedWithMe id. PlaylistDao_Impl passes 1 from deleteByShareKey. A null key is bound
 * as SQL NULL. Because "shareKey = NULL" never matches in SQL, a null key finds nothing and
 * deletes nothing.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId

/**
 * Runs one of several share-key based statements; [classId] selects which.
 */
class ShareKeyQuery(
    private val classId: Int,
    private val shareKey: ShareKey?
) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any? {
        when (classId) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT id FROM Playlist WHERE shareKey = ?"
                )
                try {
                    val _argIndex: Int = 1
                    // A null key binds NULL, which matches no row.
                    val _tmpInput: String? = shareKey?.value
                    if (_tmpInput == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpInput)
                    }
                    // Only the first matching row is read. Without ORDER BY, the row chosen among
                    // several with the same key is not fixed.
                    val _stepResult: Boolean = _stmt.step()
                    if (_stepResult) {
                        val _result: PlaylistId?
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            val _tmpKotlinValue: String
                            _tmpKotlinValue = _stmt.getText(0)
                            _result = _tmpKotlinValue?.let {
                                PlaylistId(_tmpKotlinValue
                                )
                            }
                        }
                        // No match and a NULL id both return null.
                        return _result
                    } else {
                        return null
                    }
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "DELETE FROM Playlist WHERE shareKey = ?"
                )
                try {
                    val _argIndex: Int = 1
                    val _tmpInput: String? = shareKey?.value
                    if (_tmpInput == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpInput)
                    }
                    _stmt.step()
                    // Returns the number of Playlist rows the DELETE removed. For example, two
                    // rows sharing the key give 2, and a null key gives 0.
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Looks in the SharedWithMe table instead of Playlist, and returns its id type or
                // null when nothing matches.
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT id FROM SharedWithMe WHERE shareKey = ?"
                )
                try {
                    val _argIndex: Int = 1
                    val _tmpInput: String? = shareKey?.value
                    if (_tmpInput == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpInput)
                    }
                    val _stepResult: Boolean = _stmt.step()
                    if (_stepResult) {
                        val _result: SharedWithMeId?
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            val _tmpKotlinValue: String
                            _tmpKotlinValue = _stmt.getText(0)
                            _result = _tmpKotlinValue?.let {
                                SharedWithMeId(_tmpKotlinValue
                                )
                            }
                        }
                        return _result
                    } else {
                        return null
                    }
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
