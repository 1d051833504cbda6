/*
 * Runs one of two write statements for two string ids inside its own transaction, choosing by
 * classId. 0 uses the shared move statement, and every other id uses the
 * delete-by-tag-and-annotation statement. Both branches acquire the statement, bind the two ids to
 * parameters 1 and 2, execute, commit and hand the statement back. The DAO's
 * deleteByTagIdAndAnnotationId passes 1, so there destinationTagId carries the tag id and
 * originTagId carries the annotation id.
 */
package org.valnoria.ldssa.model.db.userdata.tagannotation

import java.util.concurrent.Callable

class TagAnnotationMoveTagAnnotations(
    private val dao: TagAnnotationDao_Impl,
    private val destinationTagId: String,
    private val originTagId: String,
    private val classId: Int
) : Callable<Unit> {
    @Throws(Exception::class)
    override fun call() {
        when (classId) {
            0 -> {
                val sharedStatement = dao.__preparedStmtOfMoveTagAnnotations
                val database = dao.__db
                val statement = sharedStatement.acquire()
                statement.bindString(1, destinationTagId)
                statement.bindString(2, originTagId)

                try {
                    database.beginTransaction()

                    try {
                        // If the update throws, setTransactionSuccessful is skipped,
                        // endTransaction rolls the write back, and the exception propagates to the
                        // caller.
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Released in the outer finally so the holder gets its statement back even
                    // when beginTransaction or the update fails.
                    sharedStatement.release(statement)
                }
            }

            else -> {
                val sharedStatement = dao.__preparedStmtOfDeleteByTagIdAndAnnotationId
                val database = dao.__db
                val statement = sharedStatement.acquire()
                statement.bindString(1, destinationTagId)
                statement.bindString(2, originTagId)

                try {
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
        }
    }
}
