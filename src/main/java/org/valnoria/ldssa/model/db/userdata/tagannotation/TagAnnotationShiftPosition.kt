/*
 * Runs one single-parameter write for a tag id inside its own transaction. classId 0 uses the
 * shift-position statement, and any other id uses the delete-all-by-tag statement, which the DAO's
 * deleteAllByTagId picks with 1. Each branch acquires the statement, binds the tag id to parameter
 * 1, executes, commits and returns the statement to its holder.
 */
package org.valnoria.ldssa.model.db.userdata.tagannotation

import java.util.concurrent.Callable

class TagAnnotationShiftPosition(
    private val dao: TagAnnotationDao_Impl,
    private val tagId: String,
    private val classId: Int
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        when (classId) {
            0 -> {
                val sharedStatement = dao.__preparedStmtOfShiftPosition
                val database = dao.__db
                val statement = sharedStatement.acquire()
                statement.bindString(1, tagId)

                try {
                    // When the caller already holds a transaction, which the DAO's direct path
                    // allows, this one is nested inside it, so the outer transaction decides the
                    // final commit.
                    database.beginTransaction()

                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
            }

            else -> {
                val sharedStatement = dao.__preparedStmtOfDeleteAllByTagId
                val database = dao.__db
                val statement = sharedStatement.acquire()
                statement.bindString(1, tagId)

                try {
                    database.beginTransaction()

                    try {
                        // A failure here skips setTransactionSuccessful, so endTransaction undoes
                        // the write; the count of affected rows is discarded.
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Returned in this outer finally so the statement goes back to its holder even
                    // when the transaction cannot start.
                    sharedStatement.release(statement)
                }
            }
        }
    }
}
