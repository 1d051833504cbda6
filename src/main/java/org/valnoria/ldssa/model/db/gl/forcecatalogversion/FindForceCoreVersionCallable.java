/*
 * Reads a single nullable text value from a prepared query against the force-catalog-version DAO's
 * database, run as a Callable. The callable owns the query: after one call both the cursor and the
 * statement are closed and released.
 */
package org.valnoria.ldssa.model.db.gl.forcecatalogversion;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.tracing.Trace;

import java.util.concurrent.Callable;

public final class FindForceCoreVersionCallable implements Callable {
    public final int queryId;
    public final ForceCatalogVersionDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindForceCoreVersionCallable(ForceCatalogVersionDao_Impl forceCatalogVersionDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryId = i;
        this.dao = forceCatalogVersionDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches run the same steps, so queryId 0 and every other value give the same
        // result.
        switch (this.queryId) {
            case 0:
                RoomDatabase roomDatabase = this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery = this.statement;
                Cursor query = Trace.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // Only the first row is read: no rows gives null, a null first column gives
                    // null, and a stored "7" gives "7".
                    if (query.moveToFirst()) {
                        boolean isNull = query.isNull(0);
                        Object obj = null;
                        if (!isNull) {
                            obj = query.getString(0);
                        }
                        return obj;
                    }
                    return null;
                } finally {
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = this.dao.__db;
                RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
                Cursor query2 = Trace.query(roomDatabase2, roomSQLiteQuery2, false);
                try {
                    if (query2.moveToFirst()) {
                        boolean isNull2 = query2.isNull(0);
                        Object obj2 = null;
                        if (!isNull2) {
                            obj2 = query2.getString(0);
                        }
                        return obj2;
                    }
                    return null;
                } finally {
                    query2.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
