/*
 * Runs one write against the reminders of a study plan inside a database transaction, choosing by
 * classId between flipping the enabled flag and deleting, then releases the shared statement back
 * to the DAO.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanreminder

import java.util.concurrent.Callable

/**
 * Runs a write statement for a study plan; classId 0 toggles enabled, otherwise deletes.
 */
class StudyPlanReminderStatementCallable(
    private val dao: StudyPlanReminderDao_Impl,
    private val studyPlanId: String,
    private val classId: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val _stmt = dao.__preparedStmtOfToggleEnabled.acquire()
                var _argIndex = 1
                _stmt.bindString(_argIndex, studyPlanId)
                _argIndex = 2
                // The first placeholder feeds the subquery reading the current flag, the second
                // selects the rows that are updated.
                _stmt.bindString(_argIndex, studyPlanId)
                try {
                    dao.__db.beginTransaction()
                    try {
                        val _result = _stmt.executeUpdateDelete()
                        // Without marking success, endTransaction rolls the change back.
                        dao.__db.setTransactionSuccessful()
                        // Returns the number of rows changed, boxed as Any?.
                        return _result
                    } finally {
                        dao.__db.endTransaction()
                    }
                } finally {
                    dao.__preparedStmtOfToggleEnabled.release(_stmt)
                }
            }
        }

        // Every classId other than 0, such as 1 from deletedByStudyPlanId, deletes all reminders
        // of the plan; the row count is discarded.
        val _stmt = dao.__preparedStmtOfDeletedByStudyPlanId.acquire()
        var _argIndex = 1
        _stmt.bindString(_argIndex, studyPlanId)
        try {
            dao.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                dao.__db.setTransactionSuccessful()
                return Unit
            } finally {
                dao.__db.endTransaction()
            }
        } finally {
            dao.__preparedStmtOfDeletedByStudyPlanId.release(_stmt)
        }
    }
}
