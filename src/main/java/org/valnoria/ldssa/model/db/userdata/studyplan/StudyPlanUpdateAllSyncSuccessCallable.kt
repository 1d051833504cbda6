/*
 * Runs one of two shared update statements of StudyPlanDao_Impl for a single sync item type. The
 * type becomes its stored name through __SyncItemType_enumToString and is bound at index 1. The
 * statement executes inside a transaction that ends before the statement is released, and both
 * branches return Unit.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.SyncItemType

/**
 * Variant 0 runs the sync success update, any other variant runs the sort sync success update.
 */
class StudyPlanUpdateAllSyncSuccessCallable(
    private val dao: StudyPlanDao_Impl,
    private val type: SyncItemType,
    private val variant: Int
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        when (variant) {
            0 -> {
                val sharedStatement = dao.__preparedStmtOfUpdateAllSyncSuccess
                val database = dao.__db
                val _stmt = sharedStatement.acquire()
                // For example, SyncItemType.STUDY_PLAN binds the text "STUDY_PLAN".
                _stmt.bindString(1, dao.__SyncItemType_enumToString(type))
                try {
                    database.beginTransaction()
                    try {
                        // The affected-row count is discarded; callers receive only Unit.
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.internalEndTransaction()
                    }
                } finally {
                    // Released after the transaction has ended, even if executing or committing
                    // threw.
                    sharedStatement.release(_stmt)
                }
                return Unit
            }
            else -> {
                // Follows the same steps against the sort statement; only index 1 is bound for
                // either statement.
                val sharedStatement = dao.__preparedStmtOfUpdateAllSortSyncSuccess
                val database = dao.__db
                val _stmt = sharedStatement.acquire()
                _stmt.bindString(1, dao.__SyncItemType_enumToString(type))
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
