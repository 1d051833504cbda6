/*
 * Holds the DownloadedPdf statements and turns a subitem media type into its stored text. The
 * version update wraps its work in a callable and runs it at once when the database is already
 * inside a transaction. Otherwise it hands the callable to a coroutine on a transaction dispatcher
 * and returns either the suspension marker or Unit.
 */
package org.valnoria.ldssa.model.db.gl.downloadedpdf;

import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import androidx.work.OperationKt;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.google.android.gms.flags.impl.zza;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.JobKt;

import org.valnoria.ldssa.model.db.types.SubitemMediaType;
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel$onResetItemIdSubitemIdVersionClick$1$4$1;

public final class DownloadedPdfDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDownloadedPdf;
    public final SharedSqlStatement __preparedStmtOfDeleteByItemId;
    public final SharedSqlStatement __preparedStmtOfDeleteByItemIdAndSubitemId;
    public final SharedSqlStatement __preparedStmtOfUpdateVersionBySubitemId;

    public DownloadedPdfDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDownloadedPdf = new WorkTagDao_Impl$1(roomDatabase, this, 20);
        // Ids 0, 16 and 18 map to three statements: deleting by itemId, deleting by itemId,
        // subitemId and type, and setting installedVersion by subitemId and type.
        this.__preparedStmtOfDeleteByItemId = new SharedSqlStatement(roomDatabase, 0);
        this.__preparedStmtOfDeleteByItemIdAndSubitemId = new SharedSqlStatement(roomDatabase, 16);
        new SharedSqlStatement(roomDatabase, 17);
        this.__preparedStmtOfUpdateVersionBySubitemId = new SharedSqlStatement(roomDatabase, 18);
    }

    /**
     * Maps each listed constant to its exact name, so PDF_MULTI_PAGE gives "PDF_MULTI_PAGE"; a
     * constant not listed throws NoWhenBranchMatchedException, and a null argument fails at the
     * switch with NullPointerException.
     */
    public static String __SubitemMediaType_enumToString(SubitemMediaType subitemMediaType) {
        switch (subitemMediaType) {
            case UNKNOWN:
                return "UNKNOWN";
            case PDF:
                return "PDF";
            case PDF_MULTI_PAGE:
                return "PDF_MULTI_PAGE";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Object updateVersionBySubitemId_7AEmmrI(final String str, final SubitemMediaType subitemMediaType,
            DevVersionsSettingsViewModel$onResetItemIdSubitemIdVersionClick$1$4$1 continuation) {
        zza executionLambda = new zza(this, str, subitemMediaType, 7);
        RoomDatabase database = this.__db;
        boolean openInternal = database.isOpenInternal();
        Unit unit = Unit.INSTANCE;
        Object result;
        // Run directly inside an open transaction, otherwise on the transaction dispatcher
        if (openInternal && database.inTransaction()) {
            executionLambda.call();
            result = unit;
        } else {
            // The caller's coroutine context may carry a TransactionElement; its dispatcher is
            // reused so the work stays on that transaction's thread, else the database's own
            // transaction dispatcher is used.
            TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
            result = JobKt.withContext(element != null ? element.transactionDispatcher
                    : OperationKt.getTransactionDispatcher(database),
                    new CoroutinesRoom$Companion$execute$2(executionLambda, null), continuation);
        }
        // withContext can return COROUTINE_SUSPENDED, which must go back to the caller so it can
        // be resumed later; any other outcome, like the direct path, is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
