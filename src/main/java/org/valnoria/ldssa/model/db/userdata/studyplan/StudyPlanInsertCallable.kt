/*
 * Writes one StudyPlan through one of the DAO's adapters, inside a transaction opened and ended
 * here. The insert branch returns the Long row id from insertAndReturnId, which insert casts; the
 * update branch returns Unit.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import java.util.concurrent.Callable

/**
 * Variant 0 inserts the study plan and returns its row id, any other variant updates it.
 */
class StudyPlanInsertCallable(
    private val dao: StudyPlanDao_Impl,
    private val studyPlan: StudyPlan,
    private val variant: Int
) : Callable<Any> {
    @Throws(Exception::class)
    override fun call(): Any {
        when (variant) {
            0 -> {
                val database = dao.__db
                database.beginTransaction()
                try {
                    val _result: Long = dao.__insertionAdapterOfStudyPlan.insertAndReturnId(studyPlan)
                    // Reached only if the adapter call did not throw. Otherwise the finally block
                    // ends the transaction without it being marked successful.
                    database.setTransactionSuccessful()
                    return _result
                } finally {
                    database.internalEndTransaction()
                }
            }
            else -> {
                val database = dao.__db
                database.beginTransaction()
                try {
                    dao.__updateAdapterOfStudyPlan.handle(studyPlan)
                    database.setTransactionSuccessful()
                } finally {
                    database.internalEndTransaction()
                }
                return Unit
            }
        }
    }
}
