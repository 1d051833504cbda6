/*
 * Wraps a Room database with the study plan reads and writes. Each suspend method builds or
 * fetches its SQL statement, binds its arguments, and hands the database work to a Callable whose
 * variant number picks the branch to run. The callable's result is cast back to the method's
 * return type, so the variant passed and the cast must agree. Writes run at once when the caller
 * already holds a transaction on this database; otherwise they switch to a transaction dispatcher.
 * Reads pass a fresh CancellationSignal and the callable to execute, and the callables reach the
 * adapters, shared statements and enum converters through their dao reference.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.compose.ui.unit.appendPlaceholders
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`
import coil.util.execute
import com.okta.authfoundation.credential.storage.`TokenDao_Impl$3`
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.banner.banner.StudyPlanInsertionAdapter
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.tag.StudyPlanSharedStatement
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanItemId

class StudyPlanDao_Impl(database: RoomDatabase) {
    @JvmField
    val __db: RoomDatabase = database

    /**
     * StudyPlanInsertCallable variant 0 calls insertAndReturnId on this adapter inside its own
     * transaction.
     */
    @JvmField
    val __insertionAdapterOfStudyPlan: StudyPlanInsertionAdapter = StudyPlanInsertionAdapter(database, this, 4)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this construction
     * happens after the insertion adapter is built and before the update adapter is.
     */
    init {
        // Constructed without being kept.
        `WorkSpecDao_Impl$2`(database, 17)
    }

    @JvmField
    val __updateAdapterOfStudyPlan: `TokenDao_Impl$3` = `TokenDao_Impl$3`(database, this, 2)

    /**
     * Each shared statement is created once per DAO and reused across calls. The callables acquire
     * it, bind arguments, execute it inside a transaction and release it only after the
     * transaction ends. This one gets the plan id at index 1.
     */
    @JvmField
    val __preparedStmtOfDeleteById: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 6)

    @JvmField
    val __preparedStmtOfUpdatePosition: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 7)

    @JvmField
    val __preparedStmtOfSyncUpdatePosition: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 8)

    @JvmField
    val __preparedStmtOfMarkTrashed: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 9)

    @JvmField
    val __preparedStmtOfUpdateLastModifiedAndDirty: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 10)

    /**
     * The branch that updateDirty reaches binds the plan id at index 1 here and discards the
     * affected-row count.
     */
    @JvmField
    val __preparedStmtOfUpdateDirty: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 11)

    init {
        // Constructed without being kept.
        StudyPlanSharedStatement(database, 3)
    }

    @JvmField
    val __preparedStmtOfUpdateAllSyncSuccess: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 4)

    @JvmField
    val __preparedStmtOfUpdateAllSortSyncSuccess: StudyPlanSharedStatement = StudyPlanSharedStatement(database, 5)

    /**
     * Compares exact text, so a stored status outside the three names throws
     * IllegalArgumentException while rows are being mapped, and the whole read fails.
     */
    fun __AnnotationStatusType_stringToEnum(value: String): AnnotationStatusType = when (value) {
        "ACTIVE" -> AnnotationStatusType.ACTIVE
        "TRASHED" -> AnnotationStatusType.TRASHED
        "DELETED" -> AnnotationStatusType.DELETED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }

    /**
     * The when is exhaustive over the enum, so a new StudyPlanType constant will not compile until
     * it gets a branch here. __StudyPlanType_stringToEnum needs a matching branch as well, or
     * reading that text back throws.
     */
    fun __StudyPlanType_enumToString(value: StudyPlanType): String = when (value) {
        StudyPlanType.CHECKLIST -> "CHECKLIST"
        StudyPlanType.END_DATE_SUBITEM -> "END_DATE_SUBITEM"
        StudyPlanType.END_DATE_PARAGRAPH -> "END_DATE_PARAGRAPH"
        StudyPlanType.FIXED_DATE -> "FIXED_DATE"
    }

    fun __StudyPlanType_stringToEnum(value: String): StudyPlanType = when (value) {
        "FIXED_DATE" -> StudyPlanType.FIXED_DATE
        "CHECKLIST" -> StudyPlanType.CHECKLIST
        "END_DATE_PARAGRAPH" -> StudyPlanType.END_DATE_PARAGRAPH
        "END_DATE_SUBITEM" -> StudyPlanType.END_DATE_SUBITEM
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }

    /**
     * Produces the text that StudyPlanUpdateAllSyncSuccessCallable binds; for example
     * SyncItemType.STUDY_PLAN_SORT gives "STUDY_PLAN_SORT".
     */
    fun __SyncItemType_enumToString(value: SyncItemType): String = when (value) {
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
     * Returns the number of rows the delete affected, so 0 means no plan had that id.
     */
    suspend fun deleteById(id: StudyPlanId): Int {
        val callable = StudyPlanDeleteByIdCallable(this, id.value, 0)
        val database = __db
        // Already inside a transaction on this database: run directly
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call() as Int
        }
        // Outside a transaction, the dispatcher of the coroutine's TransactionElement is reused
        // when one is present; otherwise getTransactionDispatcher(database) supplies one.
        val element = coroutineContext[TransactionElement.Key]
        return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
            callable.call()
        } as Int
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun findAllByIds(studyPlanIds: List<StudyPlanId>): List<StudyPlan> {
        val _stringBuilder = StringBuilder("SELECT * FROM StudyPlan WHERE id IN (")
        val _inputSize: Int = studyPlanIds.size
        // appendPlaceholders gets the list size, and the loop below binds indexes 1 through that
        // size. For three ids, slots 1, 2 and 3 are filled in list order, so the two counts must
        // stay in step.
        appendPlaceholders(_inputSize, _stringBuilder)
        val _sql: String = _stringBuilder.append(") ORDER BY lastModified DESC").toString()
        val _statement = ErrorUtils.acquire(_inputSize, _sql)
        var _argIndex: Int = 1
        for (_item: StudyPlanId in studyPlanIds) {
            _statement.bindString(_argIndex, _item.value)
            _argIndex++
        }
        val _cancellationSignal = CancellationSignal()
        val callable = StudyPlanFindAllCallable(this, _statement, 1)
        return execute(__db, _cancellationSignal, callable) as List<StudyPlan>
    }

    /**
     * There is no WHERE clause, so every row is counted whatever its status. Variant 8 yields 0 if
     * no row comes back.
     */
    suspend fun findCount(): Int {
        val _statement = ErrorUtils.acquire(0, "SELECT COUNT(1) FROM StudyPlan")
        val _cancellationSignal = CancellationSignal()
        val callable = StudyPlanFindAllCallable(this, _statement, 8)
        return execute(__db, _cancellationSignal, callable) as Int
    }

    suspend fun findIdByStudyPlanItemId(studyPlanItemId: StudyPlanItemId?): StudyPlanId? {
        val _statement = ErrorUtils.acquire(
            1,
            "SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = ?"
        )
        // The parameter is nullable but the query needs text, so null is rejected here with
        // IllegalStateException instead of being bound.
        val value = studyPlanItemId?.value
            ?: throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanItemId' to a NOT NULL column.")
        _statement.bindString(1, value)
        val _cancellationSignal = CancellationSignal()
        // Variant 12 wraps the found id in StudyPlanId. The inner JOIN skips items whose plan row
        // is missing, so those, like unknown item ids, give null.
        val callable = StudyPlanFindAllCallable(this, _statement, 12)
        return execute(__db, _cancellationSignal, callable) as StudyPlanId?
    }

    /**
     * count(DISTINCT sectionStartDate) ignores NULL dates, so the expression is 1 when no item of
     * the plan has a start date (or the plan has no items) and 0 otherwise. For example, two items
     * with different dates give 2 = 0, which is 0, and variant 15 turns that into false.
     */
    suspend fun findShouldShowPlanWithoutHeaders(studyPlanId: StudyPlanId): Boolean? {
        val _statement = ErrorUtils.acquire(
            1,
            "SELECT count(DISTINCT sectionStartDate) = 0 FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = ?"
        )
        _statement.bindString(1, studyPlanId.value)
        val _cancellationSignal = CancellationSignal()
        val callable = StudyPlanFindAllCallable(this, _statement, 15)
        return execute(__db, _cancellationSignal, callable) as Boolean?
    }

    /**
     * Variant 18 falls into the callable's final branch, which converts the stored text to a
     * StudyPlanType, or returns null when no plan matches.
     */
    suspend fun findStudyPlanTypeById(id: StudyPlanId): StudyPlanType? {
        val _statement = ErrorUtils.acquire(1, "SELECT type FROM StudyPlan WHERE id = ?")
        _statement.bindString(1, id.value)
        val _cancellationSignal = CancellationSignal()
        val callable = StudyPlanFindAllCallable(this, _statement, 18)
        return execute(__db, _cancellationSignal, callable) as StudyPlanType?
    }

    /**
     * Uses the same direct-or-dispatched choice as deleteById; the Long is the row id that the
     * insertion adapter reports.
     */
    suspend fun insert(studyPlan: StudyPlan): Long {
        val callable = StudyPlanInsertCallable(this, studyPlan, 0)
        val database = __db
        // Already inside a transaction on this database: run directly
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call() as Long
        }
        val element = coroutineContext[TransactionElement.Key]
        return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
            callable.call()
        } as Long
    }

    /**
     * Runs the dirty-flag statement through variant 1 and returns nothing; an id with no matching
     * row simply updates nothing.
     */
    suspend fun updateDirty(studyPlanId: StudyPlanId) {
        val callable = StudyPlanDeleteByIdCallable(this, studyPlanId.value, 1)
        val database = __db
        // Already inside a transaction on this database: run directly
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            val element = coroutineContext[TransactionElement.Key]
            withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
                callable.call()
            }
        }
    }

    companion object {
        @JvmStatic
        fun __AnnotationStatusType_enumToString(value: AnnotationStatusType): String = when (value) {
            AnnotationStatusType.ACTIVE -> "ACTIVE"
            AnnotationStatusType.TRASHED -> "TRASHED"
            AnnotationStatusType.DELETED -> "DELETED"
        }
    }
}
