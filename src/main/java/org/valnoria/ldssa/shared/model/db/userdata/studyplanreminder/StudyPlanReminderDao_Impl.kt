package org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

class StudyPlanReminderDao_Impl(
    database: RoomDatabase,
) : StudyPlanReminderDao {
    val __db = database
    val __insertAdapterOfStudyPlanReminder: EntityInsertAdapter<StudyPlanReminder>
    init {
        this.__insertAdapterOfStudyPlanReminder = object : EntityInsertAdapter<StudyPlanReminder>() {
            // OR REPLACE overwrites an existing row with the same id instead of failing the
            // insert.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: StudyPlanReminder) {
                statement.bindText(1, entity.id.value)
                statement.bindText(2, entity.studyPlanId.value)
                statement.bindLong(3, if (entity.enabled) 1L else 0L)
                // Date and time are stored as their ISO text from toString, so reads must parse
                // that same format.
                statement.bindText(4, entity.startDate.toString())
                statement.bindText(5, entity.time.toString())
                // Stored as the comma-separated ISO day numbers, e.g. "1,5".
                statement.bindText(6, entity.daysOfWeek.toDbString())
            }
        }
    }

    /**
     * Removes every reminder of the plan. A plan with no reminders simply deletes nothing.
     */
    override suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId) {
        // Runs as a write inside a transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM StudyPlanReminder WHERE studyPlanId = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, studyPlanId.value)
                _stmt.step()
            } finally {
                // Closed in finally so the statement is released even when bind or step throws.
                _stmt.close()
            }
        }
    }
}
