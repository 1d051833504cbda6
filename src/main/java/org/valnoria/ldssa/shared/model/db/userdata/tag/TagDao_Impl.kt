package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

@Suppress("UNCHECKED_CAST")
public class TagDao_Impl(
  __db: RoomDatabase,
) : TagDao() {
  public val __db: RoomDatabase

  val __insertAdapterOfTag: TagDaoImplAdapter
  init {
    this.__db = __db
    // Branch 0 of the merged insert adapter writes Tag rows in the entity's layout.
    this.__insertAdapterOfTag = TagDaoImplAdapter(0)
  }

  public override suspend fun insert(tag: Tag): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTag.insert(_connection, tag)
  }

  /**
   * This clears only the dirty flag. An id with no row updates nothing and raises no error.
   */
  public override suspend fun updateDirty(id: TagId) {
    val _sql: String = "UPDATE Tag SET dirty = 0 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markSyncedByItemType(syncItemType: SyncItemType) {
    // Only tags whose ids appear in SyncStatus under the given item type are touched; if none
    // match, nothing changes.
    val _sql: String = "UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __SyncItemType_enumToString(syncItemType))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<TagId> {
    // There is no ORDER BY, so row order is not guaranteed. Passing the same status twice simply
    // matches that one status.
    val _sql: String = "SELECT id FROM Tag WHERE status = ? OR status = ? "
    // This read runs read-only and outside a transaction; the writes above request a write
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __AnnotationStatusType_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, __AnnotationStatusType_enumToString(otherStatus))
        buildList {
          while (_stmt.step()) {
            val _tmpText: String? = _stmt.getText(0)
            val _item: TagId? = if (_tmpText != null) TagId(_tmpText) else null
            // A NULL id fails the whole read instead of being skipped.
            if (_item == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TagId', but it was NULL.")
            }
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId") */
  override suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    val _sql: String = "SELECT count(1) FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Tag WHERE dirty = 1") */
  override suspend fun countDirty(): Int {
    val _sql: String = "SELECT count(1) FROM Tag WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  override suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit {
    val _sql: String = "UPDATE Tag SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, syncItemType.name)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Tag WHERE dirty = 1") */
  override suspend fun getDirtyCount(): Int {
    val _sql: String = "SELECT count(1) FROM Tag WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Tag WHERE status = 'ACTIVE'") */
  override suspend fun getCountWithStatuses(): Int {
    val _sql: String = "SELECT count(1) FROM Tag WHERE status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Tag WHERE id = :id") */
  override suspend fun deleteById(id: TagId): Int {
    val _sql: String = "DELETE FROM Tag WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId") */
  override suspend fun findByAnnotation(annotationId: AnnotationId): List<Tag> {
    val _sql: String = "SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTag(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = :annotationId ORDER BY Tag.name") */
  override suspend fun getAllByAnnotationId(annotationId: AnnotationId): List<Tag> {
    val _sql: String = "SELECT Tag.* FROM Tag JOIN TagAnnotation ON TagAnnotation.tagId = Tag.id WHERE TagAnnotation.annotationId = ? ORDER BY Tag.name"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTag(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Tag WHERE name = :name AND status = 'ACTIVE' LIMIT 1") */
  override suspend fun findByTagName(name: String): Tag? {
    val _sql: String = "SELECT * FROM Tag WHERE name = ? AND status = 'ACTIVE' LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        if (_stmt.step()) __readTag(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Tag WHERE dirty = 1") */
  override suspend fun getAllDirty(): List<Tag> {
    val _sql: String = "SELECT * FROM Tag WHERE dirty = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTag(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT count(1) FROM Tag WHERE name = :name COLLATE NOCASE AND status = 'ACTIVE'") */
  override suspend fun getTagTextExists(name: String): Int {
    val _sql: String = "SELECT count(1) FROM Tag WHERE name = ? COLLATE NOCASE AND status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.lastModified DESC") */
  override suspend fun getListWithExistingAssignmentsOrderedByTimestamp(annotationId: AnnotationId): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.lastModified DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.name COLLATE NOCASE") */
  override suspend fun getListWithExistingAssignmentsOrderedByName(annotationId: AnnotationId): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY Tag.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE") */
  override suspend fun getListWithExistingAssignmentsOrderedByCustom(annotationId: AnnotationId): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY Tag.lastModified DESC") */
  override suspend fun getListWithExistingAssignmentsFilteredOrderedByTimestamp(annotationId: AnnotationId, filter: String): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || ? || '%' ORDER BY Tag.lastModified DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY Tag.name COLLATE NOCASE") */
  override suspend fun getListWithExistingAssignmentsFilteredOrderedByName(annotationId: AnnotationId, filter: String): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || ? || '%' ORDER BY Tag.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || :filter || '%' ORDER BY selected DESC, Tag.name COLLATE NOCASE") */
  override suspend fun getListWithExistingAssignmentsFilteredOrderedByCustom(annotationId: AnnotationId, filter: String): List<TagViewItem> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || ? || '%' ORDER BY selected DESC, Tag.name COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.bindText(2, filter)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = :annotationId) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE") */
  override fun getListWithExistingAssignmentsFlow(annotationId: AnnotationId): Flow<List<TagViewItem>> {
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, EXISTS(SELECT 1 FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id AND TagAnnotation.annotationId = ?) AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' ORDER BY selected DESC, Tag.name COLLATE NOCASE"
    return createFlow(__db, false, arrayOf("Tag", "TagAnnotation")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readTagViewItem(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT syncedToServer FROM Tag WHERE id = :id") */
  override suspend fun hasBeenSynced(id: TagId): Boolean? {
    val _sql: String = "SELECT syncedToServer FROM Tag WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) != 0L else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Tag SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  override suspend fun updateStatus(status: AnnotationStatusType, lastModified: Instant, id: TagId): Unit {
    val _sql: String = "UPDATE Tag SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, status.name)
        _stmt.bindText(2, lastModified.toString())
        _stmt.bindText(3, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Tag SET name = :name, lastModified = :lastModified, dirty = :dirty WHERE id = :id") */
  override suspend fun updateName(id: TagId, name: String, lastModified: Instant, dirty: Boolean): Unit {
    val _sql: String = "UPDATE Tag SET name = ?, lastModified = ?, dirty = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        _stmt.bindText(2, lastModified.toString())
        _stmt.bindLong(3, if (dirty) 1L else 0L)
        _stmt.bindText(4, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Tag SET lastModified = :lastModified, dirty = 1 WHERE id = :id") */
  suspend fun __updateLastModifiedAndDirty(id: TagId, lastModified: Instant): Unit {
    val _sql: String = "UPDATE Tag SET lastModified = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, lastModified.toString())
        _stmt.bindText(2, id.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Tag SET lastModified = :lastModified, dirty = 1 WHERE id = :id"), called with the time now. */
  suspend fun updateLastModifiedAndDirty(id: TagId, lastModified: Instant = Clock.System.now()) {
    __updateLastModifiedAndDirty(id, lastModified)
  }

  /** The active tags whose name holds [filter], in the order of [sortType], none selected. */
  suspend fun findAllTagViewItems(filter: String, sortType: TagSortType): List<TagViewItem> {
    val _orderBy: String = when (sortType) {
      TagSortType.MOST_RECENT, TagSortType.TIMESTAMP -> "Tag.lastModified DESC"
      TagSortType.COUNT -> "count DESC, Tag.name COLLATE NOCASE"
      TagSortType.ALPHABETICAL, TagSortType.TEXT, TagSortType.CUSTOM -> "Tag.name COLLATE NOCASE"
    }
    val _sql: String = "SELECT Tag.id AS tagId, Tag.name, (SELECT count(1) FROM TagAnnotation WHERE TagAnnotation.tagId = Tag.id) AS count, Tag.lastModified, 0 AS selected, 0 AS createTagCustomItem FROM Tag WHERE Tag.status = 'ACTIVE' AND Tag.name LIKE '%' || ? || '%' ORDER BY " + _orderBy
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, filter)
        val _result: MutableList<TagViewItem> = mutableListOf()
        while (_stmt.step()) _result.add(__readTagViewItem(_stmt))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Tag WHERE id IN (:ids)") */
  suspend fun findByIds(ids: List<TagId>): List<Tag> {
    val _sql: String = "SELECT * FROM Tag WHERE id IN (" + ids.joinToString(",") { "?" } + ")"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        ids.forEachIndexed { index, id -> _stmt.bindText(index + 1, id.value) }
        val _result: MutableList<Tag> = mutableListOf()
        while (_stmt.step()) _result.add(__readTag(_stmt))
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Tag WHERE status = 'ACTIVE'"), as a Flow that emits on each Tag or TagAnnotation change. */
  fun findAllActiveFlow(): Flow<List<Tag>> = createFlow(__db, false, arrayOf("Tag", "TagAnnotation")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Tag WHERE status = 'ACTIVE'")
    try {
      val _result: MutableList<Tag> = mutableListOf()
      while (_stmt.step()) _result.add(__readTag(_stmt))
      _result
    } finally {
      _stmt.close()
    }
  }

  private fun __readTag(_stmt: SQLiteStatement): Tag {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return Tag(
      id = TagId(_stmt.getText(_cid)),
      name = _stmt.getText(_cname),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }

  private fun __readTagViewItem(_stmt: SQLiteStatement): TagViewItem {
    val _ctagId: Int = getColumnIndexOrThrow(_stmt, "tagId")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _ccount: Int = getColumnIndexOrThrow(_stmt, "count")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _cselected: Int = getColumnIndexOrThrow(_stmt, "selected")
    val _ccreateTagCustomItem: Int = getColumnIndexOrThrow(_stmt, "createTagCustomItem")
    return TagViewItem(
      tagId = TagId(_stmt.getText(_ctagId)),
      name = _stmt.getText(_cname),
      count = _stmt.getLong(_ccount).toInt(),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      selected = _stmt.getLong(_cselected) != 0L,
      createTagCustomItem = _stmt.getLong(_ccreateTagCustomItem) != 0L,
    )
  }
  // (end of the generated queries)
  companion object {
    public fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
      SyncItemType.UNKNOWN -> "UNKNOWN"
      SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
      SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
      SyncItemType.ANNOTATION -> "ANNOTATION"
      SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
      SyncItemType.FOLDER -> "FOLDER"
      SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
      SyncItemType.TAG -> "TAG"
      SyncItemType.SCREEN -> "SCREEN"
      SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
      SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
      SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
      SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
      SyncItemType.PLAYLIST -> "PLAYLIST"
    }

    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Unknown stored text throws rather than falling back to a default status.
     */
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
