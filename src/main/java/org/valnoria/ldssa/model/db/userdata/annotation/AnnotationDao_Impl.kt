/*
 * Provides suspend reads and writes on the Annotation table over one RoomDatabase. The constructor
 * builds an insertion adapter and a set of shared prepared statements. AnnotationStatementCallable
 * and the insert callable read those fields back from this object, so they must be assigned before
 * any write runs. Each lookup acquires a one-argument query for an id and passes it, with a
 * cancellation signal and an AnnotationQueryCallable variant, to _Lifecycles.execute, then casts
 * the result. Writes wrap a callable and either run it inline inside an open transaction or first
 * switch to a transaction dispatcher.
 */
package org.valnoria.ldssa.model.db.userdata.annotation

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import coil.util._Lifecycles
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.language.language.LanguageDaoInsertCallable
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.slf4j.`Logger$_CC`

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
class AnnotationDao_Impl(
    __db: RoomDatabase
) {
    /**
     * Every query and statement below runs against this database, and AnnotationStatementCallable
     * reads it directly to begin and end its transactions.
     */
    val __db: RoomDatabase

    val __insertionAdapterOfAnnotation: EntityInsertionAdapter2

    /**
     * Used by AnnotationStatementCallable variant 0, which acquires it, runs it and releases it
     * after each call.
     */
    val __preparedStmtOfDeleteById: BookmarkStatement

    val __preparedStmtOfUpdateAllSyncSuccess: BookmarkStatement

    val __preparedStmtOfUpdateAllSortSyncSuccess: BookmarkStatement

    /**
     * Shared statement behind updateDirty, reached through AnnotationStatementCallable variant 2.
     */
    val __preparedStmtOfUpdateDirty_1: BookmarkStatement

    val __preparedStmtOfUpdateLastModifiedAndDirty: BookmarkStatement

    val __preparedStmtOfMarkTrashed: BookmarkStatement

    val __preparedStmtOfUpdateLocalAndDocId: BookmarkStatement

    /**
     * Run by AnnotationStatementCallable for classId 3 or any other value it does not match, with
     * the id bound to both parameters.
     */
    val __preparedStmtOfUpdateDirtyBookmarkPosition: BookmarkStatement

    /**
     * Shared statement for AnnotationStatementCallable variant 1.
     */
    val __preparedStmtOfSyncClearDirtyBookmarkPosition: BookmarkStatement

    init {
        this.__db = __db
        // This DAO is passed in while the constructor is still running, so the statement fields
        // assigned after this line are not yet set at this point.
        this.__insertionAdapterOfAnnotation =
            EntityInsertionAdapter2(__db, this, 15)
        // Created but not kept
        `WorkSpecDao_Impl$2`(__db, 6)
        this.__preparedStmtOfDeleteById = BookmarkStatement(__db, 4)
        this.__preparedStmtOfUpdateAllSyncSuccess = BookmarkStatement(__db, 5)
        this.__preparedStmtOfUpdateAllSortSyncSuccess = BookmarkStatement(__db, 6)
        BookmarkStatement(__db, 7)
        this.__preparedStmtOfUpdateDirty_1 = BookmarkStatement(__db, 8)
        this.__preparedStmtOfUpdateLastModifiedAndDirty = BookmarkStatement(__db, 9)
        this.__preparedStmtOfMarkTrashed = BookmarkStatement(__db, 10)
        UnitProgramSubitemStatement(__db, 26)
        UnitProgramSubitemStatement(__db, 27)
        UnitProgramSubitemStatement(__db, 28)
        UnitProgramSubitemStatement(__db, 29)
        this.__preparedStmtOfUpdateLocalAndDocId = BookmarkStatement(__db, 1)
        this.__preparedStmtOfUpdateDirtyBookmarkPosition = BookmarkStatement(__db, 2)
        this.__preparedStmtOfSyncClearDirtyBookmarkPosition = BookmarkStatement(__db, 3)
    }

    /**
     * An exhaustive when expression over the three statuses, so adding a status stops compilation
     * here until it is given a string.
     */
    fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType):
            String = when (_value) {
        AnnotationStatusType.ACTIVE -> "ACTIVE"
        AnnotationStatusType.TRASHED -> "TRASHED"
        AnnotationStatusType.DELETED -> "DELETED"
    }

    /**
     * This is the inverse of the mapping above, and matching is exact and case-sensitive. For
     * example, "trashed" throws IllegalArgumentException rather than falling back to a default
     * status.
     */
    fun __AnnotationStatusType_stringToEnum(_value: String):
            AnnotationStatusType = when (_value) {
        "ACTIVE" -> AnnotationStatusType.ACTIVE
        "TRASHED" -> AnnotationStatusType.TRASHED
        "DELETED" -> AnnotationStatusType.DELETED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Each of the thirteen sync item types maps to its own constant name, e.g. ANNOTATION_SET_SORT
     * becomes "ANNOTATION_SET_SORT"; having no else branch keeps the list complete.
     */
    fun __SyncItemType_enumToString(_value: SyncItemType):
            String = when (_value) {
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

    /**
     * Returns a row count rather than a Boolean, 0 when no row has this id; the cast fails if the
     * callable variant yields anything but an Int.
     */
    public suspend fun findAnnotationExists(id: String): Int {
        val _sql: String = "SELECT count(1) FROM Annotation WHERE id = ?"
        // The 1 sizes the query for the single ? placeholder in _sql.
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 10)) as Int
    }

    public suspend fun findById(id: String): Annotation? {
        val _sql: String = "SELECT * FROM Annotation WHERE id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        // The nullable cast lets a null result through instead of throwing.
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 0)) as Annotation?
    }

    public suspend fun findDocIdById(id: String): SubitemId? {
        val _sql: String = "SELECT docId FROM Annotation WHERE id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 14)) as SubitemId?
    }

    public suspend fun findLocaleById(id: String): LocaleIso3? {
        val _sql: String = "SELECT locale FROM Annotation WHERE id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 15)) as LocaleIso3?
    }

    /**
     * Reads the same docId column as findDocIdById, only aliased, through a different callable
     * variant (16 instead of 14).
     */
    public suspend fun findSubitemIdById(id: String): SubitemId? {
        val _sql: String = "SELECT docId AS subitemId FROM Annotation WHERE id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 16)) as SubitemId?
    }

    public suspend fun findSyncedToServer(id: String): Boolean? {
        val _sql: String = "SELECT syncedToServer FROM Annotation WHERE id = ?"
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 1, id)
        // The nullable Boolean lets a null result through separately from true and false.
        return _Lifecycles.execute(__db, _cancellationSignal, AnnotationQueryCallable(this, _statement, 17)) as Boolean?
    }

    /**
     * Returns whatever the insert callable produces, typed only as Any?.
     */
    public suspend fun insert(annotation: Annotation): Any? {
        val _callable = LanguageDaoInsertCallable(23, this, annotation)
        val database: RoomDatabase = __db
        // Runs directly inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            // Calling inline keeps the insert inside the caller's open transaction instead of
            // starting a separate one on another thread.
            return _callable.call()
        }
        val element: TransactionElement? = coroutineContext[TransactionElement.Key]
        // Prefers the transaction dispatcher already carried in the coroutine context and falls
        // back to the database's own transaction dispatcher when there is none.
        return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
            _callable.call()
        }
    }

    /**
     * Returns nothing, so a call whose id matches no row looks the same to the caller as one that
     * updated a row.
     */
    public suspend fun updateDirty(id: String): Unit {
        val _callable = AnnotationStatementCallable(this, id, 2)
        val database: RoomDatabase = __db
        // Runs directly inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            _callable.call()
        } else {
            val element: TransactionElement? = coroutineContext[TransactionElement.Key]
            withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
                _callable.call()
            }
        }
    }
}
