package org.valnoria.ldssa.shared.model.db.userdata.annotation

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.link.AnnotationIdQuery
import org.valnoria.ldssa.shared.model.db.userdata.link.AnnotationInsertAdapter
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId

public class AnnotationDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfAnnotation: AnnotationInsertAdapter
  init {
    this.__db = __db
    this.__insertAdapterOfAnnotation = AnnotationInsertAdapter()
  }

  public suspend fun insert(annotation: Annotation): Unit {
    // Write in a transaction: read-only is false, transaction is true.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfAnnotation.insert(_connection, annotation)
    }
  }

  public suspend fun findSubitemIdById(id: AnnotationId): SubitemId? {
    // Read-only lookup outside a transaction.
    val _result: SubitemId? = performSuspending(__db, true, false,
        AnnotationIdQuery(id, 2)) as SubitemId?
    return _result
  }

  public companion object {
    /**
     * The strings written here must stay identical to those accepted by the matching stringToEnum.
     */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String =
        when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Matching is exact and case-sensitive; a stored string with no branch throws
     * IllegalArgumentException. Renaming a constant therefore breaks reading rows already saved
     * under the old name.
     */
    @JvmStatic
    public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType =
        when (_value) {
      "ACTIVE" -> AnnotationStatusType.ACTIVE
      "TRASHED" -> AnnotationStatusType.TRASHED
      "DELETED" -> AnnotationStatusType.DELETED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * The exhaustive when means a new SyncItemType constant will not compile until it gets a
     * branch here.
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
