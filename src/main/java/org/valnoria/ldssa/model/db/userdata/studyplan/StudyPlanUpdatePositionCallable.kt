/*
 * Writes a new position for one study plan through one of two shared statements of
 * StudyPlanDao_Impl, each run in its own transaction and returning Unit. The plain update binds
 * the position at 1 and the id at both 2 and 3, while the sync update binds the position at 1 and
 * the id at 2 only. In both, the statement is acquired and bound, executed inside the transaction,
 * and released after the transaction ends, even on failure.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import java.util.concurrent.Callable

/**
 * Variant 0 updates the position, any other variant runs the sync position update.
 */
class StudyPlanUpdatePositionCallable(
    private val dao: StudyPlanDao_Impl,
    private val position: Int,
    private val id: String,
    private val variant: Int
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        when (variant) {
            0 -> {
                val sharedStatement = dao.__preparedStmtOfUpdatePosition
                val database = dao.__db
                val _stmt = sharedStatement.acquire()
                // Integers are bound as Long, so the Int position is widened; for example, 3 binds
                // as 3L.
                _stmt.bindLong(1, position.toLong())
                _stmt.bindString(2, id)
                // The id fills two parameter slots, so this statement's SQL refers to it twice.
                _stmt.bindString(3, id)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(_stmt)
                }
                return Unit
            }
            else -> {
                val sharedStatement = dao.__preparedStmtOfSyncUpdatePosition
                val database = dao.__db
                val _stmt = sharedStatement.acquire()
                _stmt.bindLong(1, position.toLong())
                // Here the id fills only slot 2, so the sync statement has two parameters.
                _stmt.bindString(2, id)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(_stmt)
                }
                return Unit
            }
        }
    }
}
