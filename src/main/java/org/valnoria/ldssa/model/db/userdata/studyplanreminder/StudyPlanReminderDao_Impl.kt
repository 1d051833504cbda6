/*
 * Stores and reads study-plan reminders through Room using hand-built SQL. Whole reminders are
 * written by an insertion adapter that binds each field as text or integer. Deletes and enabled
 * toggles are prepared shared statements run by StudyPlanReminderStatementCallable. Reads build a
 * pooled query that StudyPlanReminderQueryCallable executes and maps. Each public method picks the
 * callable's behaviour with a numeric classId, so these numbers must match the branches in those
 * callables, which reach back into this object's database and statements.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanreminder

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.format.DateTimeFormatter
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanReminderId

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StudyPlanReminderDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    /**
     * Binds all six columns by position; INSERT OR REPLACE means a reminder whose id already
     * exists overwrites the stored row instead of failing.
     */
    val __insertionAdapterOfStudyPlanReminder: EntityInsertionAdapter<StudyPlanReminder>
    init {
        this.__db = __db
        this.__insertionAdapterOfStudyPlanReminder = object : EntityInsertionAdapter<StudyPlanReminder>(__db) {
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `StudyPlanReminder` (`id`,`studyPlanId`,`enabled`,`startDate`,`time`,`daysOfWeek`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: StudyPlanReminder) {
                val _tmpId: String = entity.id.value
                statement.bindString(1, _tmpId)
                val _tmpStudyPlanId: String = entity.studyPlanId.value
                statement.bindString(2, _tmpStudyPlanId)
                // SQLite has no boolean type, so true is stored as 1 and false as 0, which the
                // readers turn back with != 0.
                val _tmp: Int = if (entity.enabled) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                // Dates and times are stored as ISO text with the same formatters the query
                // callable parses with, so changing only one side breaks reading.
                val _tmpStartDate: String? = entity.startDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
                if (_tmpStartDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpStartDate)
                }
                val _tmpTime: String? = entity.time.format(DateTimeFormatter.ISO_LOCAL_TIME)
                if (_tmpTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpTime)
                }
                val _tmpDaysOfWeek: String? = entity.daysOfWeek.toDbString()
                if (_tmpDaysOfWeek == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDaysOfWeek)
                }
            }
        }
    }

    val __preparedStmtOfToggleEnabled: SharedSQLiteStatement
    val __preparedStmtOfDeletedByStudyPlanId: SharedSQLiteStatement
    init {
        // The subquery reads one matching row's flag, and every row of that study plan is set to
        // its negation, so a stored 1 becomes 0 for all of them.
        this.__preparedStmtOfToggleEnabled = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                // Both placeholders take the same studyPlanId
                val _query: String = "UPDATE StudyPlanReminder SET enabled = NOT (SELECT enabled FROM StudyPlanReminder WHERE studyPlanId = ?) WHERE studyPlanId = ?"
                return _query
            }
        }
        this.__preparedStmtOfDeletedByStudyPlanId = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM StudyPlanReminder WHERE studyPlanId = ?"
                return _query
            }
        }
    }

    /**
     * classId 1 is not 0, so the callable takes its delete path; the true flag asks Room to run it
     * inside a transaction.
     */
    public suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId): Unit {
        CoroutinesRoom.execute(__db, true, StudyPlanReminderStatementCallable(this, studyPlanId.value, 1))
    }

    /**
     * classId 2 maps only the first matching row, giving null when the plan has no reminder.
     */
    public suspend fun findByStudyPlanId(studyPlanId: StudyPlanId): StudyPlanReminder? {
        val _sql: String = "SELECT * FROM StudyPlanReminder WHERE studyPlanId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        val _stringLiteral: String = studyPlanId.value
        _statement.bindString(_argIndex, _stringLiteral)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            StudyPlanReminderQueryCallable(this, _statement, 2),
        ) as StudyPlanReminder?
    }

    /**
     * classId 4 matches no explicit branch in the query callable, so it falls through to reading
     * column 0 as a StudyPlanId.
     */
    public suspend fun findStudyPlanIdByReminderId(studyPlanReminderId: StudyPlanReminderId?): StudyPlanId? {
        val _sql: String = "SELECT studyPlanId FROM StudyPlanReminder WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null id throws IllegalStateException here, before any query is executed.
        val _tmpValue: String = studyPlanReminderId?.value ?:
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanReminderId' to a NOT NULL column.")
        _statement.bindString(_argIndex, _tmpValue)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(
            __db,
            false,
            _cancellationSignal,
            StudyPlanReminderQueryCallable(this, _statement, 4),
        ) as StudyPlanId?
    }
}
