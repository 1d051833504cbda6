/*
 * Inserts UnitProgramChange rows from a coroutine. If the caller already holds an open
 * transaction, insert runs its callable at once. Otherwise it hands the callable to a transaction
 * dispatcher through withContext and passes any suspension back to the caller's continuation.
 */
package org.valnoria.ldssa.model.db.unitprogram.change;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import androidx.work.OperationKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.JobKt;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.language.language.UnitProgramChangeInsertCallable;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;
import org.valnoria.ldssa.sync.unitprogram.UnitProgramChangesContinuation;

public final class UnitProgramChangeDao_Impl {
    /**
     * Its transaction state decides, in insert, whether the write runs inline or through a
     * dispatcher.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfUnitProgramChange;
    public final UnitProgramSubitemStatement __preparedStmtOfDeleteAll;

    public UnitProgramChangeDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUnitProgramChange = new EntityInsertionAdapter2(roomDatabase, 9);
        this.__preparedStmtOfDeleteAll = new UnitProgramSubitemStatement(roomDatabase, 15);
    }

    /**
     * Returns Unit.INSTANCE once the row is written, or COROUTINE_SUSPENDED while the write is
     * still pending on another dispatcher.
     */
    public final Object insert(UnitProgramChange unitProgramChange, UnitProgramChangesContinuation unitProgramChangesContinuation) {
        // Carries this DAO and the entity; exactly one of the two paths below runs it.
        UnitProgramChangeInsertCallable unitProgramChangeInsertCallable = new UnitProgramChangeInsertCallable(13, this, unitProgramChange);
        RoomDatabase database = this.__db;
        // Already inside an open transaction: insert directly on the current thread
        if (database.isOpenInternal() && database.inTransaction()) {
            unitProgramChangeInsertCallable.call();
            return Unit.INSTANCE;
        }
        // A TransactionElement already in the coroutine context supplies its own dispatcher, so
        // the insert joins that transaction rather than opening a separate one.
        TransactionElement transactionElement =
                (TransactionElement) unitProgramChangesContinuation.getContext().get(TransactionElement.Key);
        CoroutineContext transactionDispatcher =
                transactionElement != null ? transactionElement.transactionDispatcher : OperationKt.getTransactionDispatcher(database);
        Object withContext =
                JobKt.withContext(transactionDispatcher, new CoroutinesRoom$Companion$execute$2(unitProgramChangeInsertCallable, null),
                        unitProgramChangesContinuation);
        // Suspension is passed on unchanged; any finished result is replaced by Unit.
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
