package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.TagId

@Suppress("UNCHECKED_CAST")
public class TagDao_Impl(
  __db: RoomDatabase,
) : TagDao() {
  private val __db: RoomDatabase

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
