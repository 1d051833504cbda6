/*
 * Runs queries and updates for one folder against a SQLite connection, each keyed by the folder id
 * fixed at construction. Each method that takes a connection prepares its own statement, binds the
 * id as argument 1, steps it and closes it in a finally block. No statement outlives a call, so
 * these methods can be called in any order. Reads map columns into Folder, Annotation or
 * AnnotationId values and raise an error when a required column is null. Writes return a
 * changed-row count or nothing. No method opens a transaction, so grouping several calls
 * atomically is left to the caller.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Holds only the folder id and no connection or statement state, so one instance can be reused for
 * any number of calls on any connection.
 */
internal class FolderDaoAction(private val id: FolderId) {
    /**
     * Returns the Folder row with this id, or null when no row matches. Only the first row the
     * statement yields is mapped.
     */
    fun findWithContent(connection: SQLiteConnection): Folder? {
        var _result: Folder? = null
        val sql: String = "SELECT * FROM Folder WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            // Columns are looked up by name rather than by position, so SELECT * still maps
            // correctly if the table's column order changes. A column missing from the result
            // throws here, before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
            val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
            val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
            // When step() returns false there is no matching row, and _result stays null.
            if (_stmt.step()) {
                val _tmpId: FolderId?
                val _tmp: String?
                _tmp = _stmt.getText(_columnIndexOfId)
                _tmpId = _tmp?.let { FolderId(value = it) }
                // A null id column cannot produce a FolderId, so error() throws an
                // IllegalStateException instead of returning a half-built Folder.
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                }
                val _tmpParentId: FolderId?
                val _tmp_1: String?
                _tmp_1 = if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getText(_columnIndexOfParentId)
                _tmpParentId = _tmp_1?.let { FolderId(value = it) }
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpPosition: Int?
                if (_stmt.isNull(_columnIndexOfPosition)) {
                    _tmpPosition = null
                } else {
                    // The stored integer is read as a Long and narrowed to Int; a null position
                    // stays null instead of becoming 0.
                    _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                }
                val _tmpCreated: Instant
                val _tmp_2: String?
                _tmp_2 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                // Timestamps are stored as text. Both a null column and a blank string fall
                // through to error(). Any other text goes to Instant.parse, which throws if the
                // text is not an ISO-8601 instant.
                _tmpCreated = if (_tmp_2 != null) {
                    if (_tmp_2.isBlank()) null else Instant.parse(_tmp_2)
                } else {
                    null
                } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpLastModified: Instant
                val _tmp_3: String?
                _tmp_3 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                _tmpLastModified = if (_tmp_3 != null) {
                    if (_tmp_3.isBlank()) null else Instant.parse(_tmp_3)
                } else {
                    null
                } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpStatus: AnnotationStatusType
                // The status text is turned into an AnnotationStatusType by a helper on
                // FolderDao_Impl.
                _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                val _tmpDirty: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfDirty).toInt()
                // Booleans are stored as integers, and any nonzero value counts as true. For
                // example, 1 or 2 gives true and 0 gives false. The dirtyPosition and
                // syncedToServer flags below follow the same rule.
                _tmpDirty = _tmp_4 != 0
                val _tmpDirtyPosition: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                _tmpDirtyPosition = _tmp_5 != 0
                val _tmpSyncedToServer: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                _tmpSyncedToServer = _tmp_6 != 0
                _result = Folder(
                    id = _tmpId,
                    parentId = _tmpParentId,
                    name = _tmpName,
                    description = _tmpDescription,
                    position = _tmpPosition,
                    created = _tmpCreated,
                    lastModified = _tmpLastModified,
                    status = _tmpStatus,
                    dirty = _tmpDirty,
                    dirtyPosition = _tmpDirtyPosition,
                    syncedToServer = _tmpSyncedToServer,
                )
            }
        } finally {
            _stmt.close()
        }
        return _result
    }

    /**
     * Returns the ids of the annotations linked to this folder, in the link's position order, or
     * an empty list. There is no status or bookmark filter, so this can return ids that
     * findAnnotations leaves out. The join drops link rows whose annotation row no longer exists.
     */
    fun findAnnotationIds(connection: SQLiteConnection): List<AnnotationId> {
        val sql: String = "SELECT annotationId FROM FolderAnnotation JOIN annotation ON FolderAnnotation.annotationId = Annotation.id WHERE folderId = ? ORDER BY position"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            val _result: MutableList<AnnotationId> = mutableListOf()
            while (_stmt.step()) {
                val _item: AnnotationId
                val _tmp: String?
                _tmp = _stmt.getText(0)
                val _tmp_1: AnnotationId? = _tmp?.let { AnnotationId(value = it) }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                }
                _item = _tmp_1
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the folder's annotations whose status is ACTIVE and that no Bookmark row references,
     * ordered by FolderAnnotation.position ascending. For example, a folder linking 3 annotations,
     * one of them not ACTIVE and one bookmarked, yields a list of 1.
     */
    fun findAnnotations(connection: SQLiteConnection): List<Annotation> {
        val sql: String = "\n        SELECT Annotation.*\n        FROM Annotation\n                 JOIN FolderAnnotation ON FolderAnnotation.annotationId = annotation.id\n        WHERE status = 'ACTIVE'\n          AND Annotation.id NOT IN (SELECT Bookmark.annotationId FROM bookmark)\n          AND FolderAnnotation.folderId = ?\n        ORDER BY FolderAnnotation.position ASC\n    "
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            // Names are resolved against the Annotation.* columns only, since the query selects
            // nothing from FolderAnnotation.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfAnnotationSetId: Int = getColumnIndexOrThrow(_stmt, "annotationSetId")
            val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
            val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
            val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
            val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
            val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
            val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
            val _result: MutableList<Annotation> = mutableListOf()
            while (_stmt.step()) {
                val _item: Annotation
                val _tmpId: AnnotationId?
                val _tmp: String?
                _tmp = _stmt.getText(_columnIndexOfId)
                _tmpId = _tmp?.let { AnnotationId(value = it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                }
                val _tmpAnnotationSetId: AnnotationSetId?
                val _tmp_1: String?
                _tmp_1 = if (_stmt.isNull(_columnIndexOfAnnotationSetId)) null else _stmt.getText(_columnIndexOfAnnotationSetId)
                _tmpAnnotationSetId = _tmp_1?.let { AnnotationSetId(value = it) }
                val _tmpContentVersion: Int
                // contentVersion is read without a null check, unlike the optional text columns
                // that follow.
                _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
                val _tmpDevice: String?
                if (_stmt.isNull(_columnIndexOfDevice)) {
                    _tmpDevice = null
                } else {
                    _tmpDevice = _stmt.getText(_columnIndexOfDevice)
                }
                val _tmpSource: String?
                if (_stmt.isNull(_columnIndexOfSource)) {
                    _tmpSource = null
                } else {
                    _tmpSource = _stmt.getText(_columnIndexOfSource)
                }
                val _tmpDocId: SubitemId?
                val _tmp_2: String?
                _tmp_2 = if (_stmt.isNull(_columnIndexOfDocId)) null else _stmt.getText(_columnIndexOfDocId)
                _tmpDocId = _tmp_2?.let { SubitemId(value = it) }
                val _tmpCitation: String?
                if (_stmt.isNull(_columnIndexOfCitation)) {
                    _tmpCitation = null
                } else {
                    _tmpCitation = _stmt.getText(_columnIndexOfCitation)
                }
                val _tmpLocale: LocaleIso3?
                val _tmp_3: String?
                _tmp_3 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                _tmpLocale = _tmp_3?.let { LocaleIso3(value = it) }
                val _tmpCreated: Instant
                val _tmp_4: String?
                _tmp_4 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                _tmpCreated = if (_tmp_4 != null) {
                    if (_tmp_4.isBlank()) null else Instant.parse(_tmp_4)
                } else {
                    null
                } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpLastModified: Instant
                val _tmp_5: String?
                _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                _tmpLastModified = if (_tmp_5 != null) {
                    if (_tmp_5.isBlank()) null else Instant.parse(_tmp_5)
                } else {
                    null
                } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                val _tmpStatus: AnnotationStatusType
                // Annotation status text is converted by the AnnotationDao_Impl helper here, while
                // folder rows use the FolderDao_Impl one.
                _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                val _tmpDirty: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfDirty).toInt()
                _tmpDirty = _tmp_6 != 0
                val _tmpDirtyBookmarkPosition: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
                _tmpDirtyBookmarkPosition = _tmp_7 != 0
                val _tmpSyncedToServer: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                _tmpSyncedToServer = _tmp_8 != 0
                _item = Annotation(
                    id = _tmpId,
                    annotationSetId = _tmpAnnotationSetId,
                    contentVersion = _tmpContentVersion,
                    device = _tmpDevice,
                    source = _tmpSource,
                    docId = _tmpDocId,
                    citation = _tmpCitation,
                    locale = _tmpLocale,
                    created = _tmpCreated,
                    lastModified = _tmpLastModified,
                    status = _tmpStatus,
                    dirty = _tmpDirty,
                    dirtyBookmarkPosition = _tmpDirtyBookmarkPosition,
                    syncedToServer = _tmpSyncedToServer,
                )
                // Each stepped row adds exactly one Annotation, so a folder with no qualifying
                // links returns an empty list.
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Binds the folder id as the only argument of an already prepared statement.
    fun bindId(_stmt: SQLiteStatement) {
        // SQLite parameter indexes are 1-based, so index 1 is the statement's first placeholder.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
    }

    /**
     * Returns only the folder's syncedToServer flag. The result is null both when no row matches
     * and when the column is null; otherwise any nonzero value gives true.
     */
    fun findOrNull(connection: SQLiteConnection): Boolean? {
        var _result: Boolean? = null
        val sql: String = "SELECT syncedToServer FROM Folder WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            if (_stmt.step()) {
                val _tmp: Int?
                _tmp = if (_stmt.isNull(0)) null else _stmt.getLong(0).toInt()
                _result = _tmp?.let { it != 0 }
            }
        } finally {
            _stmt.close()
        }
        return _result
    }

    /**
     * Returns the folder's name, with null for both a missing folder and a null name. Callers
     * cannot tell these two cases apart from the result.
     */
    fun findNameOrNull(connection: SQLiteConnection): String? {
        var _result: String? = null
        val sql: String = "SELECT name FROM Folder WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp
            }
        } finally {
            _stmt.close()
        }
        return _result
    }

    /**
     * Deletes the folder row and returns the number of rows changed, which is 0 when no folder has
     * this id. The statement targets only Folder; its FolderAnnotation links are cleared by a
     * separate call to deleteFolderAnnotations.
     */
    fun delete(connection: SQLiteConnection): Int {
        val _result: Int
        val sql: String = "DELETE FROM Folder WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            // A DELETE yields no result rows, so the Boolean from step() is ignored. Stepping once
            // is what runs the statement.
            _stmt.step()
            // The count is read from the connection right after the step and before any other
            // statement runs, so it reflects this DELETE.
            _result = getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
        return _result
    }

    /**
     * Sets only the dirty flag to 1. Nothing is returned, so an id with no row updates nothing and
     * raises no error.
     */
    fun setDirty(connection: SQLiteConnection) {
        val sql: String = "UPDATE Folder SET dirty = 1 WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Only the dirtyPosition flag is set. Membership positions and the dirty flag keep their
     * stored values, and a missing id updates nothing without error.
     */
    fun setDirtyPosition(connection: SQLiteConnection) {
        val sql: String = "UPDATE Folder SET dirtyPosition = 1 WHERE id = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every FolderAnnotation link for this folder and returns how many were removed. For
     * example, a folder holding 4 annotations returns 4. The annotation rows themselves are left
     * in place.
     */
    fun deleteFolderAnnotations(connection: SQLiteConnection): Int {
        val _result: Int
        val sql: String = "DELETE FROM FolderAnnotation WHERE folderId = ?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id.value)
            _stmt.step()
            // The changed-row count reflects the most recent statement on the connection, so it
            // must be read here, before the connection runs anything else.
            _result = getTotalChangedRows(connection)
        } finally {
            _stmt.close()
        }
        return _result
    }
}
