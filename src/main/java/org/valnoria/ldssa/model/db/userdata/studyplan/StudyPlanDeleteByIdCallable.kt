/*
 * Runs one write for StudyPlanDao_Impl on a shared statement. The plan id is bound at index 1, the
 * statement runs inside a transaction, and the transaction ends before the statement is released.
 * The delete branch returns the affected-row count that deleteById casts to Int; the other branch
 * returns Unit for updateDirty.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import java.util.concurrent.Callable

/**
 * Variant 0 deletes a study plan by id, any other variant marks it dirty.
 */
class StudyPlanDeleteByIdCallable(
    private val dao: StudyPlanDao_Impl,
    private val id: String,
    private val variant: Int
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        when (variant) {
            0 -> {
                val sharedStatement = dao.__preparedStmtOfDeleteById
                val database = dao.__db
                // The statement is acquired and bound before beginTransaction, and the outer
                // finally still releases it if beginning the transaction throws.
                val _stmt = sharedStatement.acquire()
                _stmt.bindString(1, id)
                try {
                    database.beginTransaction()
                    try {
                        val _result: Int = _stmt.executeUpdateDelete()
                        // Reached only if executeUpdateDelete did not throw. Otherwise
                        // internalEndTransaction ends the transaction without it being marked
                        // successful.
                        database.setTransactionSuccessful()
                        return _result
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    sharedStatement.release(_stmt)
                }
            }
            else -> {
                val sharedStatement = dao.__preparedStmtOfUpdateDirty
                val database = dao.__db
                val _stmt = sharedStatement.acquire()
                _stmt.bindString(1, id)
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
