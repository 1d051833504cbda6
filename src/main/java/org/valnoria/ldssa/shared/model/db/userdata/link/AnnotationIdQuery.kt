/*
 * Runs one of thirty SQL statements against a SQLite connection and returns the result as Any?;
 * every statement is keyed by a single annotation id. The constructor fixes the id and a selector
 * number. Invoking the object with a connection picks the statement by that number, binds the id's
 * text, steps the statement and maps the rows. The result is an Annotation, Bookmark, Folder,
 * Highlight or Link value, a list of them, or a count, flag or id, and the statement is closed
 * before returning. Because an instance is a function from connection to value, it can be passed
 * to any code that runs work on a connection, and the caller must cast the result to the type that
 * goes with its selector.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.folder.Folder
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.HighlightId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Generated Room queries bound to a single annotation id; [classId] selects the query to run.
 */
class AnnotationIdQuery(
    val id: AnnotationId,
    val classId: Int,
) : (SQLiteConnection) -> Any? {
    // The extra argument is ignored.
    constructor(id: AnnotationId, ignored: Any?, classId: Int) : this(id, classId)

    /**
     * The result type depends on classId. Selectors 0, 13, 16, 22 and 28 give Int counts, and 3,
     * 15, 18 and 27 give the Int changed-row count. Selectors 1, 5 and 14 give a nullable row
     * object, 17, 19, 20, 23, 25 and 26 give lists, and 6, 7, 8, 21 and 24 give Unit. Any other
     * number, negatives included, falls to else and gives a Boolean.
     */
    override fun invoke(p1: SQLiteConnection): Any? = when (classId) {
        // Counts the Link rows whose annotationId equals the id; the result is 0 when there are
        // none.
        0 -> {
            val _sql: String = "SELECT count(1) FROM Link WHERE annotationId = ?"
            // Every branch prepares its statement outside the try and closes it in finally, so a
            // mapping error thrown while reading still releases the statement.
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Placeholders are numbered from 1, so the single ? takes index 1; the id is bound
                // as text through its value.
                _stmt.bindText(_argIndex, id.value)
                val _result: Int
                // count(1) without GROUP BY always yields exactly one row, even when nothing
                // matches, so step() is true here and the fallback of 0 gives the same answer as
                // an empty match.
                if (_stmt.step()) {
                  val _tmp: Int
                  // toInt keeps the low 32 bits of the Long, so a count larger than Int.MAX_VALUE
                  // would come back wrapped.
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp
                } else {
                  _result = 0
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Loads the full Annotation row with this id, or null when no row matches; only the first
        // step is read, so a single Annotation is the most this returns.
        1 -> {
            val _sql: String = "SELECT * FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                // Column positions are looked up by name once, before stepping, so the mapping
                // does not depend on the column order that SELECT * produces; a missing column
                // throws here before any row is read.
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
                val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt,
                    "dirtyBookmarkPosition")
                val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt,
                    "syncedToServer")
                // Written as an if expression: the row maps to an Annotation when step() finds
                // one, and the result is null otherwise.
                val _result: Annotation? = if (_stmt.step()) {
                  val _tmpId: AnnotationId
                  val _tmp: String?
                  _tmp = _stmt.getText(_columnIndexOfId)
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                  } else {
                    _tmpId = AnnotationId(_tmp)
                  }
                  val _tmpAnnotationSetId: AnnotationSetId?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(_columnIndexOfAnnotationSetId)) null else _stmt.getText(_columnIndexOfAnnotationSetId)
                  _tmpAnnotationSetId = _tmp_1?.let { AnnotationSetId(it) }
                  val _tmpContentVersion: Int
                  _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
                  val _tmpDevice: String?
                  _tmpDevice = if (_stmt.isNull(_columnIndexOfDevice)) null else _stmt.getText(_columnIndexOfDevice)
                  val _tmpSource: String?
                  _tmpSource = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                  val _tmpDocId: SubitemId?
                  val _tmp_2: String?
                  _tmp_2 = if (_stmt.isNull(_columnIndexOfDocId)) null else _stmt.getText(_columnIndexOfDocId)
                  // docId is wrapped as SubitemId under the same rule: NULL stays null.
                  _tmpDocId = _tmp_2?.let { SubitemId(it) }
                  val _tmpCitation: String?
                  _tmpCitation = if (_stmt.isNull(_columnIndexOfCitation)) null else _stmt.getText(_columnIndexOfCitation)
                  val _tmpLocale: LocaleIso3?
                  val _tmp_3: String?
                  _tmp_3 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                  _tmpLocale = _tmp_3?.let { LocaleIso3(it) }
                  val _tmpCreated: Instant?
                  val _tmp_4: String?
                  _tmp_4 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                  // Timestamps are stored as text and parsed with Instant.parse. A NULL or blank
                  // value, for example "" or "   ", turns into null and then error() throws, so
                  // created must hold a parsable instant. A non-blank malformed string makes
                  // Instant.parse throw instead.
                  _tmpCreated = _tmp_4.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpCreated == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpLastModified: Instant?
                  val _tmp_5: String?
                  _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                  // lastModified follows the same rule as created: blank or NULL text aborts the
                  // whole mapping with an error.
                  _tmpLastModified = _tmp_5.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpLastModified == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpStatus: AnnotationStatusType
                  // The status text is handed to the converter function kept in
                  // AnnotationDao_Impl; this class has no converter of its own.
                  _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                  val _tmpDirty: Boolean
                  val _tmp_6: Int
                  _tmp_6 = _stmt.getLong(_columnIndexOfDirty).toInt()
                  // Flags are stored as integers: any nonzero value, such as 1 or 2, reads as
                  // true, and only 0 reads as false.
                  _tmpDirty = _tmp_6 != 0
                  val _tmpDirtyBookmarkPosition: Boolean
                  val _tmp_7: Int
                  _tmp_7 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
                  _tmpDirtyBookmarkPosition = _tmp_7 != 0
                  val _tmpSyncedToServer: Boolean
                  val _tmp_8: Int
                  _tmp_8 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                  _tmpSyncedToServer = _tmp_8 != 0
                  Annotation(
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
                } else null
                _result
              } finally {
                _stmt.close()
            }
        }
        // Returns only the docId column, aliased as subitemId and wrapped as SubitemId. The result
        // is null both when no annotation has this id and when its docId is NULL, so a caller
        // cannot tell the two cases apart.
        2 -> {
            val _sql: String = "SELECT docId AS subitemId FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: SubitemId?
                if (_stmt.step()) {
                  val _tmp: SubitemId?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(0)) null else _stmt.getText(0)
                  _tmp = _tmp_1?.let { SubitemId(it) }
                  _result = _tmp
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Deletes the Annotation row with this id and returns the changed-row count. The statement
        // names only the Annotation table; branches 15, 18, 24 and 27 delete the rows keyed by
        // annotationId in the other tables.
        3 -> {
            val _sql: String = "DELETE FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                // getTotalChangedRows asks the connection for the changes made by the most recent
                // statement. It must therefore run after step(), once the delete has executed, and
                // before any other statement on this connection; a value of 0 means no row had
                // this id.
                getTotalChangedRows(p1)
              } finally {
                _stmt.close()
            }
        }
        // Reads syncedToServer as a three-state value: null when no row matches or the column is
        // NULL, true for any nonzero value and false for 0. For example, a stored 1 gives true.
        4 -> {
            val _sql: String = "SELECT syncedToServer FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Boolean?
                if (_stmt.step()) {
                  val _tmp: Int?
                  val _tmp_1: Long?
                  _tmp_1 = if (_stmt.isNull(0)) null else _stmt.getLong(0)
                  // The nullable chain keeps a NULL column as null through both toInt and the
                  // nonzero test.
                  _tmp = _tmp_1?.toInt()
                  _result = _tmp?.let { it != 0 }
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Runs the same query as branch 1 and maps it the same way, returning Annotation? or null;
        // here the result is assigned inside if/else rather than built as an expression.
        5 -> {
            val _sql: String = "SELECT * FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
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
                val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt,
                    "dirtyBookmarkPosition")
                val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt,
                    "syncedToServer")
                val _result: Annotation?
                if (_stmt.step()) {
                  val _tmpId: AnnotationId
                  val _tmp: String?
                  _tmp = _stmt.getText(_columnIndexOfId)
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                  } else {
                    _tmpId = AnnotationId(_tmp)
                  }
                  val _tmpAnnotationSetId: AnnotationSetId?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(_columnIndexOfAnnotationSetId)) null else _stmt.getText(_columnIndexOfAnnotationSetId)
                  _tmpAnnotationSetId = _tmp_1?.let { AnnotationSetId(it) }
                  val _tmpContentVersion: Int
                  _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
                  val _tmpDevice: String?
                  _tmpDevice = if (_stmt.isNull(_columnIndexOfDevice)) null else _stmt.getText(_columnIndexOfDevice)
                  val _tmpSource: String?
                  _tmpSource = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                  val _tmpDocId: SubitemId?
                  val _tmp_2: String?
                  _tmp_2 = if (_stmt.isNull(_columnIndexOfDocId)) null else _stmt.getText(_columnIndexOfDocId)
                  _tmpDocId = _tmp_2?.let { SubitemId(it) }
                  val _tmpCitation: String?
                  _tmpCitation = if (_stmt.isNull(_columnIndexOfCitation)) null else _stmt.getText(_columnIndexOfCitation)
                  val _tmpLocale: LocaleIso3?
                  val _tmp_3: String?
                  _tmp_3 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                  _tmpLocale = _tmp_3?.let { LocaleIso3(it) }
                  val _tmpCreated: Instant?
                  val _tmp_4: String?
                  _tmp_4 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                  _tmpCreated = _tmp_4.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpCreated == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpLastModified: Instant?
                  val _tmp_5: String?
                  _tmp_5 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                  _tmpLastModified = _tmp_5.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpLastModified == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpStatus: AnnotationStatusType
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
                  // Every field read above goes into the constructor by name, so a column added to
                  // Annotation needs both an index lookup and a read here and in branch 1.
                  _result = Annotation(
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
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Sets dirtyBookmarkPosition from the row's own dirty flag. When dirty is 1 the flag
        // becomes 0, and when dirty is 0 it becomes 1. When dirty is NULL, the comparison 1 = NULL
        // is NULL, so CASE takes ELSE and writes 1. A missing row means nothing is updated.
        6 -> {
            val _sql: String =
                    "UPDATE Annotation SET dirtyBookmarkPosition = CASE WHEN 1 = (SELECT dirty FROM Annotation WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound twice because the statement has two placeholders, one in the
                // subquery and one in the outer WHERE. An unbound parameter is NULL in SQLite, so
                // leaving index 2 unbound would make the outer WHERE match nothing.
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                // Branches 6, 7 and 8 return Unit, so callers get no count of updated rows.
                Unit
              } finally {
                _stmt.close()
            }
        }
        // Marks the annotation dirty. Branch 6 reads this flag, so running 7 before 6 makes 6
        // write 0 into dirtyBookmarkPosition.
        7 -> {
            val _sql: String = "UPDATE Annotation SET dirty = 1 WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                Unit
              } finally {
                _stmt.close()
            }
        }
        // Clears dirtyBookmarkPosition unconditionally, whereas branch 6 derives the value from
        // dirty.
        8 -> {
            val _sql: String = "UPDATE Annotation SET dirtyBookmarkPosition = 0 WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                Unit
              } finally {
                _stmt.close()
            }
        }
        // Runs the same lookup as branch 2 without the column alias, written as a single
        // expression; the result is null for a missing row or a NULL docId.
        9 -> {
            val _sql: String = "SELECT docId FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: SubitemId? = if (_stmt.step()) {
                  (if (_stmt.isNull(0)) null else _stmt.getText(0))?.let { SubitemId(it) }
                } else null
                _result
              } finally {
                _stmt.close()
            }
        }
        // Checks existence: the Boolean is true when at least one Annotation row has the id. A
        // count of 1 gives true and 0 gives false.
        10 -> {
            val _sql: String = "SELECT count(1) FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Boolean
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp != 0
                } else {
                  _result = false
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Returns the annotation's locale wrapped as LocaleIso3, or null when there is no row or
        // the locale is NULL.
        11 -> {
            val _sql: String = "SELECT locale FROM Annotation WHERE id = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: LocaleIso3? = if (_stmt.step()) {
                  (if (_stmt.isNull(0)) null else _stmt.getText(0))?.let { LocaleIso3(it) }
                } else null
                _result
              } finally {
                _stmt.close()
            }
        }
        // Returns the paragraphAid of the first Bookmark row for this annotation. If several
        // bookmarks share the annotationId, only the row that step() returns first is used, and
        // without ORDER BY which row that is is not fixed.
        12 -> {
            val _sql: String = "SELECT paragraphAid FROM Bookmark WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: ParagraphAid?
                if (_stmt.step()) {
                  val _tmp: ParagraphAid?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(0)) null else _stmt.getText(0)
                  _tmp = _tmp_1?.let { ParagraphAid(it) }
                  _result = _tmp
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Counts Bookmark rows for the annotation, which lets a caller see whether the single-row
        // reads in branches 12 and 14 saw every bookmark.
        13 -> {
            val _sql: String = "SELECT count(1) FROM Bookmark WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Int
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp
                } else {
                  _result = 0
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Maps the first Bookmark row for the annotation into a Bookmark, or returns null when
        // there is none.
        14 -> {
            val _sql: String = "SELECT * FROM Bookmark WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
                val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
                val _columnIndexOfWordOffset: Int = getColumnIndexOrThrow(_stmt, "wordOffset")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
                val _result: Bookmark?
                if (_stmt.step()) {
                  val _tmpAnnotationId: AnnotationId
                  val _tmp: String?
                  _tmp = _stmt.getText(_columnIndexOfAnnotationId)
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                  } else {
                    _tmpAnnotationId = AnnotationId(_tmp)
                  }
                  val _tmpParagraphAid: ParagraphAid?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(_columnIndexOfParagraphAid)) null else _stmt.getText(_columnIndexOfParagraphAid)
                  // A NULL paragraphAid yields a Bookmark with a null paragraph reference rather
                  // than an error.
                  _tmpParagraphAid = _tmp_1?.let { ParagraphAid(it) }
                  val _tmpWordOffset: Int
                  _tmpWordOffset = _stmt.getLong(_columnIndexOfWordOffset).toInt()
                  val _tmpPosition: Int
                  _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                  val _tmpName: String
                  _tmpName = _stmt.getText(_columnIndexOfName)
                  val _tmpCitation: String
                  _tmpCitation = _stmt.getText(_columnIndexOfCitation)
                  _result = Bookmark(
                    annotationId = _tmpAnnotationId,
                    paragraphAid = _tmpParagraphAid,
                    wordOffset = _tmpWordOffset,
                    position = _tmpPosition,
                    name = _tmpName,
                    citation = _tmpCitation,
                  )
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Deletes every bookmark for the annotation and returns how many rows went; for example, 2
        // when two bookmark rows existed.
        15 -> {
            val _sql: String = "DELETE FROM Bookmark WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                getTotalChangedRows(p1)
              } finally {
                _stmt.close()
            }
        }
        // Counts the folders that hold the annotation through the link table. The inner join drops
        // link rows whose folderId has no Folder row, so this number can be lower than the link
        // rows that branch 18 deletes.
        16 -> {
            val _sql: String = "SELECT count(1) FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Int
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp
                } else {
                  _result = 0
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        17 -> {
            // Lists every Folder linked to the annotation, one entry per matching link row, and
            // returns an empty list when there are none. SQLite table names ignore case, so
            // folderAnnotation here and FolderAnnotation in branch 18 are the same table.
            val _sql: String = "SELECT Folder.* FROM Folder JOIN folderAnnotation ON folderAnnotation.folderId = Folder.id WHERE folderAnnotation.annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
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
                val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt,
                    "syncedToServer")
                val _result: MutableList<Folder> = mutableListOf()
                // Unlike the single-row branches, this loops on step() until it returns false, so
                // every matching row is mapped in the order the query returns them.
                while (_stmt.step()) {
                  val _item: Folder
                  val _tmpId: FolderId
                  val _tmp: String?
                  _tmp = _stmt.getText(_columnIndexOfId)
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                  } else {
                    _tmpId = FolderId(_tmp)
                  }
                  val _tmpParentId: FolderId?
                  val _tmp_1: String?
                  _tmp_1 = if (_stmt.isNull(_columnIndexOfParentId)) null else _stmt.getText(_columnIndexOfParentId)
                  _tmpParentId = _tmp_1?.let { FolderId(it) }
                  val _tmpName: String
                  _tmpName = _stmt.getText(_columnIndexOfName)
                  val _tmpDescription: String?
                  _tmpDescription = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
                  val _tmpPosition: Int?
                  val _tmp_2: Long?
                  _tmp_2 = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition)
                  _tmpPosition = _tmp_2?.toInt()
                  val _tmpCreated: Instant?
                  val _tmp_3: String?
                  _tmp_3 = if (_stmt.isNull(_columnIndexOfCreated)) null else _stmt.getText(_columnIndexOfCreated)
                  _tmpCreated = _tmp_3.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpCreated == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpLastModified: Instant?
                  val _tmp_4: String?
                  _tmp_4 = if (_stmt.isNull(_columnIndexOfLastModified)) null else _stmt.getText(_columnIndexOfLastModified)
                  _tmpLastModified = _tmp_4.takeUnless { it.isNullOrBlank() }?.let { Instant.parse(it) }
                  if (_tmpLastModified == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                  }
                  val _tmpStatus: AnnotationStatusType
                  // Folder status goes through the converter kept in FolderDao_Impl, even though
                  // the target enum is the same AnnotationStatusType.
                  _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
                  val _tmpDirty: Boolean
                  val _tmp_5: Int
                  _tmp_5 = _stmt.getLong(_columnIndexOfDirty).toInt()
                  _tmpDirty = _tmp_5 != 0
                  val _tmpDirtyPosition: Boolean
                  val _tmp_6: Int
                  _tmp_6 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
                  _tmpDirtyPosition = _tmp_6 != 0
                  val _tmpSyncedToServer: Boolean
                  val _tmp_7: Int
                  _tmp_7 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
                  _tmpSyncedToServer = _tmp_7 != 0
                  _item = Folder(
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
                  // Each folder is appended only after every one of its columns has been read; an
                  // error on any row discards the whole list.
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Removes every link between the annotation and a folder, leaving the Folder rows in
        // place, and returns the number of link rows deleted.
        18 -> {
            val _sql: String = "DELETE FROM FolderAnnotation WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                getTotalChangedRows(p1)
              } finally {
                _stmt.close()
            }
        }
        // Reads folder ids straight from the link table without joining Folder, so the list can
        // include ids that have no Folder row, unlike branches 16 and 17.
        19 -> {
            val _sql: String = "SELECT folderId FROM FolderAnnotation WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: MutableList<FolderId> = mutableListOf()
                while (_stmt.step()) {
                  val _item: FolderId
                  val _tmp: FolderId?
                  val _tmp_1: String?
                  _tmp_1 = _stmt.getText(0)
                  _tmp = _tmp_1?.let { FolderId(it) }
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                  } else {
                    _item = _tmp
                  }
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Reads the Folder.name of each linked folder and wraps each name text in FolderId,
        // returning one entry per matching link row.
        20 -> {
            val _sql: String = "SELECT Folder.name FROM FolderAnnotation JOIN Folder ON FolderAnnotation.folderId = Folder.id WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: MutableList<FolderId> = mutableListOf()
                while (_stmt.step()) {
                  val _item: FolderId
                  val _tmp: FolderId?
                  val _tmp_1: String?
                  _tmp_1 = _stmt.getText(0)
                  _tmp = _tmp_1?.let { FolderId(it) }
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                  } else {
                    _item = _tmp
                  }
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Sets the color of every Highlight for the annotation to the fixed text "yellow". The
        // color is bound as parameter 1 and the id as parameter 2, matching the order of the
        // placeholders in the SQL.
        21 -> {
            val _sql: String = "UPDATE Highlight SET color = ? WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, "yellow")
                _argIndex = 2
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                Unit
              } finally {
                _stmt.close()
            }
        }
        // Counts the Highlight rows that belong to the annotation.
        22 -> {
            val _sql: String = "SELECT count(1) FROM Highlight WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Int
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp
                } else {
                  _result = 0
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Maps every Highlight of the annotation into a list, which is empty when there are none.
        23 -> {
            val _sql: String = "SELECT * FROM Highlight WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
                val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
                val _columnIndexOfOffsetStart: Int = getColumnIndexOrThrow(_stmt, "offsetStart")
                val _columnIndexOfOffsetEnd: Int = getColumnIndexOrThrow(_stmt, "offsetEnd")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
                val _result: MutableList<Highlight> = mutableListOf()
                while (_stmt.step()) {
                  val _item: Highlight
                  val _tmpId: HighlightId
                  val _tmp: String?
                  _tmp = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                  val _tmp_1: HighlightId?
                  _tmp_1 = _tmp?.let { HighlightId(it) }
                  if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HighlightId', but it was NULL.")
                  } else {
                    _tmpId = _tmp_1
                  }
                  val _tmpAnnotationId: AnnotationId
                  val _tmp_2: String?
                  _tmp_2 = _stmt.getText(_columnIndexOfAnnotationId)
                  if (_tmp_2 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                  } else {
                    _tmpAnnotationId = AnnotationId(_tmp_2)
                  }
                  val _tmpParagraphAid: ParagraphAid?
                  val _tmp_3: String?
                  _tmp_3 = if (_stmt.isNull(_columnIndexOfParagraphAid)) null else _stmt.getText(_columnIndexOfParagraphAid)
                  _tmpParagraphAid = _tmp_3?.let { ParagraphAid(it) }
                  val _tmpOffsetStart: Int
                  // Offsets are read as integers with toInt, which keeps only the low 32 bits of
                  // the stored Long.
                  _tmpOffsetStart = _stmt.getLong(_columnIndexOfOffsetStart).toInt()
                  val _tmpOffsetEnd: Int
                  _tmpOffsetEnd = _stmt.getLong(_columnIndexOfOffsetEnd).toInt()
                  val _tmpColor: String?
                  _tmpColor = if (_stmt.isNull(_columnIndexOfColor)) null else _stmt.getText(_columnIndexOfColor)
                  val _tmpStyle: String?
                  _tmpStyle = if (_stmt.isNull(_columnIndexOfStyle)) null else _stmt.getText(_columnIndexOfStyle)
                  _item = Highlight(
                    id = _tmpId,
                    annotationId = _tmpAnnotationId,
                    paragraphAid = _tmpParagraphAid,
                    offsetStart = _tmpOffsetStart,
                    offsetEnd = _tmpOffsetEnd,
                    color = _tmpColor,
                    style = _tmpStyle,
                  )
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Deletes every highlight for the annotation; unlike branches 3, 15, 18 and 27, it returns
        // Unit rather than a changed-row count.
        24 -> {
            val _sql: String = "DELETE FROM Highlight WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                Unit
              } finally {
                _stmt.close()
            }
        }
        25 -> {
            // GROUP BY yields one row per distinct paragraphAid, so three highlights on paragraphs
            // p1, p1 and p2 give two entries. Without ORDER BY, their order is not fixed.
            val _sql: String = "SELECT paragraphAid FROM Highlight WHERE annotationId = ? GROUP BY paragraphAid"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: MutableList<ParagraphAid> = mutableListOf()
                while (_stmt.step()) {
                  val _item: ParagraphAid
                  val _tmp: String?
                  _tmp = if (_stmt.isNull(0)) null else _stmt.getText(0)
                  val _tmp_1: ParagraphAid?
                  _tmp_1 = _tmp?.let { ParagraphAid(it) }
                  // A NULL paragraphAid forms its own group and reaches this check, so a single
                  // highlight without a paragraph makes the whole call throw.
                  if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ParagraphAid', but it was NULL.")
                  } else {
                    _item = _tmp_1
                  }
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Maps every Link of the annotation into a list; this is the row-level counterpart to the
        // count in branch 0.
        26 -> {
            val _sql: String = "SELECT * FROM Link WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
                val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
                val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt,
                    "contentVersion")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _result: MutableList<Link> = mutableListOf()
                while (_stmt.step()) {
                  val _item: Link
                  val _tmpId: LinkId
                  val _tmp: String?
                  _tmp = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                  // The link id is tested with isNull first, and a NULL id stops the mapping of
                  // the whole list with error().
                  if (_tmp == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LinkId', but it was NULL.")
                  } else {
                    _tmpId = LinkId(_tmp)
                  }
                  val _tmpAnnotationId: AnnotationId
                  val _tmp_1: String?
                  _tmp_1 = _stmt.getText(_columnIndexOfAnnotationId)
                  if (_tmp_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
                  } else {
                    _tmpAnnotationId = AnnotationId(_tmp_1)
                  }
                  val _tmpName: String
                  _tmpName = _stmt.getText(_columnIndexOfName)
                  val _tmpDocId: SubitemId?
                  val _tmp_2: String?
                  _tmp_2 = if (_stmt.isNull(_columnIndexOfDocId)) null else _stmt.getText(_columnIndexOfDocId)
                  _tmpDocId = _tmp_2?.let { SubitemId(it) }
                  val _tmpParagraphAid: ParagraphAidCsvList?
                  val _tmp_3: String?
                  _tmp_3 = if (_stmt.isNull(_columnIndexOfParagraphAid)) null else _stmt.getText(_columnIndexOfParagraphAid)
                  // The paragraphAid column holds one text value, which is wrapped whole as
                  // ParagraphAidCsvList and passed as paragraphAidCsvList; no splitting happens
                  // here.
                  _tmpParagraphAid = _tmp_3?.let { ParagraphAidCsvList(it) }
                  val _tmpContentVersion: Int
                  _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
                  val _tmpLocale: LocaleIso3?
                  val _tmp_4: String?
                  _tmp_4 = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                  _tmpLocale = _tmp_4?.let { LocaleIso3(it) }
                  val _tmpPosition: Int
                  _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                  _item = Link(
                    id = _tmpId,
                    annotationId = _tmpAnnotationId,
                    name = _tmpName,
                    docId = _tmpDocId,
                    paragraphAidCsvList = _tmpParagraphAid,
                    contentVersion = _tmpContentVersion,
                    locale = _tmpLocale,
                    position = _tmpPosition,
                  )
                  _result.add(_item)
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        // Deletes every Link of the annotation and returns the number of rows removed.
        27 -> {
            val _sql: String = "DELETE FROM Link WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _stmt.step()
                getTotalChangedRows(p1)
              } finally {
                _stmt.close()
            }
        }
        // Counts every Note of the annotation, whatever its title or content.
        28 -> {
            val _sql: String = "SELECT count(1) FROM Note WHERE annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Int
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  _result = _tmp
                } else {
                  _result = 0
                }
                _result
              } finally {
                _stmt.close()
            }
        }
        else -> {
            // Returns true when at least one Note of the annotation has both an empty or NULL
            // title and an empty or NULL content. ifnull(length(x), 0) turns NULL into 0, so a
            // note with a NULL title and content '' counts. For example, notes (NULL, '') and
            // ('a', '') give a count of 1 and so true. This branch is reached by every classId
            // outside 0 to 28.
            val _sql: String = "SELECT count(1) FROM Note WHERE ifnull(length(title), 0) == 0 AND ifnull(length(content), 0) == 0 AND annotationId = ?"
            val _stmt: SQLiteStatement = p1.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                val _result: Boolean
                if (_stmt.step()) {
                  val _tmp: Int
                  _tmp = _stmt.getLong(0).toInt()
                  // A nonzero count gives true, and a count of 0 gives false.
                  _result = _tmp != 0
                } else {
                  _result = false
                }
                _result
              } finally {
                _stmt.close()
            }
        }
    }
}
