/*
 * Holds the Room database and the prepared folder statements that the callables in this package
 * run, and converts annotation status and sync item types between enums and the text stored in
 * columns. The constructor builds each statement up front from FolderStatementFactory by table
 * number. FolderIdCallable, SyncUpdatePositionCallable and UpdateAllSyncSuccessCallable read those
 * fields and __db directly, so retargeting a field changes what they execute. The suspend methods
 * insert and updateDirty wrap a callable and run it inline when a transaction is already open on
 * the database, and on a transaction dispatcher otherwise.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

/**
 * Statements are created once per DAO and shared by every call; a callable takes the compiled
 * statement with acquire and hands it back with release.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FolderDao_Impl(
  db: RoomDatabase,
) {
  /**
   * Database that all of this DAO's statements run against; the callables read it directly to
   * begin and end their transactions.
   */
  val __db: RoomDatabase

  val __insertionAdapterOfFolder: EntityInsertionAdapter2

  /**
   * Table 0, DELETE FROM Folder WHERE id = ?; FolderIdCallable variant 0 binds the folder id and
   * returns the deleted row count.
   */
  val __preparedStmtOfDeleteById: FolderStatementFactory

  /**
   * Table 18: the name binds as parameter 1 and the id as parameter 2.
   */
  val __preparedStmtOfUpdateName: FolderStatementFactory

  /**
   * Table 19 sets dirty = 0 and syncedToServer = 1 for folders whose ids SyncStatus lists under
   * the bound type; UpdateAllSyncSuccessCallable variant 0 runs it.
   */
  val __preparedStmtOfUpdateAllSyncSuccess: FolderStatementFactory

  /**
   * Table 21 sets dirty = 1 for one id; updateDirty runs it through FolderIdCallable.
   */
  val __preparedStmtOfUpdateDirty_1: FolderStatementFactory

  /**
   * Table 22 binds status, then lastModified, then id, and also sets dirty = 1.
   */
  val __preparedStmtOfMarkTrashed: FolderStatementFactory

  /**
   * Table 23 binds lastModified, then id, and also sets dirty = 1.
   */
  val __preparedStmtOfUpdateLastModifiedAndDirty: FolderStatementFactory

  /**
   * Table 16 binds position, then id, and resets dirtyPosition to 0; SyncUpdatePositionCallable
   * variant 0 runs it.
   */
  val __preparedStmtOfSyncUpdatePosition: FolderStatementFactory

  /**
   * Table 17 clears dirtyPosition for folders whose ids SyncSortStatus lists under the bound type;
   * UpdateAllSyncSuccessCallable runs it for any variant except 0.
   */
  val __preparedStmtOfUpdateAllSortSyncSuccess: FolderStatementFactory

  init {
    this.__db = db
    this.__insertionAdapterOfFolder = EntityInsertionAdapter2(db, this, 24)
    // Constructed without keeping the instance.
    `WorkSpecDao_Impl$2`(db, 11)
    // Each number passed here picks the SQL in FolderStatementFactory.createQuery, so changing one
    // silently gives the field a different statement.
    this.__preparedStmtOfDeleteById = FolderStatementFactory(db, 0)
    this.__preparedStmtOfUpdateName = FolderStatementFactory(db, 18)
    this.__preparedStmtOfUpdateAllSyncSuccess = FolderStatementFactory(db, 19)
    FolderStatementFactory(db, 20)
    this.__preparedStmtOfUpdateDirty_1 = FolderStatementFactory(db, 21)
    this.__preparedStmtOfMarkTrashed = FolderStatementFactory(db, 22)
    this.__preparedStmtOfUpdateLastModifiedAndDirty = FolderStatementFactory(db, 23)
    FolderStatementFactory(db, 15)
    this.__preparedStmtOfSyncUpdatePosition = FolderStatementFactory(db, 16)
    this.__preparedStmtOfUpdateAllSortSyncSuccess = FolderStatementFactory(db, 17)
  }

  /**
   * Exact, case-sensitive inverse of __AnnotationStatusType_enumToString: "TRASHED" maps, but
   * "trashed" throws IllegalArgumentException with the bad value appended to the message.
   */
  internal fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
    "ACTIVE" -> AnnotationStatusType.ACTIVE
    "TRASHED" -> AnnotationStatusType.TRASHED
    "DELETED" -> AnnotationStatusType.DELETED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(_value))
  }

  /**
   * Returns whatever the callable returns. The callable runs inline when the database is open and
   * already in a transaction, so it joins that transaction. Otherwise the call switches to the
   * TransactionElement dispatcher in the coroutine context, falling back to the database's
   * transaction dispatcher.
   */
  public suspend fun insert(entity: Folder): Any? {
    val _callable = AnnotationIdDeleteCallable(6, this, entity)
    val _database: RoomDatabase = __db
    // Both conditions must hold; a closed database or one outside a transaction takes the
    // dispatcher path below.
    if (_database.isOpenInternal && _database.inTransaction()) {
      return _callable.call()
    }
    val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
    return withContext(_element?.transactionDispatcher ?: getTransactionDispatcher(_database)) {
      _callable.call()
    }
  }

  /**
   * Dispatches the same way as insert and passes the FolderId's raw String value to
   * FolderIdCallable variant 1. For example, id "f1" sets dirty = 1 on that row only; an unknown
   * id matches no row and raises no error.
   */
  public suspend fun updateDirty(folderId: FolderId) {
    val _callable = FolderIdCallable(this, folderId.value, 1)
    val _database: RoomDatabase = __db
    if (_database.isOpenInternal && _database.inTransaction()) {
      _callable.call()
    } else {
      val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
      withContext(_element?.transactionDispatcher ?: getTransactionDispatcher(_database)) {
        _callable.call()
      }
    }
  }

  public companion object {
    /**
     * The when is exhaustive, so a new AnnotationStatusType constant will not compile until it
     * gets a string here, and it then needs a matching case in the parser above.
     */
    @JvmStatic
    fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * Produces the text bound for the syncItemType parameter of tables 17 and 19. Each constant
     * maps to its own name, for example FOLDER_SORT gives "FOLDER_SORT", and that text must equal
     * the stored SyncStatus or SyncSortStatus value exactly.
     */
    internal fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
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
}
