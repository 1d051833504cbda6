/*
 * Provides suspend insert and delete operations on the sync_status table. The constructor builds
 * one insertion adapter and two shared delete statements against the given database. Each public
 * method runs through CoroutinesRoom.execute with its in-transaction flag set to true and wraps
 * its work in an explicit begin, mark-success and end sequence. Enum values are stored as their
 * constant names through __SyncItemType_enumToString, so the sync_type text matches those names.
 * deleteAll hands its work to DeleteAllCallable with classId 0.
 */
package org.valnoria.ldssa.model.db.userdata.syncstatus

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationServiceSyncId

class SyncStatusDao_Impl(
  __db: RoomDatabase
) {
  /**
   * These fields are public because DeleteAllCallable reads __db and __preparedStmtOfDeleteAll
   * from outside this class.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfSyncStatus: EntityInsertionAdapter<SyncStatus>

  val __preparedStmtOfDeleteByIdAndType: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfSyncStatus = object : EntityInsertionAdapter<SyncStatus>(__db) {
      // With OR REPLACE, inserting an existing (id, sync_type) pair replaces that row instead of
      // failing, so inserting the same pair twice leaves one row.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `sync_status` (`id`,`sync_type`) VALUES (?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: SyncStatus) {
        // Bind indices are 1-based and follow the column order in the query.
        statement.bindString(1, entity.id)
        statement.bindString(2, __SyncItemType_enumToString(entity.syncItemType))
      }
    }
    this.__preparedStmtOfDeleteByIdAndType = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM sync_status WHERE id = ? AND sync_type=?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String {
        val _query: String = "DELETE FROM sync_status"
        return _query
      }
    }
  }

  public suspend fun deleteByIdAndType(id: AnnotationServiceSyncId, syncItemType: SyncItemType) {
    return CoroutinesRoom.execute(
        __db,
        true,
        Callable<Unit> {
          // Binds id.value to the first placeholder and the enum name to the second, so deleting
          // (x, TAG) removes only that row and keeps rows with id x under other types.
          val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByIdAndType.acquire()
          var _argIndex: Int = 1
          _stmt.bindString(_argIndex, id.value)
          _argIndex = 2
          _stmt.bindString(_argIndex, __SyncItemType_enumToString(syncItemType))
          try {
            __db.beginTransaction()
            try {
              _stmt.executeUpdateDelete()
              __db.setTransactionSuccessful()
            } finally {
              __db.endTransaction()
            }
          } finally {
            __preparedStmtOfDeleteByIdAndType.release(_stmt)
          }
        }
    )
  }

  public suspend fun deleteAll() {
    return CoroutinesRoom.execute(
        __db,
        true,
        DeleteAllCallable(this, 0)
    )
  }

  /**
   * Runs the adapter inside a transaction, so a failed insert is rolled back by endTransaction.
   */
  public suspend fun insert(status: SyncStatus): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfSyncStatus.insert(status)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * The when is used as an expression, so it must cover every SyncItemType constant; a new
   * constant without a branch stops this from compiling.
   */
  private fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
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
