/*
 * Holds the Room database plus the statement holders and insertion adapter used for
 * custom-collection writes, and runs those writes through callables. The constructor builds the
 * holders once. DeleteByIdCallable, UpdatePositionCallable, UpdateAllSyncSuccessCallable and
 * FindCountCallable then read them, and the database, as shared fields of one DAO instance. The
 * suspend methods run their callable on the calling thread when a transaction is already open
 * there, and otherwise on a transaction dispatcher. The string/enum converters map stored text to
 * enum constants and back for those callables.
 */
package org.valnoria.ldssa.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkStatementFactory
import org.valnoria.ldssa.model.db.userdata.folder.FolderStatementFactory
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId

@Suppress("UNCHECKED_CAST")
public class CustomCollectionDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * Shared with every callable, which reach it through their dao reference to begin and end
   * transactions and to open cursors.
   */
  public val __db: RoomDatabase

  public val __insertionAdapterOfCustomCollection: EntityInsertionAdapter2

  /**
   * Callables acquire a FolderStatementFactory holder, bind arguments, run it and release it in a
   * finally block, so the same holder can be acquired again by later calls.
   */
  public val __preparedStmtOfUpdateCollection: FolderStatementFactory

  public val __preparedStmtOfUpdateCollectionLastModified: FolderStatementFactory

  /**
   * UpdatePositionCallable kind 0 binds three arguments to this holder: the position, then the id
   * twice.
   */
  public val __preparedStmtOfUpdatePosition: FolderStatementFactory

  /**
   * UpdatePositionCallable's other kinds bind two arguments here: the position and the id.
   */
  public val __preparedStmtOfSyncUpdatePosition: FolderStatementFactory

  /**
   * Bound with one SyncItemType name by UpdateAllSyncSuccessCallable when its kind is not 0.
   */
  public val __preparedStmtOfUpdateAllSortSyncSuccess: FolderStatementFactory

  /**
   * DeleteByIdCallable kind 0 binds one id here and returns the affected-row count.
   */
  public val __preparedStmtOfDeleteById: FolderStatementFactory

  public val __preparedStmtOfMarkTrashed: FolderStatementFactory

  /**
   * Reached through updateDirty, which runs DeleteByIdCallable with kind 1.
   */
  public val __preparedStmtOfUpdateDirty: FolderStatementFactory

  /**
   * Bound with one SyncItemType name by UpdateAllSyncSuccessCallable kind 0.
   */
  public val __preparedStmtOfUpdateAllSyncSuccess: FolderStatementFactory

  /**
   * Every val field above has no initializer, so each must be assigned exactly once in this block.
   * All factories receive the constructor's __db parameter.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfCustomCollection = EntityInsertionAdapter2(__db, this, 20)
    this.__preparedStmtOfUpdateCollection = FolderStatementFactory(__db, 2)
    this.__preparedStmtOfUpdateCollectionLastModified = FolderStatementFactory(__db, 3)
    this.__preparedStmtOfUpdatePosition = FolderStatementFactory(__db, 4)
    this.__preparedStmtOfSyncUpdatePosition = FolderStatementFactory(__db, 5)
    this.__preparedStmtOfUpdateAllSortSyncSuccess = FolderStatementFactory(__db, 6)
    this.__preparedStmtOfDeleteById = FolderStatementFactory(__db, 7)
    this.__preparedStmtOfMarkTrashed = FolderStatementFactory(__db, 8)
    this.__preparedStmtOfUpdateDirty = FolderStatementFactory(__db, 9)
    // Created but not kept by this DAO
    BookmarkStatementFactory(__db, 29)
    this.__preparedStmtOfUpdateAllSyncSuccess = FolderStatementFactory(__db, 1)
  }

  /**
   * Returns whatever AnnotationIdDeleteCallable built with 2, this DAO and the collection yields,
   * typed only as Any?.
   */
  public suspend fun insert(collection: CustomCollection): Any? {
    val _callable = AnnotationIdDeleteCallable(2, this, collection)
    val _db: RoomDatabase = __db
    // Inside an open transaction the callable runs on the current thread, so its work joins the
    // transaction already open there instead of moving to another thread.
    if (_db.isOpenInternal && _db.inTransaction()) {
      return _callable.call()
    }
    // A TransactionElement in the coroutine context comes from an enclosing Room transaction. Its
    // dispatcher is reused so the call stays on that transaction's thread. Only when there is no
    // such element does the database's own transaction dispatcher serve.
    val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
    return withContext(_element?.transactionDispatcher ?: _db.getTransactionDispatcher()) {
      _callable.call()
    }
  }

  /**
   * Unwraps the id to its string and runs DeleteByIdCallable with kind 1, which executes
   * __preparedStmtOfUpdateDirty. The Unit result is dropped. Dispatch follows the same rule as
   * insert.
   */
  public suspend fun updateDirty(id: CustomCollectionId) {
    val _argUriString: String = id.value
    val _callable = DeleteByIdCallable(this, _argUriString, 1)
    val _db: RoomDatabase = __db
    if (_db.isOpenInternal && _db.inTransaction()) {
      _callable.call()
    } else {
      val _element: TransactionElement? = coroutineContext[TransactionElement.Key]
      withContext(_element?.transactionDispatcher ?: _db.getTransactionDispatcher()) {
        _callable.call()
      }
    }
  }

  /**
   * Matching is exact and case-sensitive, so "active" throws IllegalArgumentException. In
   * FindCountCallable kind 4 that exception ends the whole read.
   */
  public fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
    "ACTIVE" -> AnnotationStatusType.ACTIVE
    "TRASHED" -> AnnotationStatusType.TRASHED
    "DELETED" -> AnnotationStatusType.DELETED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * FindCountCallable kinds 1 and 2 use this on the item-type column. The seven accepted strings
   * must equal the constant names exactly.
   */
  public fun __CatalogDirectoryItemType_stringToEnum(_value: String): CatalogDirectoryItemType = when (_value) {
    "CUSTOM_COLLECTION_CONTENT_ITEM" -> CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM
    "COLLECTION" -> CatalogDirectoryItemType.COLLECTION
    "CONTENT_DIRECTORY_ITEM" -> CatalogDirectoryItemType.CONTENT_DIRECTORY_ITEM
    "COLLECTION_CONTENT_ITEM" -> CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM
    "UNKNOWN" -> CatalogDirectoryItemType.UNKNOWN
    "CUSTOM_COLLECTION" -> CatalogDirectoryItemType.CUSTOM_COLLECTION
    "CONTENT_SUB_ITEM" -> CatalogDirectoryItemType.CONTENT_SUB_ITEM
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Used by the same kinds for the collection-type column. For example, "SCRIPTURES" maps to
   * SCRIPTURES, while "Scriptures" throws.
   */
  public fun __LibraryCollectionType_stringToEnum(_value: String): LibraryCollectionType = when (_value) {
    "DEFAULT" -> LibraryCollectionType.DEFAULT
    "SCRIPTURES" -> LibraryCollectionType.SCRIPTURES
    "UNKNOWN" -> LibraryCollectionType.UNKNOWN
    "GENERALCONFERENCE" -> LibraryCollectionType.GENERALCONFERENCE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The when has no else branch, so adding a SyncItemType constant stops compilation here until it
   * gets a mapping. UpdateAllSyncSuccessCallable binds the returned text.
   */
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
  }

  public companion object {
    /**
     * Exposed as a static method to Java callers. It is the inverse of
     * __AnnotationStatusType_stringToEnum, so a status written with it reads back as the same
     * constant.
     */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }
  }
}
