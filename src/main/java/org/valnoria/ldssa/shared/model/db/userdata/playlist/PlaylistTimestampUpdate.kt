/*
 * Writes one timestamp column of a single Playlist row and sets the matching dirty flag, as a
 * function that Room runs on a connection. PlaylistDao_Impl passes classId 0 from updateModified
 * and 1 from updateLastUsed.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.domain.PlaylistId

/**
 * Stores [timestamp] as lastModified (classId 0) or lastUsed (otherwise) and flags the row dirty.
 */
@OptIn(ExperimentalTime::class)
class PlaylistTimestampUpdate(
    private val timestamp: Instant?,
    private val playlistId: PlaylistId,
    private val classId: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        // Any classId other than 0 takes the lastUsed branch.
        when (classId) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "UPDATE Playlist SET lastModified = ?, dirty = 1 WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    // The Instant is stored as its ISO-8601 text, the form that readers turn back
                    // into an Instant with Instant.parse.
                    val _tmpInput: String? = timestamp?.toString()
                    if (_tmpInput == null) {
                        // A null timestamp stores NULL. For lastModified, that makes
                        // PlaylistIdQuery case 1 fail when it reads the row back.
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpInput)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, playlistId.value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // This branch sets lastUsedDirty rather than dirty, so a usage change stays
                // separate from content edits.
                val _stmt: SQLiteStatement = _connection.prepare(
                    "UPDATE Playlist SET lastUsed = ?, lastUsedDirty = 1 WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    val _tmpInput: String? = timestamp?.toString()
                    if (_tmpInput == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpInput)
                    }
                    _argIndex = 2
                    _stmt.bindText(_argIndex, playlistId.value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
