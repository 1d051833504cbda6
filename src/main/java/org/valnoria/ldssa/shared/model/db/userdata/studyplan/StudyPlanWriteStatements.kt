package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.sqlite.SQLiteConnection

/**
 * Updates ([_function] 0) or inserts the given study plan through the DAO's adapters.
 */
class StudyPlanWriteStatements(val dao: StudyPlanDao_Impl, val plan: StudyPlan, val _function: Int) : (SQLiteConnection) -> Any? {
    /**
     * _function 0 updates the plan and returns Unit. Any other value inserts it and returns the
     * adapter's new row id.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (_function) {
        0 -> {
            dao.__updateAdapterOfStudyPlan.handle(_connection, plan)
            Unit
        }
        else -> {
            dao.__insertAdapterOfStudyPlan.insertAndReturnId(_connection, plan)
        }
    }
}
