package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.link.FolderInsertAdapter
import org.valnoria.ldssa.shared.model.domain.FolderId

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FolderDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfFolder: FolderInsertAdapter
  init {
    this.__db = __db
    // The row layout matches the Folder entity, as FolderInsertAdapter writes it.
    this.__insertAdapterOfFolder = FolderInsertAdapter()
  }

  public suspend fun insert(folder: Folder): Long = performSuspending(__db, false, true)
      { _connection ->
    val _result: Long = __insertAdapterOfFolder.insertAndReturnId(_connection, folder)
    _result
  }

  public suspend fun updateDirty(id: FolderId) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE Folder SET dirty = 1 WHERE id = ?")
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    @JvmStatic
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

    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"

      AnnotationStatusType.TRASHED -> "TRASHED"

      AnnotationStatusType.DELETED -> "DELETED"
    }

    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE

      "TRASHED" -> AnnotationStatusType.TRASHED

      "DELETED" -> AnnotationStatusType.DELETED

      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
