/*
 * Binds taskId as the only argument of the DAO's shared clear-task-id statement and runs it in a
 * transaction. The transaction commits only if executeUpdateDelete returns. The statement is
 * released in finally, and the changed-row count is returned.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import java.util.concurrent.Callable

@Suppress("RemoveRedundantQualifierName")
class ClearScreenTaskIdCallable(
    val dao: ScreenDao_Impl,
    val taskId: Int
) : Callable<Any?> {

    override fun call(): Any? {
        val sharedStatement = this.dao.__preparedStmtOfClearScreenTaskId
        val db = this.dao.__db
        val statement = sharedStatement.acquire()
        statement.bindLong(1, taskId.toLong())
        val result = try {
            db.beginTransaction()
            try {
                val updated = statement.executeUpdateDelete()
                db.setTransactionSuccessful()
                updated
            } finally {
                db.internalEndTransaction()
            }
        } finally {
            sharedStatement.release(statement)
        }
        return result
    }
}
