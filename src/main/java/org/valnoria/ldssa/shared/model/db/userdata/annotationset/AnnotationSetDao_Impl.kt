package org.valnoria.ldssa.shared.model.db.userdata.annotationset

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "SUSPICIOUS_COLLECTION_REFERENCE_CALL")
public class AnnotationSetDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfAnnotationSet: EntityInsertAdapter<AnnotationSet>
  init {
    this.__db = __db
    this.__insertAdapterOfAnnotationSet = object : EntityInsertAdapter<AnnotationSet>() {
      // OR IGNORE means inserting an id that already exists leaves the stored row unchanged and
      // raises no error.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `AnnotationSet` (`id`,`name`,`description`,`position`,`visible`,`created`,`lastModified`,`status`,`dirty`,`dirtyPosition`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column order in the query above, so adding a
      // column means shifting both.
      protected override fun bind(statement: SQLiteStatement, entity: AnnotationSet) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        // A null description is bound as SQL NULL, not as text.
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.position.toLong())
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.visible) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // Instants are stored in their toString text form.
        statement.bindText(6, entity.created.toString())
        statement.bindText(7, entity.lastModified.toString())
        // Status is stored by constant name and read back with
        // __AnnotationStatusType_stringToEnum, so renaming a constant leaves existing rows
        // unreadable.
        statement.bindText(8, __AnnotationStatusType_enumToString(entity.status))
        val _tmp_1: Int = if (entity.dirty) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.dirtyPosition) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.syncedToServer) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
      }
    }
  }

  public companion object {
    /**
     * This when is exhaustive, so a new AnnotationStatusType constant won't compile until it is
     * mapped here.
     */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
          AnnotationStatusType.ACTIVE -> "ACTIVE"
          AnnotationStatusType.TRASHED -> "TRASHED"
          AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Any text that is not an exact constant name, including a different case, throws
     * IllegalArgumentException.
     */
    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
          "ACTIVE" -> AnnotationStatusType.ACTIVE
          "TRASHED" -> AnnotationStatusType.TRASHED
          "DELETED" -> AnnotationStatusType.DELETED
          else ->
              throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * SyncItemType values are stored by name, so these strings must stay stable once written.
     */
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
  }
}
