/*
 * Runs a Room query and collects the first column of every row as an Integer list. The variant
 * decides who owns the query. Variant 0 releases it right after one run. Other variants close only
 * the cursor so the query can run again, and variant 1 releases it when the object is finalized.
 * An empty result gives an empty list, never null.
 */
package org.valnoria.ldssa.model.db.userdata.dailystudystreak;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.tracing.Trace;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FindAllDailyStudyStreaksCallable implements Callable {
    public final int variant;
    public final DailyStudyStreakDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindAllDailyStudyStreaksCallable(DailyStudyStreakDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    ArrayList<Integer> list;
                    try {
                        // The list is presized with getCount, and each row adds one element, so
                        // the list size equals the row count.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Column 0 is read as an int. With the SELECT * used by findAll, that
                            // is whatever column the table lists first.
                            list.add(Integer.valueOf(cursor.getInt(0)));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    // The query is kept for later runs and released in finalize()
                    Cursor cursor = Trace.query(this.dao.__db, this.statement, false);
                    ArrayList<Integer> list;
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            list.add(Integer.valueOf(cursor.getInt(0)));
                        }
                    } finally {
                        // Only the cursor is closed here, which leaves the query usable for the
                        // next call.
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                // Release is tied to finalization for variant 1 because its query outlives each
                // call.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
