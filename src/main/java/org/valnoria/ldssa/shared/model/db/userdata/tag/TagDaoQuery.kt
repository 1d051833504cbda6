/*
 * Runs one of several SQL statements for a single annotation id on a given SQLite connection, and
 * returns the mapped result as Any?. The integer kind picks the statement. Each branch follows the
 * same steps: it prepares the statement, binds the annotation id to its only placeholder at index
 * 1, steps through the rows, and maps the columns into Tag, TagViewItem, Note, TagId or a count.
 * It closes the statement in a finally block. The caller must cast the result to the type that
 * matches the kind it passed. The three tag-view queries share one select and differ only in ORDER
 * BY.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId

/**
 * Runs one of the annotation-bound queries of [TagDao_Impl] on a connection; [kind] selects the query.
 */
@Suppress("LocalVariableName")
class TagDaoQuery(private val value: AnnotationId, private val kind: Int) : (SQLiteConnection) -> Any? {

    // The DAO instance is accepted but not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(value: AnnotationId, impl: TagDao_Impl, kind: Int) : this(value, kind)

    /**
     * Kinds 0, 3 and 5 return tag-view items ordered by count, by name and by last change. Kind 1
     * returns a Note or null, and kind 2 deletes the note and returns the number of rows changed.
     * Kinds 4 and 7 both return the linked tags, and kind 6 returns a link count. Any other value,
     * including a negative one, returns tag ids.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
      0 -> convertTagViewItems(connection, SQL_TAG_VIEW_ITEMS_BY_COUNT)
      1 -> convertNote(connection)
      2 -> convertDeleteNote(connection)
      3 -> convertTagViewItems(connection, SQL_TAG_VIEW_ITEMS_BY_NAME)
      4, 7 -> convertTags(connection)
      5 -> convertTagViewItems(connection, SQL_TAG_VIEW_ITEMS_BY_LAST_MODIFIED)
      6 -> convertCount(connection)
      else -> convertTagIds(connection)
    }

    private fun convertDeleteNote(connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = connection.prepare(SQL_DELETE_NOTE)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        _stmt.step()
        // Reads the number of rows changed by the most recent statement on this connection, so it
        // must run right after step on the same connection. The result is 0 when no note matched
        // the id.
        return getTotalChangedRows(connection)
      } finally {
        _stmt.close()
      }
    }

    private fun convertTagIds(connection: SQLiteConnection): List<TagId> {
      val _stmt: SQLiteStatement = connection.prepare(SQL_TAG_IDS)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        val _result: MutableList<TagId> = mutableListOf()
        // Each row yields one TagId. A NULL tagId throws IllegalStateException and aborts the
        // whole list, and no rows give an empty list.
        while (_stmt.step()) {
          val _tmp: String? = _stmt.getText(0)
          val _item: TagId = if (_tmp != null) TagId(_tmp) else error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun convertCount(connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = connection.prepare(SQL_COUNT)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        val _result: Int
        // count(1) with no GROUP BY always returns one row, so the 0 branch covers only the case
        // where no row comes back.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp.toInt()
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun convertNote(connection: SQLiteConnection): Note? {
      val _stmt: SQLiteStatement = connection.prepare(SQL_NOTE)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        // Column indices are looked up by name before stepping, and the lookup throws if the
        // result has no column of that name.
        val _cursorIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _result: Note?
        if (_stmt.step()) {
          val _tmpAnnotationIdText: String? = _stmt.getText(_cursorIndexOfAnnotationId)
          val _tmpAnnotationId: AnnotationId = if (_tmpAnnotationIdText != null) AnnotationId(_tmpAnnotationIdText) else error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
          val _tmpTitle: String?
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          }
          val _tmpContent: String?
          if (_stmt.isNull(_cursorIndexOfContent)) {
            _tmpContent = null
          } else {
            _tmpContent = _stmt.getText(_cursorIndexOfContent)
          }
          _result = Note(_tmpAnnotationId,_tmpTitle,_tmpContent)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun convertTags(connection: SQLiteConnection): List<Tag> {
      val _stmt: SQLiteStatement = connection.prepare(SQL_TAGS)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) {
          val _item: Tag
          val _tmpIdText: String? = _stmt.getText(_cursorIndexOfId)
          val _tmpId: TagId = if (_tmpIdText != null) TagId(_tmpIdText) else error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
          val _tmpName: String
          // The name is read without a null check and stored as a non-null String.
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCreatedText: String? = if (_stmt.isNull(_cursorIndexOfCreated)) null else _stmt.getText(_cursorIndexOfCreated)
          // A NULL or blank value both raise the error that mentions NULL. Text that is present
          // but not a valid Instant makes Instant.parse throw instead.
          val _tmpCreated: Instant = if (_tmpCreatedText != null && !_tmpCreatedText.isBlank()) Instant.parse(_tmpCreatedText) else error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpLastModifiedText: String? = if (_stmt.isNull(_cursorIndexOfLastModified)) null else _stmt.getText(_cursorIndexOfLastModified)
          val _tmpLastModified: Instant = if (_tmpLastModifiedText != null && !_tmpLastModifiedText.isBlank()) Instant.parse(_tmpLastModifiedText) else error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpStatus: AnnotationStatusType
          // The status text is turned into the enum by the DAO's shared converter.
          _tmpStatus = TagDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_cursorIndexOfStatus))
          val _tmpDirty: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfDirty).toInt()
          // The flag is stored as an integer and any non-zero value means true, so 1 gives true
          // and 0 gives false.
          _tmpDirty = _tmp != 0
          val _tmpSyncedToServer: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfSyncedToServer).toInt()
          _tmpSyncedToServer = _tmp_1 != 0
          _item = Tag(_tmpId,_tmpName,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpSyncedToServer)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Shared by the three tag-view queries. The sql passed in must produce the columns id, name,
     * count, lastModified, createTagCustomItem and selected, and must have exactly one
     * placeholder.
     */
    private fun convertTagViewItems(connection: SQLiteConnection, sql: String): List<TagViewItem> {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, value.value)
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfCreateTagCustomItem: Int = getColumnIndexOrThrow(_stmt,
            "createTagCustomItem")
        val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: TagViewItem
          val _tmpTagIdText: String? = _stmt.getText(_cursorIndexOfId)
          val _tmpTagId: TagId = if (_tmpTagIdText != null) TagId(_tmpTagIdText) else error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCount: Int
          // The count comes from the subquery and counts the tag's links to every annotation, not
          // only to this one.
          _tmpCount = _stmt.getLong(_cursorIndexOfCount).toInt()
          val _tmpLastModifiedText: String? = if (_stmt.isNull(_cursorIndexOfLastModified)) null else _stmt.getText(_cursorIndexOfLastModified)
          val _tmpLastModified: Instant = if (_tmpLastModifiedText != null && !_tmpLastModifiedText.isBlank()) Instant.parse(_tmpLastModifiedText) else error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          val _tmpCreateTagCustomItem: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfCreateTagCustomItem).toInt()
          _tmpCreateTagCustomItem = _tmp_1 != 0
          val _tmpSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfSelected).toInt()
          // selected counts the links between this annotation and any tag with the same name. Any
          // non-zero value counts as selected, so two matching links give true.
          _tmpSelected = _tmp != 0
          // The constructor takes selected before createTagCustomItem, which is the reverse of the
          // order in which the columns were read.
          _item =
              TagViewItem(_tmpTagId,_tmpName,_tmpCount,_tmpLastModified,_tmpSelected,_tmpCreateTagCustomItem)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private companion object {
      /**
       * The inner query keeps ACTIVE tags only and groups them by id, so each tag appears once
       * with MAX(lastModified), and createTagCustomItem is always 0. Rows are ordered by count
       * descending, then by name ignoring case. For example, b with count 3, then A and c with
       * count 1, sort as b, A, c.
       */
      const val SQL_TAG_VIEW_ITEMS_BY_COUNT: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         ORDER BY count DESC, name COLLATE NOCASE ASC"
      const val SQL_TAG_VIEW_ITEMS_BY_NAME: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         ORDER BY name COLLATE NOCASE ASC"
      /**
       * The most recently changed tags come first. Tags with the same lastModified are not ordered
       * any further.
       */
      const val SQL_TAG_VIEW_ITEMS_BY_LAST_MODIFIED: String = "\n            SELECT *,\n                   (SELECT count(1)\n                    FROM Tag\n                             JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id\n                    WHERE Tag.name = v.name\n                      AND TagAnnotation.annotationId = ?) AS selected\n            FROM (SELECT id, name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId == id) AS count, MAX(lastModified) AS lastModified, 0 as createTagCustomItem\n            FROM Tag\n            WHERE status == 'ACTIVE'\n            GROUP BY id) v            \n         ORDER BY lastModified DESC"
      const val SQL_NOTE: String = "SELECT * FROM Note WHERE annotationId = ?"
      const val SQL_DELETE_NOTE: String = "DELETE FROM Note WHERE annotationId = ?"
      /**
       * Tags linked to the annotation, sorted by name with the default collation. Unlike the view
       * queries, this one does not filter on status.
       */
      const val SQL_TAGS: String = "SELECT Tag.* FROM Tag JOIN TagAnnotation ON Tag.id = TagAnnotation.tagId WHERE annotationId = ? ORDER BY Tag.name"
      const val SQL_COUNT: String = "SELECT count(1) FROM TagAnnotation WHERE annotationId = ?"
      /**
       * No ORDER BY, so the ids come back in whatever order SQLite yields them.
       */
      const val SQL_TAG_IDS: String = "SELECT tagId FROM TagAnnotation WHERE annotationId = ?"
    }
 }
