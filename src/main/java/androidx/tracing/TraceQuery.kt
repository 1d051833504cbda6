@file:JvmName("TraceQuery")

package androidx.tracing

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/*
 * The query runner of the program's DAO callables, which R8 merged into androidx.tracing.Trace.
 * It lives here beside the library's Trace, which stays as it is: Kotlin callers that write
 * Trace.query(...) import androidx.tracing.query, Java callers call TraceQuery.query(...).
 */

/**
 * Runs [sqLiteQuery] on [db] and gives back its cursor. With [maybeCopy], a cursor over a small
 * result outside a transaction is copied into memory and closed, so that it holds no connection
 * (see Room's DBUtil.query).
 */
fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
    androidx.room.util.query(db, sqLiteQuery, maybeCopy, null)

/** [query], as the callers name it on [Trace]. */
@Suppress("UnusedReceiverParameter")
fun Trace.query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
    androidx.tracing.query(db, sqLiteQuery, maybeCopy)
