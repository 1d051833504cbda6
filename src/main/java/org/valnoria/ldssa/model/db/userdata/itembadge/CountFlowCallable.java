/*
 * Runs a single-value count query against the ItemBadgeDao_Impl database and returns the int in
 * the first column of the first row, or 0 when there is no row. Variant 0 keeps its query across
 * calls, closing only the cursor, and releases the query when finalized. Variants 1, 2 and any
 * other value release the query after one run, so those instances are single-use. Every path
 * closes the cursor, including when reading throws.
 */
package org.valnoria.ldssa.model.db.userdata.itembadge;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.tracing.Trace;

import java.util.concurrent.Callable;

public final class CountFlowCallable implements Callable {
    public final int variant;
    public final ItemBadgeDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public CountFlowCallable(ItemBadgeDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Starts at 0 so an empty result reports zero rather than failing.
        int count = 0;
        switch (this.variant) {
            case 0:
                {
                    // The query is kept for later runs and released in finalize()
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                        }
                        // The cursor is closed before returning while the query stays open, so
                        // this instance can run it again on its next call.
                        cursor.close();
                        return count;
                    } catch (Throwable th) {
                        cursor.close();
                        throw th;
                    }
                }
            // Variants 1, 2 and the default run identical steps. Each also releases the query,
            // returning it to Room's pool.
            case 1:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                        }
                        cursor.close();
                        // The release comes after close. This instance must not run the query
                        // again.
                        query.release();
                        return count;
                    } catch (Throwable th) {
                        cursor.close();
                        // Release happens on the failure path too, so a thrown read still returns
                        // the query.
                        query.release();
                        throw th;
                    }
                }
            case 2:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                        }
                        cursor.close();
                        query.release();
                        return count;
                    } catch (Throwable th) {
                        cursor.close();
                        query.release();
                        throw th;
                    }
                }
            default:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                        }
                        cursor.close();
                        query.release();
                        return count;
                    } catch (Throwable th) {
                        cursor.close();
                        query.release();
                        throw th;
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                // Only variant 0 keeps its query past call(), so only it releases here. The other
                // variants released theirs at the end of call().
                this.statement.release();
                return;
            default:
                // Other variants fall through to Object's finalize.
                super.finalize();
                return;
        }
    }
}
