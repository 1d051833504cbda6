/*
 * Deletes History rows against a cutoff. classId 0 runs the trim statement and any other value
 * runs the delete-older-than statement, both with trimDate bound as ISO_INSTANT text at index 1.
 * The delete runs in its own transaction, and the outer finally returns the statement to its
 * holder even when execution throws.
 */
package org.valnoria.ldssa.model.db.userdata.history

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import java.util.concurrent.Callable

/**
 * Runs the trim statement ([classId] 0) or the delete-older-than statement with [trimDate].
 */
class HistoryTrimCallable(
    private val dao: HistoryDao_Impl,
    private val trimDate: OffsetDateTime,
    private val classId: Int,
) : Callable<Unit> {
    override fun call() {
        val preparedStmt = if (classId == 0) dao.__preparedStmtOfTrimItems else dao.__preparedStmtOfDeleteOlderThan
        val stmt = preparedStmt.acquire()
        stmt.bindString(1, DateTimeFormatter.ISO_INSTANT.format(trimDate))
        try {
            dao.__db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            preparedStmt.release(stmt)
        }
    }
}
