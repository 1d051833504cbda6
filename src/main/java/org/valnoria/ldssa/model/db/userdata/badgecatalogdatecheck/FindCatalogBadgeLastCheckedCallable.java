/*
 * Runs a one-row Room query and turns its first column into an OffsetDateTime, returning null when
 * there is no row, the column is SQL NULL, empty or the text "null". The query is run and then
 * released inside call(), so an instance is meant to be called once. After release the query goes
 * back to Room's pool.
 */
package org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.tracing.Trace;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

public final class FindCatalogBadgeLastCheckedCallable implements Callable {
    public final int variant;
    public final CatalogBadgeLastCheckedDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FindCatalogBadgeLastCheckedCallable(CatalogBadgeLastCheckedDao_Impl dao, RoomSQLiteQuery statement, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Variant 0 and any other value run the same read-and-parse steps.
        switch (this.variant) {
            case 0:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    OffsetDateTime time;
                    try {
                        time = null;
                        // Only the first row is read. Extra rows are ignored, and no row leaves
                        // time null.
                        if (cursor.moveToFirst()) {
                            String text = cursor.isNull(0) ? null : cursor.getString(0);
                            // Empty text and the literal "null" both mean no date
                            if (text != null && text.length() != 0 && !text.equals("null")) {
                                try {
                                    // OffsetDateTime.parse expects ISO-8601 text carrying a date,
                                    // a time and an offset such as +01:00. Text without an offset
                                    // fails here.
                                    time = OffsetDateTime.parse(text);
                                } catch (Exception e) {
                                    // Malformed text is reported as an error rather than read as
                                    // no date, and the parser's exception is kept as the cause.
                                    throw new IllegalArgumentException("Cannot parse date text: " + text, e);
                                }
                            }
                        }
                    } finally {
                        // The cursor close and query release sit in finally, so they run even when
                        // parsing throws.
                        cursor.close();
                        // Releasing returns the query to Room's pool, so this callable must not
                        // run it again afterwards.
                        query.release();
                    }
                    return time;
                }
            // Same steps as case 0, including releasing the query after its single run.
            default:
                {
                    RoomDatabase database = this.dao.__db;
                    RoomSQLiteQuery query = this.statement;
                    Cursor cursor = Trace.query(database, query, false);
                    OffsetDateTime time;
                    try {
                        time = null;
                        if (cursor.moveToFirst()) {
                            String text = cursor.isNull(0) ? null : cursor.getString(0);
                            if (text != null && text.length() != 0 && !text.equals("null")) {
                                try {
                                    time = OffsetDateTime.parse(text);
                                } catch (Exception e) {
                                    throw new IllegalArgumentException("Cannot parse date text: " + text, e);
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return time;
                }
        }
    }
}
