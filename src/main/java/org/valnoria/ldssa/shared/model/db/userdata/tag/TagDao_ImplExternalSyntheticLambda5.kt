/*
 * Runs one of several SQLite statements on a connection that is supplied only at call time. The
 * statement is chosen by the integer classId fixed at construction. Each object carries a text
 * argument s, an annotation id and the selector. invoke casts its argument to SQLiteConnection,
 * prepares the chosen SQL and binds id and s. It then either runs a single UPDATE on Bookmark or
 * steps through result rows to build a list of TagViewItem or FolderViewItem. Every branch closes
 * its statement in a finally block, so a row that fails to map still releases the statement before
 * the exception leaves invoke.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId

/**
 * The function type lets an instance be handed to code that supplies a connection and takes back
 * Any?. The result type depends on classId: 0, 9 and every unmatched value give List<TagViewItem>,
 * 3 through 8 give List<FolderViewItem>, and 1 and 2 give Unit.
 */
class TagDao_ImplExternalSyntheticLambda5(private val s: String, private val id: AnnotationId, private val classId: Int) : (Any?) -> Any? {
    /**
     * Takes the annotation id first and only reorders its arguments into the primary constructor,
     * so both forms build identical objects.
     */
    constructor(id: AnnotationId, s: String, classId: Int) : this(s, id, classId)

    constructor(id: AnnotationId, s: String, impl: FolderDao_Impl, classId: Int) : this(s, id, classId)

    /**
     * Every branch casts the argument to SQLiteConnection before preparing SQL, so any other
     * argument throws ClassCastException. Unmatched selector values, including negatives and
     * anything above 9, fall through to the else branch.
     */
    override operator fun invoke(_connection: Any?): Any? = when (classId) {
        // Tag search sorted by usage, with count descending and then name ignoring case. For
        // example, tags "b", "A" and "c" with counts 5, 2 and 2 come back as b, A, c.
        0 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            // The derived table v has one row per active tag id, with MAX(lastModified) for the
            // group and a literal 0 as createTagCustomItem. The outer filter '%' || ? || '%' keeps
            // names that contain the bound text anywhere, so an empty s keeps every row with a
            // non-null name; '%' or '_' inside s act as LIKE wildcards. selected counts tags whose
            // name equals this row's name and that link to the bound annotation, so two tags
            // sharing a name report the same value.
            val _sql: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         WHERE name LIKE '%' || ? || '%' ORDER BY count DESC, name COLLATE NOCASE ASC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when error() or Instant.parse throws
            // partway through the rows.
            try {
                var _argIndex: Int = 1
                // Placeholder 1 is the annotation id in the selected subquery and placeholder 2 is
                // the search text, which follows the order they appear in the SQL. Swapping the
                // two binds would filter names by the id.
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                // Column positions are looked up once by name before stepping.
                // getColumnIndexOrThrow throws if the SQL stops producing any of these six
                // columns.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCreateTagCustomItem: Int = getColumnIndexOrThrow(_stmt, "createTagCustomItem")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<TagViewItem> = mutableListOf<TagViewItem>()
                // step() returns false after the last row, so no matching tags yields an empty
                // list rather than an error.
                while (_stmt.step()) {
                    val _item: TagViewItem
                    val _tmpId: TagId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // The id text is wrapped in TagId. A null here aborts the whole call with
                    // IllegalStateException and discards the rows already collected.
                    _tmpId = _tmp?.let { TagId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpCount: Int
                    // toInt() keeps only the low 32 bits of the Long, so a count comes through
                    // unchanged only up to Int.MAX_VALUE.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    // TagViewItem gets a non-null Instant, so a single row with a NULL or blank
                    // lastModified fails the entire query.
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCreateTagCustomItem: Boolean
                    // The SQL supplies the literal 0 for this column, so this flag is false for
                    // every row this query returns.
                    _tmpCreateTagCustomItem = _stmt.getLong(_cursorIndexOfCreateTagCustomItem).toInt() != 0
                    val _tmpSelected: Boolean
                    // selected holds a count, not a flag: 0 gives false, and any positive count
                    // such as 2 gives true.
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    // The constructor takes selected before createTagCustomItem, which is the
                    // reverse of the order they were read. Keep this argument order when editing.
                    _item = TagViewItem(_tmpId, _tmpName, _tmpCount, _tmpLastModified, _tmpSelected, _tmpCreateTagCustomItem)
                    _result.add(_item)
                }
                // The list becomes the value of the when expression, and invoke returns it typed
                // only as Any?.
                _result
            } finally {
                _stmt.close()
            }
        }

        // Writes s into the name column of every Bookmark row whose annotationId matches id.
        1 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "UPDATE Bookmark SET name = ? WHERE annotationId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Unlike the queries, the text is bound first and the id second, because SET name
                // = ? comes before WHERE annotationId = ? in the SQL.
                _stmt.bindText(_argIndex, s)
                _argIndex = 2
                _stmt.bindText(_argIndex, id.value)
                // One step() runs the UPDATE. No changed-row count is checked, so an id with no
                // Bookmark row changes nothing and the branch still yields Unit.
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }

        // Same shape and bind order as the rename branch, but writes s into citation instead of
        // name.
        2 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "UPDATE Bookmark SET citation = ? WHERE annotationId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, s)
                _argIndex = 2
                _stmt.bindText(_argIndex, id.value)
                // The result of step() is ignored; for an UPDATE there is no row to read, only the
                // write to perform.
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }

        // Folder search sorted by name ignoring case. Each active folder appears once. Its count
        // comes from a LEFT JOIN against per-folder FolderAnnotation counts, so a folder with no
        // links still appears, with a NULL count.
        3 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            // Placeholder 1 sits in the selected subquery and is compared with
            // FolderAnnotation.annotationId. Placeholder 2 is the substring filter on name in the
            // outer query. The status = 'ACTIVE' test runs inside the derived table, so every
            // returned row carries that status text.
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The binds follow the same id-then-text order as the tag queries, because the
                // selected subquery appears before the LIKE filter.
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // The id text is wrapped in FolderId. A null here fails the whole call with
                    // IllegalStateException.
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    // The status text is turned into AnnotationStatusType by
                    // FolderDao_Impl.__AnnotationStatusType_stringToEnum. It is the only field in
                    // this mapping that goes through another class.
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        // The parse happens per row, so one unreadable lastModified throws and
                        // discards every folder already mapped.
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    // For folders with no FolderAnnotation rows, the LEFT JOIN makes count SQL
                    // NULL, and it is read here with getLong without a NULL check.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    // selected counts links between this folder and the bound annotation, so any
                    // nonzero count, such as 1, marks the folder as selected.
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    // FolderViewItem takes count before status and lastModified, which differs
                    // from the order the columns were read. Match the constructor when editing.
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Same folder SQL as branch 3, but ordered by count descending. SQLite ranks NULL below
        // every number, so folders with no links sort after all linked folders. Folders with equal
        // counts have no defined order.
        4 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY count DESC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The bind order is unchanged from branch 3, because only the ORDER BY clause
                // differs.
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    // Status is converted through the same FolderDao_Impl function as in branch 3,
                    // so an unrecognised status string fails in the same way here.
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    // The count read here is the value the rows were sorted by, narrowed to Int as
                    // in the other branches.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Runs the same SQL text, binds and row mapping as branch 4, ordered by count descending.
        5 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY count DESC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // Same FolderId null check as the earlier folder branches.
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    // The count is narrowed with toInt() as in branch 3.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                // Yields a List<FolderViewItem> through invoke's Any? result.
                _result
            } finally {
                _stmt.close()
            }
        }

        // Runs the same SQL text, binds and row mapping as branch 3, ordered by name ignoring
        // case.
        6 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // Same id handling as the other folder branches: a null id aborts the whole
                    // list.
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    // As in the other folder branches, the link count is narrowed to Int.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Folder query ordered by lastModified descending. SQLite compares the stored column
        // values, not the Instant objects built below, so the order follows the stored values.
        7 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY lastModified DESC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                // Text goes in slot 2 and the id in slot 1, as in every query branch of this
                // class.
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // Same FolderId null check as the earlier folder branches.
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        // A value that sorted first in the SQL can still fail here if
                        // Instant.parse cannot read it, which aborts the whole call.
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Runs the same SQL text, binds and row mapping as branch 7, ordered by lastModified
        // descending.
        8 -> {
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "SELECT * FROM (SELECT Folder.id AS id, Folder.name AS name, Folder.status AS status, Folder.lastModified AS lastModified, note_item_count.count AS count, (SELECT count(1) FROM FolderAnnotation WHERE folderAnnotation.annotationId = ?  AND Folder.id = folderAnnotation.folderId) AS selected FROM Folder LEFT JOIN (SELECT folderAnnotation.folderId AS folderId, COUNT(folderAnnotation.folderId) AS count FROM FolderAnnotation GROUP BY folderAnnotation.folderId) AS note_item_count ON Folder.id = note_item_count.folderId WHERE status = 'ACTIVE') WHERE name LIKE '%' || ? || '%' ORDER BY lastModified DESC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<FolderViewItem> = mutableListOf<FolderViewItem>()
                while (_stmt.step()) {
                    val _item: FolderViewItem
                    val _tmpId: FolderId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // Same FolderId null check as the earlier folder branches.
                    _tmpId = _tmp?.let { FolderId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FolderId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpStatus: AnnotationStatusType
                    _tmpStatus = FolderDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCount: Int
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpSelected: Boolean
                    // A nonzero link count to the bound annotation marks the folder as selected,
                    // as in branch 3.
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    _item = FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        // Tag search ordered by lastModified. The body is in queryTagsOrderedByLastModified, which
        // receives the connection before any cast.
        9 -> queryTagsOrderedByLastModified(_connection)
        else -> {
            // Fallback for every unmatched classId: branch 0's tag query with ORDER BY name
            // COLLATE NOCASE ASC only. For example, "apple", "Banana" and "cherry" stay in that
            // order whatever their counts.
            val _connection: SQLiteConnection = _connection as SQLiteConnection
            val _sql: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id.value)
                _argIndex = 2
                // The text fills the LIKE placeholder after the id fills the selected subquery, as
                // in branch 0.
                _stmt.bindText(_argIndex, s)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
                val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
                val _cursorIndexOfCreateTagCustomItem: Int = getColumnIndexOrThrow(_stmt, "createTagCustomItem")
                val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
                val _result: MutableList<TagViewItem> = mutableListOf<TagViewItem>()
                while (_stmt.step()) {
                    val _item: TagViewItem
                    val _tmpId: TagId?
                    val _tmp: String?
                    _tmp = _stmt.getText(_cursorIndexOfId)
                    // A null tag id fails the whole query, so no partial list is returned.
                    _tmpId = _tmp?.let { TagId(it) }
                    if (_tmpId == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpCount: Int
                    // The tag count is narrowed with toInt() as in branch 0, but here it does not
                    // affect the order.
                    _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                    val _tmpLastModified: Instant?
                    val _tmp_1: String?
                    if (_stmt.isNull(_cursorIndexOfLastModified)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                    }
                    val _tmp_2: Instant?
                    if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = Instant.Companion.parse(_tmp_1)
                    }
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    }
                    _tmpLastModified = _tmp_2
                    val _tmpCreateTagCustomItem: Boolean
                    // The SQL's literal 0 makes this false for every row, as in branch 0.
                    _tmpCreateTagCustomItem = _stmt.getLong(_cursorIndexOfCreateTagCustomItem).toInt() != 0
                    val _tmpSelected: Boolean
                    _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                    // selected comes before createTagCustomItem in this constructor call, as in
                    // branch 0.
                    _item = TagViewItem(_tmpId, _tmpName, _tmpCount, _tmpLastModified, _tmpSelected, _tmpCreateTagCustomItem)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Uses the same tag SQL as branch 0 except for ORDER BY lastModified DESC, which sorts on each
     * tag's MAX(lastModified) from the derived table. It reads the s and id fields of this
     * instance and returns a List<TagViewItem>. It throws on a null id or on a NULL, blank or
     * unparseable lastModified.
     */
    private fun queryTagsOrderedByLastModified(connection: Any?): Any? {
        val _connection: SQLiteConnection = connection as SQLiteConnection
        // The outer ORDER BY refers to the lastModified alias of the derived table, which is the
        // MAX over the tag's group rather than a single raw Tag row.
        val _sql: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         WHERE name LIKE '%' || ? || '%' ORDER BY lastModified DESC"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Slot 1 is the annotation id for the selected subquery and slot 2 is the search text,
            // as in every tag query here.
            _stmt.bindText(_argIndex, id.value)
            _argIndex = 2
            _stmt.bindText(_argIndex, s)
            // Columns are resolved by name once, so reordering the SELECT list does not affect
            // reads, but renaming a column makes this throw.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
            val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
            val _cursorIndexOfCreateTagCustomItem: Int = getColumnIndexOrThrow(_stmt, "createTagCustomItem")
            val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
            val _result: MutableList<TagViewItem> = mutableListOf<TagViewItem>()
            while (_stmt.step()) {
                val _item: TagViewItem
                val _tmpId: TagId?
                val _tmp: String?
                _tmp = _stmt.getText(_cursorIndexOfId)
                // The id text becomes a TagId. A null fails the call with IllegalStateException
                // after the finally block closes the statement.
                _tmpId = _tmp?.let { TagId(it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
                }
                val _tmpName: String
                _tmpName = _stmt.getText(_cursorIndexOfName)
                val _tmpCount: Int
                _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
                val _tmpLastModified: Instant?
                val _tmp_1: String?
                if (_stmt.isNull(_cursorIndexOfLastModified)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_cursorIndexOfLastModified)
                }
                val _tmp_2: Instant?
                if ((_tmp_1 == null) || _tmp_1.isBlank()) {
                    _tmp_2 = null
                } else {
                    // This is the only step that turns stored text into a time value; unreadable
                    // text throws from parse rather than producing null.
                    _tmp_2 = Instant.Companion.parse(_tmp_1)
                }
                // Rows reaching this point with no timestamp abort the call, so callers see either
                // a full list or an exception.
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                }
                _tmpLastModified = _tmp_2
                val _tmpCreateTagCustomItem: Boolean
                // Always false, because the SQL selects the constant 0 for this column.
                _tmpCreateTagCustomItem = _stmt.getLong(_cursorIndexOfCreateTagCustomItem).toInt() != 0
                val _tmpSelected: Boolean
                // Any positive count of same-named tags linked to the annotation sets selected to
                // true; for example, a count of 1 gives true.
                _tmpSelected = _stmt.getLong(_cursorIndexOfSelected).toInt() != 0
                _item = TagViewItem(_tmpId, _tmpName, _tmpCount, _tmpLastModified, _tmpSelected, _tmpCreateTagCustomItem)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // after the list is handed back.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
