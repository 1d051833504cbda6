/*
 * Holds the ForceCatalogVersion statements and inserts a row through a callable. The callable runs
 * directly inside an open transaction, or otherwise on a transaction dispatcher through
 * withContext.
 */
package org.valnoria.ldssa.model.db.gl.forcecatalogversion;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import androidx.work.OperationKt;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import kotlinx.coroutines.JobKt;

import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement;
import org.valnoria.ldssa.model.db.helptips.helptip.InsertCatalogCallable;
import org.valnoria.ldssa.ux.about.appdetails.GetAppDetailsUiStateUseCase$updateCatalogForceVersion$1;

public final class ForceCatalogVersionDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfForceCatalogVersion;
    public final SharedSqlStatement __preparedStmtOfDeleteCoreVersion;
    public final SharedSqlStatement __preparedStmtOfDeleteRoleVersion;

    public ForceCatalogVersionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfForceCatalogVersion = new WorkTagDao_Impl$1(roomDatabase, 23);
        // Id 25 deletes a locale's row whose roleCatalogName matches the fixed literal in the SQL;
        // id 26 binds both the locale and the roleCatalogName.
        this.__preparedStmtOfDeleteCoreVersion = new SharedSqlStatement(roomDatabase, 25);
        this.__preparedStmtOfDeleteRoleVersion = new SharedSqlStatement(roomDatabase, 26);
    }

    public final Object insert(final ForceCatalogVersion forceCatalogVersion,
            GetAppDetailsUiStateUseCase$updateCatalogForceVersion$1 continuation) {
        InsertCatalogCallable callable = new InsertCatalogCallable(22, this, forceCatalogVersion);
        RoomDatabase database = this.__db;
        // Run directly inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal() && database.inTransaction()) {
            // The callable's own result is returned as is here, not replaced by Unit as in the PDF
            // version update.
            return callable.call();
        }
        // A TransactionElement in the caller's context supplies a dispatcher that is reused;
        // otherwise the database's transaction dispatcher is used. The withContext result,
        // COROUTINE_SUSPENDED included, goes straight back to the caller.
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
        return JobKt.withContext(element != null ? element.transactionDispatcher
                : OperationKt.getTransactionDispatcher(database), new CoroutinesRoom$Companion$execute$2(callable, null), continuation);
    }
}
