/*
 * Holds the database handle, the statements that write to annotation_set and annotation, and
 * converters between the status and sync enums and their stored names. Constructing it only
 * supplies the SQL; each SharedSQLiteStatement is compiled when it is first acquired. The
 * callables in this package take an instance, acquire a statement, bind arguments, run it in a
 * transaction and release it. The insertion adapter writes whole rows, and FindCallable reads them
 * back with the reverse conversions.
 */
package org.valnoria.ldssa.model.db.userdata.annotationset

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType

internal class AnnotationSetDao_Impl(__db: RoomDatabase) {
  val __db: RoomDatabase

  val __insertionAdapterOfAnnotationSet: EntityInsertionAdapter<AnnotationSet>

  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  val __preparedStmtOfRemoveAllAnnotationsFromSet: SharedSQLiteStatement

  val __preparedStmtOfUpdateDirty: SharedSQLiteStatement

  val __preparedStmtOfUpdateAllSyncSuccess: SharedSQLiteStatement

  val __preparedStmtOfSyncUpdatePosition: SharedSQLiteStatement

  val __preparedStmtOfUpdateAllSortSyncSuccess: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfAnnotationSet = object : EntityInsertionAdapter<AnnotationSet>(__db) {
      protected override fun createQuery(): String {
        // When the id already exists, SQLite deletes the old row and inserts this one, so every
        // column, including the sync flags, takes the entity's values.
        return "INSERT OR REPLACE INTO `annotation_set` (`id`,`name`,`description`,`position`,`visible`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Bind indexes 1 to 11 follow the column list in createQuery; changing the order of one
      // without the other writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AnnotationSet) {
        statement.bindString(1, entity.id.value)
        statement.bindString(2, entity.name)
        // description is the only nullable field, so null is bound explicitly.
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindLong(4, entity.position.toLong())
        // Booleans are stored as 1 or 0; FindCallable reads any non-zero value as true.
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // Timestamps are stored as ISO-8601 text that keeps the offset, and OffsetDateTime.parse
        // reads that text back.
        statement.bindString(6, entity.created.toString())
        statement.bindString(7, entity.lastModified.toString())
        val _tmp_1: String = __AnnotationStatusType_enumToString(entity.status)
        statement.bindString(8, _tmp_1)
        val _tmp_2: Int = if (entity.dirty) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.dirtyPosition) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.syncedToServer) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM annotation_set WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfRemoveAllAnnotationsFromSet = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
          "UPDATE annotation SET folderRelativePath = 'deleted-content', path = '/deleted-content' || '/' || uri, dirty = 1, syncedToServer = 0 WHERE annotationSetId = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateDirty = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE annotation_set SET dirty = 1 WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateAllSyncSuccess = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Applies to every set whose id appears in sync_item under the bound type; sets that are
        // not listed keep their flags.
        val _query: String =
          "UPDATE annotation_set SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT itemId FROM sync_item WHERE type = ?)"
        return _query
      }
    }
    this.__preparedStmtOfSyncUpdatePosition = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Clears only the position flag of one set and leaves dirty and syncedToServer unchanged.
        val _query: String = "UPDATE annotation_set SET dirtyPosition = 0 WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateAllSortSyncSuccess = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String =
          "UPDATE annotation_set SET dirty = 0, syncedToServer = 1, dirtyPosition = 0 WHERE id IN (SELECT itemId FROM sync_item WHERE type = ?)"
        return _query
      }
    }
  }

  /**
   * Inverse of the companion converter; any other text throws, which aborts a full-row read in
   * FindCallable.
   */
  fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType {
    return when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  fun __SyncItemType_enumToString(_value: SyncItemType): String {
    // The when has no else, so it is exhaustive over SyncItemType and a new constant will not
    // compile until it is mapped here; each constant maps to its own name.
    return when (_value) {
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
    }
  }

  public companion object {
    @JvmStatic
    fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String {
      // Produces the name that __AnnotationStatusType_stringToEnum accepts back; it is also
      // exhaustive, so the two converters must change together.
      return when (_value) {
        AnnotationStatusType.ACTIVE -> "ACTIVE"
        AnnotationStatusType.TRASHED -> "TRASHED"
        AnnotationStatusType.DELETED -> "DELETED"
      }
    }
  }
}
