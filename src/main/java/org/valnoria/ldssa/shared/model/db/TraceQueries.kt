package org.valnoria.ldssa.shared.model.db
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.tracing.Trace

/*
 * Trace.query, the query runner of the program's DAO callables (see androidx.tracing.TraceQuery),
 * declared here too because this package is imported by every Kotlin file: the callables call it
 * on Trace with no import of their own.
 */

/** Runs [sqLiteQuery] on [db] and gives back its cursor (see androidx.tracing.query). */
@Suppress("UnusedReceiverParameter")
fun Trace.query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
    androidx.tracing.query(db, sqLiteQuery, maybeCopy)
