/*
 * Gives coroutine access to the History table. The constructor binds one insertion adapter, one
 * update adapter and four prepared statements to the same database, and the Callable classes in
 * this package read them through these public fields. insert runs HistoryInsertCallable either on
 * the current thread, when a transaction is already open, or on a transaction dispatcher. The two
 * finders bind their arguments into a freshly acquired statement and pass it to execute with a
 * HistoryQueryCallable. That callable closes the cursor, releases the statement and wraps the
 * single column it reads.
 */
package org.valnoria.ldssa.model.db.userdata.history

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkSpecDao_Impl$2`

import coil.util.execute

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.withContext

import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.link.LinkDaoInsertionAdapter
import org.valnoria.ldssa.model.domain.inlinevalue.HistoryId
import org.valnoria.mobile.navigation.NavRoute

class HistoryDao_Impl(db: RoomDatabase) {
    val __db: RoomDatabase

    val __insertionAdapterOfHistory: LinkDaoInsertionAdapter

    val __updateAdapterOfHistory: `WorkSpecDao_Impl$2`

    val __preparedStmtOfUpdateRouteAndLastModified: DeleteAllByAnnotationIdStatement

    val __preparedStmtOfDeleteOlderThan: DeleteAllByAnnotationIdStatement

    val __preparedStmtOfTrimItems: DeleteAllByAnnotationIdStatement

    val __preparedStmtOfDeleteAll: DeleteAllByAnnotationIdStatement

    /**
     * All helpers share this database, so the transactions that the callables begin and end
     * through __db cover the statements these helpers run.
     */
    init {
        __db = db
        __insertionAdapterOfHistory = LinkDaoInsertionAdapter(db, 27)
        __updateAdapterOfHistory = `WorkSpecDao_Impl$2`(db, 13)
        // Used by UpdateRouteAndLastModifiedCallable, which binds five arguments to it.
        __preparedStmtOfUpdateRouteAndLastModified = DeleteAllByAnnotationIdStatement(db, 5)
        // HistoryTrimCallable uses this statement for any classId other than 0, and
        // __preparedStmtOfTrimItems for classId 0.
        __preparedStmtOfDeleteOlderThan = DeleteAllByAnnotationIdStatement(db, 6)
        __preparedStmtOfTrimItems = DeleteAllByAnnotationIdStatement(db, 7)
        __preparedStmtOfDeleteAll = DeleteAllByAnnotationIdStatement(db, 8)
    }

    suspend fun insert(history: History): Long {
        val _callable = HistoryInsertCallable(this, history, 0)
        // Already inside a transaction: run on the current thread
        if (__db.isOpenInternal && __db.inTransaction()) {
            // classId 0 returns the insertion adapter's insertAndReturnId result, which this cast
            // expects to be a Long.
            return _callable.call() as Long
        }
        // A TransactionElement in the coroutine context carries the dispatcher of an ongoing Room
        // transaction. Reusing it keeps the insert on that transaction's thread, and without one
        // the database's own transaction dispatcher is used.
        val _transactionElement = coroutineContext[TransactionElement.Key]
        return withContext(_transactionElement?.transactionDispatcher ?: __db.getTransactionDispatcher()) {
            _callable.call()
        } as Long
    }

    suspend fun findIdByTodayAndRouteBase(
        routeBase: String?,
        todayStart: OffsetDateTime,
    ): HistoryId? {
        // created is compared as text, so todayStart is bound in the ISO_INSTANT form. For
        // example, midnight at +02:00 is written as 22:00 of the previous day with a Z suffix.
        val _sql = "SELECT id FROM History WHERE created >= ? AND routeBase = ?"
        val _statement = ErrorUtils.acquire(2, _sql)
        var _argIndex = 1
        _statement.bindString(_argIndex, DateTimeFormatter.ISO_INSTANT.format(todayStart))
        _argIndex = 2
        // A null routeBase makes error() throw IllegalStateException before the query runs.
        if (routeBase == null) {
            error(message = "Cannot bind NULLABLE value 'value' of inline class 'NavRouteDefinition' to a NOT NULL column.")
        }
        _statement.bindString(_argIndex, routeBase)
        val _cancellationSignal = CancellationSignal()
        // Branch 4 returns the first row's id as a HistoryId, or null when no row matches or the
        // value is NULL.
        return execute(__db, _cancellationSignal, HistoryQueryCallable(this, _statement, 4)) as HistoryId?
    }

    suspend fun findRouteById(id: String?): NavRoute? {
        val _sql = "SELECT route FROM History WHERE id = ?"
        val _statement = ErrorUtils.acquire(1, _sql)
        if (id == null) {
            error(message = "Cannot bind NULLABLE value 'value' of inline class 'HistoryId' to a NOT NULL column.")
        }
        _statement.bindString(1, id)
        val _cancellationSignal = CancellationSignal()
        // Branch 7 wraps the first row's route in a NavRoute, giving null for no match or a NULL
        // route.
        return execute(__db, _cancellationSignal, HistoryQueryCallable(this, _statement, 7)) as NavRoute?
    }
}
