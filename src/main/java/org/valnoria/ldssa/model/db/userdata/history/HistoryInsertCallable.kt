/*
 * Runs one History write inside its own transaction. For classId 0 the insertion adapter's id
 * result is returned to HistoryDao_Impl.insert, and any other classId updates through the update
 * adapter and returns Unit. Because endTransaction sits in finally, a throw before
 * setTransactionSuccessful rolls the write back.
 */
package org.valnoria.ldssa.model.db.userdata.history

import java.util.concurrent.Callable

/**
 * Inserts ([classId] 0) or updates [history] inside a transaction.
 */
class HistoryInsertCallable(
    private val dao: HistoryDao_Impl,
    private val history: History,
    private val classId: Int,
) : Callable<Any> {
    override fun call(): Any {
        when (classId) {
            0 -> {
                dao.__db.beginTransaction()
                try {
                    // The result is returned only after the transaction has been marked
                    // successful, and the finally block then commits it.
                    val result = dao.__insertionAdapterOfHistory.insertAndReturnId(history)
                    dao.__db.setTransactionSuccessful()
                    return result
                } finally {
                    dao.__db.endTransaction()
                }
            }
            else -> {
                dao.__db.beginTransaction()
                try {
                    dao.__updateAdapterOfHistory.handle(history)
                    dao.__db.setTransactionSuccessful()
                } finally {
                    dao.__db.endTransaction()
                }
                return Unit
            }
        }
    }
}
