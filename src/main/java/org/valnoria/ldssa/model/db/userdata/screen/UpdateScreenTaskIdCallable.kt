/*
 * Updates one screen, binding an integer as argument 1 and the screen id as argument 2. inRoot
 * picks the DAO's shared task-id statement for 0, or its position statement for any other value.
 * Both branches run inside a transaction and release the statement in finally. Mode 0 returns the
 * changed-row count from executeUpdateDelete, and the other branch returns Unit.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId

@Suppress("RemoveRedundantQualifierName")
class UpdateScreenTaskIdCallable(
    val dao: ScreenDao_Impl,
    val taskId: Int,
    val id: ScreenId,
    val inRoot: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (inRoot) {
            0 -> {
                val sharedStatement = this.dao.__preparedStmtOfUpdateScreenTaskId
                val db_1 = this.dao.__db
                val statement = sharedStatement.acquire()

                statement.bindLong(1, taskId.toLong())
                val id2 = id.value
                val _argIndex_1 = 2
                if (id2 == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
                }

                statement.bindString(_argIndex_1, id2)
                val result = try {
                    db_1.beginTransaction()
                    try {
                        val updated = statement.executeUpdateDelete()
                        db_1.setTransactionSuccessful()
                        updated
                    } finally {
                        db_1.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                // result is the number of rows the update changed, for example 0 when no screen
                // has this id.
                return result
            }

            else -> {
                // In this branch, the taskId value is what the position statement receives as its
                // first argument.
                val preparedStmt_1 = this.dao.__preparedStmtOfUpdateScreenPosition
                val db_2 = this.dao.__db
                val preparedStmt_2 = preparedStmt_1.acquire()

                preparedStmt_2.bindLong(1, taskId.toLong())
                preparedStmt_2.bindString(2, id.value)
                try {
                    db_2.beginTransaction()
                    try {
                        preparedStmt_2.executeUpdateDelete()
                        db_2.setTransactionSuccessful()
                    } finally {
                        db_2.internalEndTransaction()
                    }
                } finally {
                    preparedStmt_1.release(preparedStmt_2)
                }
                return Unit
            }
        }
    }
}
