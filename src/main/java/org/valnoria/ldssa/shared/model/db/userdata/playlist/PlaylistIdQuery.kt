/*
 * Turns one playlist id and a case number into a function over a SQLiteConnection that Room's
 * performSuspending or createFlow can run. invoke switches on classId, prepares one SQL statement,
 * binds the id as parameter 1, steps it, converts the columns, and closes the statement in a
 * finally block. Each case returns a different type through Any?, and the caller casts it.
 * PlaylistDao_Impl uses 1 for selectById and findByIdFlow, 2 for deleteById, 3 and 7 for the share
 * type, 4 for the title and 6 for the share key. Cases 9 to 13 and the fallback read or change
 * PlaylistItem rows instead of Playlist rows.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType

/**
 * Runs one of several playlist-id based statements; [classId] selects which.
 */
@OptIn(ExperimentalTime::class)
class PlaylistIdQuery(
    private val playlistId: PlaylistId,
    private val classId: Int
) : (SQLiteConnection) -> Any? {

    // The second argument is ignored.
    constructor(playlistId: PlaylistId, unused: Any?, classId: Int) : this(playlistId, classId)

    /**
     * Backs classId 13. It collects at most four distinct image asset ids from the playlist's
     * items, in ascending item position. The SQL already drops NULL ids, so the error branch below
     * is reached only when a stored id is blank or whitespace. A playlist with no imaged items
     * gives an empty list.
     */
    private fun queryPlaylistItems(_connection: SQLiteConnection): MutableList<ImageAssetId> {
        // The statement is prepared for each call and owned by this method. The finally block
        // closes it whether the method returns or throws.
        val _stmt: SQLiteStatement = _connection.prepare(
            "SELECT DISTINCT imageAssetId FROM PlaylistItem WHERE playlistId = ? AND imageAssetId IS NOT NULL ORDER BY position ASC LIMIT 4"
        )
        try {
            val _argIndex: Int = 1
            // The wrapped id's raw text fills the single playlistId placeholder.
            _stmt.bindText(_argIndex, playlistId.value)
            val _result: MutableList<ImageAssetId> = mutableListOf()
            // Each step moves to the next row. The loop ends when step returns false, so no
            // matching rows leave the list empty.
            while (_stmt.step()) {
                val _item: ImageAssetId
                val _tmpText: String?
                if (_stmt.isNull(0)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(0)
                }
                val _tmp: ImageAssetId?
                if (_tmpText != null) {
                    // Blank text counts as missing. For example, a stored "  " becomes null here
                    // and then fails the non-null check below.
                    if (_tmpText.isBlank()) {
                        _tmp = null
                    } else {
                        _tmp = ImageAssetId(_tmpText)
                    }
                } else {
                    _tmp = null
                }
                if (_tmp == null) {
                    // error throws IllegalStateException, which aborts the whole read. Ids
                    // gathered so far are dropped, and the finally block still closes the
                    // statement.
                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
                } else {
                    _item = _tmp
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Room calls this with the connection that the caller's performSuspending or createFlow
     * provides. The declared result is Any? because every case yields its own type, so the caller
     * must cast to the type that matches the classId it passed.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        // Every branch is self-contained: prepare, bind, step, convert, close. To add a case, pick
        // a number not yet handled here, or it falls into the else branch, and cast its result
        // correctly in the DAO.
        return when (classId) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "UPDATE Playlist SET dirty = ? WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    // dirty is bound as the integer 1, the form that the readers below test with
                    // != 0.
                    _stmt.bindLong(_argIndex, 1L)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, playlistId.value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Case 0 yields Unit after the statement closes. It does not report changed rows,
                // so an id with no matching row passes without notice.
                Unit
            }
            1 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT * FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    // Column positions are looked up by name once, before stepping. The mapping
                    // therefore does not depend on the column order of SELECT *, and a missing
                    // column throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPos: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfShareKey: Int = getColumnIndexOrThrow(_stmt, "shareKey")
                    val _columnIndexOfShareType: Int = getColumnIndexOrThrow(_stmt, "shareType")
                    val _columnIndexOfCreatedByApp: Int = getColumnIndexOrThrow(_stmt, "createdByApp")
                    val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
                    val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                    val _columnIndexOfLastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
                    val _columnIndexOfLastUsedDirty: Int = getColumnIndexOrThrow(_stmt, "lastUsedDirty")
                    val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
                    val _result: PlaylistEntity?
                    if (_stmt.step()) {
                        val _tmpId: PlaylistId?
                        val _tmpKotlinValue: String
                        _tmpKotlinValue = _stmt.getText(_columnIndexOfId)
                        _tmpId = PlaylistId(_tmpKotlinValue
                        )
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                        }
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpDescription: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        }
                        val _tmpPosition: Int
                        // position is read as a 64-bit integer and narrowed with toInt, so only
                        // values in Int range come back unchanged.
                        _tmpPosition = _stmt.getLong(_columnIndexOfPos).toInt()
                        val _tmpShareKey: ShareKey?
                        if (_stmt.isNull(_columnIndexOfShareKey)) {
                            _tmpShareKey = null
                        } else {
                            val _tmpKotlinValue_1: String
                            _tmpKotlinValue_1 = _stmt.getText(_columnIndexOfShareKey)
                            _tmpShareKey = ShareKey(_tmpKotlinValue_1
                            )
                        }
                        val _tmpShareType: ShareType
                        // Conversion uses PlaylistDao_Impl's converter. For example, "PERSONAL"
                        // gives ShareType.PERSONAL, and text it does not know throws
                        // IllegalArgumentException.
                        _tmpShareType = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(_columnIndexOfShareType))
                        val _tmpCreatedByApp: String
                        _tmpCreatedByApp = _stmt.getText(_columnIndexOfCreatedByApp)
                        val _tmpCreated: Instant
                        val _tmpText: String?
                        if (_stmt.isNull(_columnIndexOfCreated)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_columnIndexOfCreated)
                        }
                        val _tmp_1: Instant?
                        if (_tmpText != null) {
                            if (_tmpText.isBlank()) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = Instant.parse(_tmpText)
                            }
                        } else {
                            _tmp_1 = null
                        }
                        if (_tmp_1 == null) {
                            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        } else {
                            _tmpCreated = _tmp_1
                        }
                        val _tmpLastModified: Instant
                        val _tmpText_1: String?
                        if (_stmt.isNull(_columnIndexOfLastModified)) {
                            _tmpText_1 = null
                        } else {
                            _tmpText_1 = _stmt.getText(_columnIndexOfLastModified)
                        }
                        val _tmp_2: Instant?
                        if (_tmpText_1 != null) {
                            if (_tmpText_1.isBlank()) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = Instant.parse(_tmpText_1)
                            }
                        } else {
                            _tmp_2 = null
                        }
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                        } else {
                            _tmpLastModified = _tmp_2
                        }
                        val _tmpLastUsed: Instant?
                        val _tmpText_2: String?
                        if (_stmt.isNull(_columnIndexOfLastUsed)) {
                            _tmpText_2 = null
                        } else {
                            _tmpText_2 = _stmt.getText(_columnIndexOfLastUsed)
                        }
                        val _tmp_3: Instant?
                        if (_tmpText_2 != null) {
                            if (_tmpText_2.isBlank()) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = Instant.parse(_tmpText_2)
                            }
                        } else {
                            _tmp_3 = null
                        }
                        _tmpLastUsed = _tmp_3
                        val _tmpStatus: AnnotationStatusType
                        _tmpStatus = PlaylistDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                        val _tmpDirty: Boolean
                        val _tmp_4: Int
                        // Flags are stored as integers. Any non-zero value reads as true, so 2
                        // gives true and 0 gives false. The same holds for the two flags below.
                        _tmp_4 = _stmt.getLong(_columnIndexOfDirty).toInt()
                        _tmpDirty = _tmp_4 != 0
                        val _tmpLastUsedDirty: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfLastUsedDirty).toInt()
                        _tmpLastUsedDirty = _tmp_5 != 0
                        val _tmpSyncedToServer: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                        _tmpSyncedToServer = _tmp_6 != 0
                        // The arguments are positional, so their order must follow
                        // PlaylistEntity's constructor. Swapping values of the same type, such as
                        // title and description or the three Booleans, would still compile.
                        _result =
                            PlaylistEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpPosition,_tmpShareKey,_tmpShareType,_tmpCreatedByApp,_tmpCreated,_tmpLastModified,_tmpLastUsed,_tmpStatus,_tmpDirty,_tmpLastUsedDirty,_tmpSyncedToServer)
                    } else {
                        // With no row for the id, selectById returns null and findByIdFlow emits
                        // null.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Backs deleteById.
            2 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "DELETE FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    _stmt.step()
                    // Returns the changed-row count read from the connection after the step. It is
                    // 1 when the row existed and 0 for an unknown id, and deleteById casts it to
                    // Int.
                    return getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            // Backs selectShareTypeById. Null covers both a missing row and a NULL column, so
            // callers cannot tell the two apart.
            3 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT shareType FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: ShareType?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(0))
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Backs selectTitleByPlaylistId. It yields null when the row is missing or its title
            // is NULL.
            4 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT title FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: String?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getText(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Runs the same SQL and conversion as case 4, so both numbers give the same result for
            // the same id.
            5 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT title FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: String?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getText(0)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Backs getPlaylistShareKey. A missing row and a NULL shareKey both give null.
            // Otherwise the text is wrapped in ShareKey unchanged, blank included.
            6 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT shareKey FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: ShareKey?
                    if (_stmt.step()) {
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
                        }
                        _result = _tmp?.let { ShareKey(it) }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Backs selectSharedTypeByPlaylistId and behaves exactly like case 3.
            7 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT shareType FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: ShareType?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = PlaylistDao_Impl.__ShareType_stringToEnum(_stmt.getText(0))
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Gives a three-way answer: null when the row is missing or the column is NULL,
            // otherwise true for any non-zero value.
            8 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT syncedToServer FROM Playlist WHERE id = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: Boolean?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp?.let { it != 0 }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Counts the playlist's items. count(1) always returns one row, so the 0 fallback
            // covers only a step that returns false.
            9 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT count(1) FROM PlaylistItem WHERE playlistId = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: Int
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Gives the next free item position. Positions 0, 1 and 4 give 5. With no items, max
            // is NULL and NULL + 1 stays NULL, so the result is null and the caller must choose
            // the first position itself.
            10 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT max(position) + 1 FROM PlaylistItem WHERE playlistId = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _result: Int?
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null
                        } else {
                            _result = _stmt.getLong(0).toInt()
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Reads every item of the playlist in position order into PlaylistItemEntity objects.
            // The first row that breaks a rule below throws and loses the whole list.
            11 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT * FROM PlaylistItem WHERE playlistId = ? ORDER BY position"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    // As in case 1, column positions are resolved once by name before the loop,
                    // and a missing column throws at once.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfPos: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfAssetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                    val _columnIndexOfPublication: Int = getColumnIndexOrThrow(_stmt, "publication")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "shareUrl")
                    val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
                    val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
                    val _result: MutableList<PlaylistItemEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PlaylistItemEntity
                        val _tmpId: PlaylistItemId?
                        val _tmpKotlinValue: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKotlinValue = null
                        } else {
                            _tmpKotlinValue = _stmt.getText(_columnIndexOfId)
                        }
                        _tmpId = _tmpKotlinValue?.let {
                            PlaylistItemId(_tmpKotlinValue
                            )
                        }
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistItemId', but it was NULL.")
                        } else {
                            val _tmpPlaylistId: PlaylistId?
                            val _tmpKotlinValue_1: String
                            // playlistId is read with getText and no NULL check, unlike the
                            // optional columns.
                            _tmpKotlinValue_1 = _stmt.getText(_columnIndexOfPlaylistId)
                            _tmpPlaylistId = PlaylistId(_tmpKotlinValue_1
                            )
                            if (_tmpPlaylistId == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                            } else {
                                val _tmpPosition: Int
                                _tmpPosition = _stmt.getLong(_columnIndexOfPos).toInt()
                                val _tmpAssetId: AudioAssetId
                                val _tmpText: String?
                                if (_stmt.isNull(_columnIndexOfAssetId)) {
                                    _tmpText = null
                                } else {
                                    _tmpText = _stmt.getText(_columnIndexOfAssetId)
                                }
                                val _tmp: AudioAssetId?
                                if (_tmpText != null) {
                                    if (_tmpText.isBlank()) {
                                        _tmp = null
                                    } else {
                                        _tmp = AudioAssetId(_tmpText)
                                    }
                                } else {
                                    _tmp = null
                                }
                                if (_tmp == null) {
                                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                                } else {
                                    _tmpAssetId = _tmp
                                    val _tmpTitle: String
                                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                                    val _tmpAuthor: String?
                                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                                        _tmpAuthor = null
                                    } else {
                                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                                    }
                                    val _tmpPublication: String?
                                    if (_stmt.isNull(_columnIndexOfPublication)) {
                                        _tmpPublication = null
                                    } else {
                                        _tmpPublication = _stmt.getText(_columnIndexOfPublication)
                                    }
                                    val _tmpMediaType: PlaylistMediaType
                                    // The mediaType text is converted by PlaylistItemDao_Impl's
                                    // converter.
                                    _tmpMediaType = PlaylistItemDao_Impl.__PlaylistMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
                                    val _tmpLocale: LocaleIso3
                                    val _tmpText_1: String?
                                    if (_stmt.isNull(_columnIndexOfLocale)) {
                                        _tmpText_1 = null
                                    } else {
                                        _tmpText_1 = _stmt.getText(_columnIndexOfLocale)
                                    }
                                    val _tmp_1: LocaleIso3?
                                    if (_tmpText_1 != null) {
                                        _tmp_1 = LocaleIso3(_tmpText_1)
                                    } else {
                                        _tmp_1 = null
                                    }
                                    if (_tmp_1 == null) {
                                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                                    } else {
                                        _tmpLocale = _tmp_1
                                        val _tmpImageAssetId: ImageAssetId?
                                        val _tmpText_2: String?
                                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                                            _tmpText_2 = null
                                        } else {
                                            _tmpText_2 = _stmt.getText(_columnIndexOfImageAssetId)
                                        }
                                        val _tmp_2: ImageAssetId?
                                        if (_tmpText_2 != null) {
                                            if (_tmpText_2.isBlank()) {
                                                _tmp_2 = null
                                            } else {
                                                _tmp_2 = ImageAssetId(_tmpText_2)
                                            }
                                        } else {
                                            _tmp_2 = null
                                        }
                                        _tmpImageAssetId = _tmp_2
                                        val _tmpShareUrl: String?
                                        if (_stmt.isNull(_columnIndexOfShareUrl)) {
                                            _tmpShareUrl = null
                                        } else {
                                            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
                                        }
                                        val _tmpAdded: Instant?
                                        val _tmpText_3: String?
                                        if (_stmt.isNull(_columnIndexOfAdded)) {
                                            _tmpText_3 = null
                                        } else {
                                            _tmpText_3 = _stmt.getText(_columnIndexOfAdded)
                                        }
                                        val _tmp_3: Instant?
                                        if (_tmpText_3 != null) {
                                            if (_tmpText_3.isBlank()) {
                                                _tmp_3 = null
                                            } else {
                                                _tmp_3 = Instant.parse(_tmpText_3)
                                            }
                                        } else {
                                            _tmp_3 = null
                                        }
                                        _tmpAdded = _tmp_3
                                        val _tmpSourceType: CatalogItemSourceType
                                        _tmpSourceType = PlaylistItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfSourceType))
                                        // The entity is built from positional arguments, so their
                                        // order must follow PlaylistItemEntity's constructor.
                                        _item =
                                            PlaylistItemEntity(_tmpId,_tmpPlaylistId,_tmpPosition,_tmpAssetId,_tmpTitle,_tmpAuthor,_tmpPublication,_tmpMediaType,_tmpLocale,_tmpImageAssetId,_tmpShareUrl,_tmpAdded,_tmpSourceType)
                                        _result.add(_item)
                                    }
                                }
                            }
                        }
                    }
                    // Returns an empty list when the playlist has no items.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            // Removes every item of the playlist but leaves the Playlist row itself. The result is
            // Unit, with no count of removed rows.
            12 -> {
                val _stmt: SQLiteStatement = _connection.prepare(
                    "DELETE FROM PlaylistItem WHERE playlistId = ?"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Returns the list from queryPlaylistItems.
            13 -> queryPlaylistItems(_connection)
            else -> {
                // Any classId not handled above, negative numbers included, runs the same ordered
                // item read as case 11.
                val _stmt: SQLiteStatement = _connection.prepare(
                    "SELECT * FROM PlaylistItem WHERE playlistId = ? ORDER BY position"
                )
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, playlistId.value)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
                    val _columnIndexOfPos: Int = getColumnIndexOrThrow(_stmt, "position")
                    val _columnIndexOfAssetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                    val _columnIndexOfPublication: Int = getColumnIndexOrThrow(_stmt, "publication")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
                    val _columnIndexOfShareUrl: Int = getColumnIndexOrThrow(_stmt, "shareUrl")
                    val _columnIndexOfAdded: Int = getColumnIndexOrThrow(_stmt, "added")
                    val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
                    val _result: MutableList<PlaylistItemEntity> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: PlaylistItemEntity
                        val _tmpId: PlaylistItemId?
                        val _tmpKotlinValue: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpKotlinValue = null
                        } else {
                            _tmpKotlinValue = _stmt.getText(_columnIndexOfId)
                        }
                        _tmpId = _tmpKotlinValue?.let {
                            PlaylistItemId(_tmpKotlinValue
                            )
                        }
                        if (_tmpId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistItemId', but it was NULL.")
                        } else {
                            val _tmpPlaylistId: PlaylistId?
                            val _tmpKotlinValue_1: String
                            _tmpKotlinValue_1 = _stmt.getText(_columnIndexOfPlaylistId)
                            _tmpPlaylistId = PlaylistId(_tmpKotlinValue_1
                            )
                            if (_tmpPlaylistId == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                            } else {
                                val _tmpPosition: Int
                                _tmpPosition = _stmt.getLong(_columnIndexOfPos).toInt()
                                val _tmpAssetId: AudioAssetId
                                val _tmpText: String?
                                if (_stmt.isNull(_columnIndexOfAssetId)) {
                                    _tmpText = null
                                } else {
                                    _tmpText = _stmt.getText(_columnIndexOfAssetId)
                                }
                                val _tmp: AudioAssetId?
                                if (_tmpText != null) {
                                    if (_tmpText.isBlank()) {
                                        _tmp = null
                                    } else {
                                        _tmp = AudioAssetId(_tmpText)
                                    }
                                } else {
                                    _tmp = null
                                }
                                if (_tmp == null) {
                                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                                } else {
                                    _tmpAssetId = _tmp
                                    val _tmpTitle: String
                                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                                    val _tmpAuthor: String?
                                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                                        _tmpAuthor = null
                                    } else {
                                        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                                    }
                                    val _tmpPublication: String?
                                    if (_stmt.isNull(_columnIndexOfPublication)) {
                                        _tmpPublication = null
                                    } else {
                                        _tmpPublication = _stmt.getText(_columnIndexOfPublication)
                                    }
                                    val _tmpMediaType: PlaylistMediaType
                                    _tmpMediaType = PlaylistItemDao_Impl.__PlaylistMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
                                    val _tmpLocale: LocaleIso3
                                    val _tmpText_1: String?
                                    if (_stmt.isNull(_columnIndexOfLocale)) {
                                        _tmpText_1 = null
                                    } else {
                                        _tmpText_1 = _stmt.getText(_columnIndexOfLocale)
                                    }
                                    val _tmp_1: LocaleIso3?
                                    if (_tmpText_1 != null) {
                                        _tmp_1 = LocaleIso3(_tmpText_1)
                                    } else {
                                        _tmp_1 = null
                                    }
                                    if (_tmp_1 == null) {
                                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                                    } else {
                                        _tmpLocale = _tmp_1
                                        val _tmpImageAssetId: ImageAssetId?
                                        val _tmpText_2: String?
                                        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                                            _tmpText_2 = null
                                        } else {
                                            _tmpText_2 = _stmt.getText(_columnIndexOfImageAssetId)
                                        }
                                        val _tmp_2: ImageAssetId?
                                        if (_tmpText_2 != null) {
                                            if (_tmpText_2.isBlank()) {
                                                _tmp_2 = null
                                            } else {
                                                _tmp_2 = ImageAssetId(_tmpText_2)
                                            }
                                        } else {
                                            _tmp_2 = null
                                        }
                                        _tmpImageAssetId = _tmp_2
                                        val _tmpShareUrl: String?
                                        if (_stmt.isNull(_columnIndexOfShareUrl)) {
                                            _tmpShareUrl = null
                                        } else {
                                            _tmpShareUrl = _stmt.getText(_columnIndexOfShareUrl)
                                        }
                                        val _tmpAdded: Instant?
                                        val _tmpText_3: String?
                                        if (_stmt.isNull(_columnIndexOfAdded)) {
                                            _tmpText_3 = null
                                        } else {
                                            _tmpText_3 = _stmt.getText(_columnIndexOfAdded)
                                        }
                                        val _tmp_3: Instant?
                                        if (_tmpText_3 != null) {
                                            if (_tmpText_3.isBlank()) {
                                                _tmp_3 = null
                                            } else {
                                                _tmp_3 = Instant.parse(_tmpText_3)
                                            }
                                        } else {
                                            _tmp_3 = null
                                        }
                                        _tmpAdded = _tmp_3
                                        val _tmpSourceType: CatalogItemSourceType
                                        _tmpSourceType = PlaylistItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfSourceType))
                                        _item =
                                            PlaylistItemEntity(_tmpId,_tmpPlaylistId,_tmpPosition,_tmpAssetId,_tmpTitle,_tmpAuthor,_tmpPublication,_tmpMediaType,_tmpLocale,_tmpImageAssetId,_tmpShareUrl,_tmpAdded,_tmpSourceType)
                                        _result.add(_item)
                                    }
                                }
                            }
                        }
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
