package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId

/**
 * Runs the tag query selected by [operation] for [tagId] on a [SQLiteConnection].
 * Operation 2 instead receives a prepared [SQLiteStatement] and only binds the tag id to it.
 */
@OptIn(ExperimentalTime::class)
class TagDaoOperation(
    val tagId: TagId,
    val operation: Int,
) : (Any) -> Any? {

    // The extra argument is accepted but not used.
    constructor(tagId: TagId, unused: Any?, operation: Int) : this(tagId, operation)

    override fun invoke(arg: Any): Any? {
        // The type of arg depends on operation: a SQLiteStatement for 2 and a SQLiteConnection for
        // all others. A mismatch throws ClassCastException.
        return when (operation) {

            0 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("SELECT syncedToServer FROM Tag WHERE id = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    if (stmt.step()) {
                        // The result is null both when no row matches and when the column is NULL.
                        // Otherwise any nonzero value reads as true.
                        val _tmp: Int? = if (stmt.isNull(0)) null else stmt.getLong(0).toInt()
                        // Converts 0 to false and any other stored value to true, while keeping
                        // null as null.
                        _tmp?.let { it != 0 }
                    } else {
                        null
                    }
                }
            }

            1 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("""
        SELECT Annotation.*
        FROM Annotation
                 JOIN TagAnnotation ON TagAnnotation.annotationId = Annotation.id
        WHERE Annotation.status = 'ACTIVE'
          AND Annotation.id NOT IN (SELECT Bookmark.annotationId FROM bookmark)
          AND TagAnnotation.tagId = ?
        ORDER BY TagAnnotation.annotationPosition ASC
    """).use { stmt ->
                    buildList {
                        var _argIndex = 1
                        stmt.bindText(_argIndex, tagId.value)
                        // Column indexes are resolved once, before any row is read. A missing
                        // column throws here even when the query returns no rows.
                        val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                        val _columnIndexOfAnnotationSetId = getColumnIndexOrThrow(stmt, "annotationSetId")
                        val _columnIndexOfContentVersion = getColumnIndexOrThrow(stmt, "contentVersion")
                        val _columnIndexOfDevice = getColumnIndexOrThrow(stmt, "device")
                        val _columnIndexOfSource = getColumnIndexOrThrow(stmt, "source")
                        val _columnIndexOfDocId = getColumnIndexOrThrow(stmt, "docId")
                        val _columnIndexOfCitation = getColumnIndexOrThrow(stmt, "citation")
                        val _columnIndexOfLocale = getColumnIndexOrThrow(stmt, "locale")
                        val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
                        val _columnIndexOfLastModified = getColumnIndexOrThrow(stmt, "lastModified")
                        val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                        val _columnIndexOfDirty = getColumnIndexOrThrow(stmt, "dirty")
                        val _columnIndexOfDirtyBookmarkPosition = getColumnIndexOrThrow(stmt, "dirtyBookmarkPosition")
                        val _columnIndexOfSyncedToServer = getColumnIndexOrThrow(stmt, "syncedToServer")
                        // When no rows match, the result is an empty list, not null.
                        while (stmt.step()) {
                            val _item: Annotation
                            val _tmpId: AnnotationId
                            val _tmp: String?
                            _tmp = stmt.getText(_columnIndexOfId)
                            // The id column must never be NULL. A NULL id throws instead of
                            // yielding a partial Annotation.
                            _tmpId = _tmp?.let { AnnotationId(it) }
                                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                            val _tmpAnnotationSetId: AnnotationSetId?
                            val _tmp_1: String?
                            if (stmt.isNull(_columnIndexOfAnnotationSetId)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = stmt.getText(_columnIndexOfAnnotationSetId)
                            }
                            _tmpAnnotationSetId = _tmp_1?.let { AnnotationSetId(it) }
                            val _tmpContentVersion: Int
                            // The stored 64-bit value is narrowed to Int, so values outside the
                            // Int range wrap.
                            _tmpContentVersion = stmt.getLong(_columnIndexOfContentVersion).toInt()
                            val _tmpDevice: String?
                            if (stmt.isNull(_columnIndexOfDevice)) {
                                _tmpDevice = null
                            } else {
                                _tmpDevice = stmt.getText(_columnIndexOfDevice)
                            }
                            val _tmpSource: String?
                            val _tmp_2: String?
                            if (stmt.isNull(_columnIndexOfSource)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = stmt.getText(_columnIndexOfSource)
                            }
                            _tmpSource = _tmp_2
                            val _tmpDocId: SubitemId?
                            val _tmp_3: String?
                            if (stmt.isNull(_columnIndexOfDocId)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = stmt.getText(_columnIndexOfDocId)
                            }
                            _tmpDocId = _tmp_3?.let { SubitemId(it) }
                            val _tmpCitation: String?
                            if (stmt.isNull(_columnIndexOfCitation)) {
                                _tmpCitation = null
                            } else {
                                _tmpCitation = stmt.getText(_columnIndexOfCitation)
                            }
                            val _tmpLocale: LocaleIso3?
                            val _tmp_4: String?
                            if (stmt.isNull(_columnIndexOfLocale)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = stmt.getText(_columnIndexOfLocale)
                            }
                            _tmpLocale = _tmp_4?.let { LocaleIso3(it) }
                            val _tmpCreated: Instant
                            val _tmp_5: String?
                            if (stmt.isNull(_columnIndexOfCreated)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = stmt.getText(_columnIndexOfCreated)
                            }
                            // A NULL or blank timestamp becomes null and then throws, so such a
                            // row aborts the whole list rather than being skipped. Text that is
                            // present but not in ISO-8601 form makes Instant.parse throw instead.
                            _tmpCreated = (if (_tmp_5 != null && !_tmp_5.isBlank()) Instant.parse(_tmp_5) else null)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            val _tmpLastModified: Instant
                            val _tmp_6: String?
                            if (stmt.isNull(_columnIndexOfLastModified)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = stmt.getText(_columnIndexOfLastModified)
                            }
                            _tmpLastModified = (if (_tmp_6 != null && !_tmp_6.isBlank()) Instant.parse(_tmp_6) else null)
                                ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                            val _tmpStatus: AnnotationStatusType
                            val _tmp_7: String
                            _tmp_7 = stmt.getText(_columnIndexOfStatus)
                            // Uses the converter on AnnotationDao_Impl, while the Tag branch uses
                            // the one on TagDao_Impl. Both parse the same enum type.
                            _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_tmp_7)
                            val _tmpDirty: Boolean
                            val _tmp_8: Int
                            _tmp_8 = stmt.getLong(_columnIndexOfDirty).toInt()
                            // Any nonzero value counts as true, not only 1.
                            _tmpDirty = _tmp_8 != 0
                            val _tmpDirtyBookmarkPosition: Boolean
                            val _tmp_9: Int
                            _tmp_9 = stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
                            _tmpDirtyBookmarkPosition = _tmp_9 != 0
                            val _tmpSyncedToServer: Boolean
                            val _tmp_10: Int
                            _tmp_10 = stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                            _tmpSyncedToServer = _tmp_10 != 0
                            _item =
                                Annotation(_tmpId,_tmpAnnotationSetId,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
                            add(_item)
                        }
                    }
                }
            }

            2 -> {
                // Unlike every other branch, the argument here must be an already prepared
                // statement. Only parameter 1 is bound, and stepping or closing the statement is
                // left to the caller.
                val stmt = arg as SQLiteStatement
                stmt.bindText(1, tagId.value)
                // Returns Unit so the binding branch fits the same Any? result as the other
                // branches.
                Unit
            }

            3 -> {
                val _connection = arg as SQLiteConnection
                // Only the dirty flag is set. syncedToServer and lastModified are left unchanged.
                _connection.prepare("UPDATE Tag SET dirty = 1 WHERE id = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    // The step result is not checked, so an id with no matching row changes
                    // nothing and reports nothing.
                    stmt.step()
                }
                Unit
            }

            4 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("DELETE FROM Tag WHERE id = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            stmt.step()
                            // Read right after the DELETE steps and before the statement is
                            // closed, so the count comes from this delete. It is the branch's
                            // result.
                            getTotalChangedRows(_connection)
                        }
            }

            5 -> {
                val _connection = arg as SQLiteConnection
                // At most the first matching row is read, so the result is a single Tag or null.
                _connection.prepare("SELECT * FROM Tag WHERE id = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            val _columnIndexOfId = getColumnIndexOrThrow(stmt, "id")
                            val _columnIndexOfName = getColumnIndexOrThrow(stmt, "name")
                            val _columnIndexOfCreated = getColumnIndexOrThrow(stmt, "created")
                            val _columnIndexOfLastModified = getColumnIndexOrThrow(stmt, "lastModified")
                            val _columnIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
                            val _columnIndexOfDirty = getColumnIndexOrThrow(stmt, "dirty")
                            val _columnIndexOfSyncedToServer = getColumnIndexOrThrow(stmt, "syncedToServer")
                            val _result: Tag?
                            if (stmt.step()) {
                                val _tmpId: TagId
                                val _tmp: String?
                                _tmp = stmt.getText(_columnIndexOfId)
                                _tmpId = _tmp?.let { TagId(it) }
                                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                                val _tmpName: String
                                _tmpName = stmt.getText(_columnIndexOfName)
                                val _tmpCreated: Instant
                                val _tmp_1: String?
                                if (stmt.isNull(_columnIndexOfCreated)) {
                                    _tmp_1 = null
                                } else {
                                    _tmp_1 = stmt.getText(_columnIndexOfCreated)
                                }
                                // Same rule as for annotations: a NULL or blank created value
                                // throws rather than returning null for the tag.
                                _tmpCreated = (if (_tmp_1 != null && !_tmp_1.isBlank()) Instant.parse(_tmp_1) else null)
                                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                                val _tmpLastModified: Instant
                                val _tmp_2: String?
                                if (stmt.isNull(_columnIndexOfLastModified)) {
                                    _tmp_2 = null
                                } else {
                                    _tmp_2 = stmt.getText(_columnIndexOfLastModified)
                                }
                                _tmpLastModified = (if (_tmp_2 != null && !_tmp_2.isBlank()) Instant.parse(_tmp_2) else null)
                                    ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                                val _tmpStatus: AnnotationStatusType
                                val _tmp_3: String
                                _tmp_3 = stmt.getText(_columnIndexOfStatus)
                                // Tag status is stored as text and parsed into
                                // AnnotationStatusType.
                                _tmpStatus = TagDao_Impl.__AnnotationStatusType_stringToEnum(_tmp_3)
                                val _tmpDirty: Boolean
                                val _tmp_4: Int
                                _tmp_4 = stmt.getLong(_columnIndexOfDirty).toInt()
                                _tmpDirty = _tmp_4 != 0
                                val _tmpSyncedToServer: Boolean
                                val _tmp_5: Int
                                _tmp_5 = stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                                _tmpSyncedToServer = _tmp_5 != 0
                                _result =
                                    Tag(_tmpId,_tmpName,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpSyncedToServer)
                            } else {
                                _result = null
                            }
                            _result
                        }
            }

            6 -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("SELECT count(1) FROM TagAnnotation WHERE tagId = ?").use { stmt ->
                            var _argIndex = 1
                            stmt.bindText(_argIndex, tagId.value)
                            val _result: Int
                            // count(1) always yields one row, so the 0 fallback is only reached if
                            // stepping produces no row at all.
                            if (stmt.step()) {
                                val _tmp: Int
                                _tmp = stmt.getLong(0).toInt()
                                _result = _tmp
                            } else {
                                _result = 0
                            }
                            _result
                        }
            }

            7 -> {
                val _connection = arg as SQLiteConnection
                // Shifts every position for the tag up by one in a single statement. For example,
                // positions 0, 1, 2 become 1, 2, 3, which leaves 0 unused.
                _connection.prepare("UPDATE TagAnnotation SET annotationPosition = (annotationPosition + 1) WHERE tagId = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    stmt.step()
                }
                Unit
            }

            8 -> {
                val _connection = arg as SQLiteConnection
                // The join drops TagAnnotation rows whose annotation no longer exists. Unlike
                // operation 1, there is no status or bookmark filter, so this can return ids that
                // operation 1 leaves out.
                _connection.prepare("SELECT annotationId FROM TagAnnotation JOIN annotation ON TagAnnotation.annotationId = Annotation.id WHERE tagId = ? ORDER BY annotationPosition").use { stmt ->
                    buildList {
                        var _argIndex = 1
                        stmt.bindText(_argIndex, tagId.value)
                        while (stmt.step()) {
                            val _item: AnnotationId
                            val _tmp: String?
                            _tmp = stmt.getText(0)
                            _item = _tmp?.let { AnnotationId(it) }
                                ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                            add(_item)
                        }
                    }
                }
            }

            else -> {
                val _connection = arg as SQLiteConnection
                _connection.prepare("DELETE FROM TagAnnotation WHERE tagId = ?").use { stmt ->
                    var _argIndex = 1
                    stmt.bindText(_argIndex, tagId.value)
                    stmt.step()
                }
                Unit
            }

        }

    }
}
