/*
 * Reads and writes DailyStudyStreak rows through one Room database. findAll builds a SELECT over
 * the whole table and passes it, with a fresh cancellation signal and a
 * FindAllDailyStudyStreaksCallable, to _Lifecycles.execute together with the caller's
 * continuation. insert wraps the row in a callable. It runs that callable at once when the
 * database is open and already in a transaction; otherwise it first switches to a transaction
 * dispatcher. Both methods return Object, the coroutine-style result tied to the continuation they
 * receive.
 */
package org.valnoria.ldssa.model.db.userdata.dailystudystreak;

import android.os.CancellationSignal;

import androidx.biometric.ErrorUtils;
import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.work.OperationKt;

import coil.util._Lifecycles;

import java.util.TreeMap;

import kotlinx.coroutines.JobKt;

import org.valnoria.ldssa.model.db.userdata.folder.FolderStatementFactory;
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;
import org.valnoria.ldssa.model.repository.IncrementDailyStudyStreakDayContinuation;
import org.valnoria.ldssa.sync.streak.SyncInternalContinuation;

public final class DailyStudyStreakDao_Impl {

    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfDailyStudyStreak;
    public final FolderStatementFactory __preparedStmtOfDeleteAllExceptToday;

    public DailyStudyStreakDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDailyStudyStreak = new EntityInsertionAdapter2(roomDatabase, 22);
        new FolderStatementFactory(roomDatabase, 13);
        this.__preparedStmtOfDeleteAllExceptToday = new FolderStatementFactory(roomDatabase, 14);
    }

    public final Object findAll(SyncInternalContinuation syncInternalContinuation) {
        // Reads the shared query pool; the value itself is not used
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        String sql = "SELECT * FROM DailyStudyStreak";
        final RoomSQLiteQuery query = ErrorUtils.acquire(0, sql);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Variant 0 of the callable releases the query after one run, so this query object serves
        // a single findAll call.
        FindAllDailyStudyStreaksCallable callable = new FindAllDailyStudyStreaksCallable(this, query, 0);
        return _Lifecycles.execute(this.__db, cancellationSignal, callable, syncInternalContinuation);
    }

    public final Object insert(final DailyStudyStreak dailyStudyStreak, IncrementDailyStudyStreakDayContinuation incrementDailyStudyStreakDayContinuation) {
        // Packs this DAO and the row into the callable that performs the write.
        AnnotationIdDeleteCallable annotationIdDeleteCallable = new AnnotationIdDeleteCallable(3, this, dailyStudyStreak);
        RoomDatabase database = this.__db;
        // Already inside a transaction: run it directly
        if (database.isOpenInternal() && database.inTransaction()) {
            // Running inline keeps the write inside the caller's open transaction.
            return annotationIdDeleteCallable.call();
        }
        // A TransactionElement in the coroutine context marks an enclosing Room transaction.
        // Reusing its dispatcher lets the write join that transaction.
        TransactionElement element = (TransactionElement) incrementDailyStudyStreakDayContinuation.getContext().get(TransactionElement.Key);
        // With no such element, the database's own transaction dispatcher is used. The callable
        // then runs in a coroutine, and its result comes back through the continuation.
        return JobKt.withContext(element != null ? element.transactionDispatcher
                : OperationKt.getTransactionDispatcher(database), new CoroutinesRoom$Companion$execute$2(annotationIdDeleteCallable, null), incrementDailyStudyStreakDayContinuation);
    }
}
