/*
 * Writes one string value for a screen, with inRoot choosing the statement. Mode 0 runs the DAO's
 * shared name-update statement, and any other value runs the route-update statement. Both bind
 * name as argument 1 and the screen id as argument 2. The statement runs inside a transaction and
 * is released back to the DAO in finally. Unit is returned, so the changed-row count is dropped.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId

@Suppress("RemoveRedundantQualifierName")
class UpdateNameCallable(
    val dao: ScreenDao_Impl,
    val name: String,
    val id: ScreenId,
    val inRoot: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (inRoot) {
            0 -> {
                val sharedStatement = this.dao.__preparedStmtOfUpdateName
                val db = this.dao.__db
                val statement = sharedStatement.acquire()

                statement.bindString(1, name)
                val id2 = id.value
                val _argIndex = 2
                // A ScreenId holding null throws IllegalStateException before any transaction
                // begins.
                if (id2 == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
                }
                statement.bindString(_argIndex, id2)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // setTransactionSuccessful is reached only if executeUpdateDelete returns,
                        // so a failed update ends the transaction without committing.
                        db.setTransactionSuccessful()
                    } finally {
                        db.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                return Unit
            }

            else -> {
                val sharedStatement = this.dao.__preparedStmtOfUpdateRoute
                val db = this.dao.__db
                val statement = sharedStatement.acquire()

                // In this branch, the value passed as name is what the route statement receives as
                // its first argument.
                statement.bindString(1, name)
                val id3 = id.value
                val _argIndex_1 = 2
                if (id3 == null) {
                    throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
                }
                statement.bindString(_argIndex_1, id3)
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(statement)
                }
                return Unit
            }
        }
    }
}
