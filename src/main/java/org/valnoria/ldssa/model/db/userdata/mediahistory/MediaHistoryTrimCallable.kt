/*
 * Runs one of the DAO's two prepared delete statements against a cut-off date inside its own
 * transaction, with the index choosing the statement. Both paths acquire the statement, bind the
 * date as its first argument, execute it and release it in a finally block so the next call can
 * reuse it. Either path returns Unit.
 */
package org.valnoria.ldssa.model.db.userdata.mediahistory

import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable

/**
 * Deletes media history by date: index 0 trims items, any other index deletes items older than the date.
 */
class MediaHistoryTrimCallable(
    val dao: MediaHistoryDao_Impl,
    val trimDate: OffsetDateTime,
    val index: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        return when (index) {
            0 -> {
                val preparedStmt = dao.__preparedStmtOfTrimItems
                val database = dao.__db
                val statement: SupportSQLiteStatement = preparedStmt.acquire()
                // ISO_INSTANT writes the moment in UTC with a trailing Z, so 10:00 at +02:00 is
                // bound as 08:00Z and one instant always binds the same text whatever offset the
                // caller used.
                val dateText: String = DateTimeFormatter.ISO_INSTANT.format(trimDate)
                statement.bindString(1, dateText)
                try {
                    // The delete is committed only if executeUpdateDelete returns normally;
                    // otherwise endTransaction rolls it back.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    preparedStmt.release(statement)
                }
                Unit
            }
            else -> {
                val preparedStmt = dao.__preparedStmtOfDeleteOlderThan
                val database = dao.__db
                val statement: SupportSQLiteStatement = preparedStmt.acquire()
                // The formatting and transaction handling match the index 0 path; the only
                // difference is which statement runs.
                val dateText: String = DateTimeFormatter.ISO_INSTANT.format(trimDate)
                statement.bindString(1, dateText)
                try {
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    preparedStmt.release(statement)
                }
                Unit
            }
        }
    }
}
