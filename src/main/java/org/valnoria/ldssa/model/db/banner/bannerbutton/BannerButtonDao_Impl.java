/*
 * Reads and writes rows of the BannerButton table through the Room database held in __db. The
 * constructor builds an insertion helper and a delete-all statement from that same database. The
 * lookup binds three key values into a pooled query and passes it, with a cancellation signal and
 * a zziv callback, to _Lifecycles.execute under the caller's continuation. insert runs its zziv
 * call at once when a transaction is already open; otherwise it runs the call on a transaction
 * dispatcher inside a coroutine.
 */
package org.valnoria.ldssa.model.db.banner.bannerbutton;

import android.os.CancellationSignal;

import androidx.biometric.ErrorUtils;
import androidx.room.CoroutinesRoom$Companion$execute$2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.work.OperationKt;
import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.model.WorkTagDao_Impl$2;

import coil.util._Lifecycles;

import com.google.android.gms.measurement.internal.zziv;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.JobKt;

import org.valnoria.ldssa.model.repository.BannerRepository$bannerEntityToFullBanner$1;
import org.valnoria.ldssa.sync.banner.BannerSync$updateBanners$1$1;
import org.slf4j.Logger$_CC;

public final class BannerButtonDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfBannerButtonEntity;
    public final WorkTagDao_Impl$2 __preparedStmtOfDeleteAll;

    public BannerButtonDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBannerButtonEntity = new WorkTagDao_Impl$1(roomDatabase, 9);
        this.__preparedStmtOfDeleteAll = new WorkTagDao_Impl$2(roomDatabase, 24);
    }

    /**
     * Looks up a button by banner id, language and button number. Both string keys go into NOT
     * NULL columns, so a null in either throws IllegalStateException before the query runs. The
     * query has three placeholders, so the pool is asked for three arguments, and they are bound
     * as 1, 2 and 3 in the order of the WHERE clause.
     */
    public final Object findByBannerId_M0CwtLU(String bannerId, String lang, int buttonNumber, BannerRepository$bannerEntityToFullBanner$1 continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = ErrorUtils.acquire(3, "SELECT * FROM BannerButton WHERE bannerId = ? AND lang = ? AND buttonNumber = ?");
        if (bannerId == null) {
            throw new IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'BannerId' to a NOT NULL column.");
        }
        acquire.bindString(1, bannerId);
        if (lang == null) {
            throw new IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.");
        }
        acquire.bindString(2, lang);
        // binds buttonNumber as the third argument and provides the cancellation signal
        CancellationSignal cancellationSignal = Logger$_CC.m(acquire, 3, buttonNumber);
        return _Lifecycles.execute(this.__db, cancellationSignal, new zziv(7, this, acquire, false), continuation);
    }

    /**
     * Returns Unit when the insert has finished, or the coroutine suspended marker when the work
     * moved to another dispatcher and has not finished yet.
     */
    public final Object insert(BannerButtonEntity bannerButtonEntity, BannerSync$updateBanners$1$1 continuation) {
        zziv insertCall = new zziv(8, this, bannerButtonEntity, false);
        RoomDatabase roomDatabase = this.__db;
        boolean openInternal = roomDatabase.isOpenInternal();
        Unit unit = Unit.INSTANCE;
        Object result;
        // already inside an open transaction: run directly
        if (openInternal && roomDatabase.inTransaction()) {
            insertCall.call();
            result = unit;
        } else {
            // A transaction already carried in the caller's coroutine context supplies its own
            // dispatcher, so the insert joins that transaction rather than using the database's
            // default transaction dispatcher.
            TransactionElement transactionElement = (TransactionElement) continuation.getContext().get(TransactionElement.Key);
            result = JobKt.withContext(transactionElement != null ? transactionElement.transactionDispatcher : OperationKt.getTransactionDispatcher(roomDatabase), new CoroutinesRoom$Companion$execute$2(insertCall, null), continuation);
        }
        // The suspended marker must go back unchanged so the caller suspends; any other result
        // from withContext is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
