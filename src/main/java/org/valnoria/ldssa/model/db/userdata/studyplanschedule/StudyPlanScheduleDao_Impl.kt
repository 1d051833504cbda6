/*
 * Runs the SQL behind StudyPlanScheduleDao against a Room database: it writes StudyPlanSchedule
 * rows, deletes them by plan id, and reads either a full schedule or just the plan id that owns a
 * schedule. Each public method hands its work to CoroutinesRoom.execute as a Callable, so the
 * caller suspends while the SQL runs. Writes run inside a transaction; reads pass a cancellation
 * signal instead. The insertion adapter and the shared delete statement are built once in init and
 * reused by later calls. Values cross into and out of SQL as the id wrappers' value strings and
 * through DateConverters.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanschedule

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable

import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanScheduleId

@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION")
public class StudyPlanScheduleDao_Impl(
    __db: RoomDatabase,
) : StudyPlanScheduleDao {
    private val __db: RoomDatabase

    /**
     * Holds the compiled insert, built once, which binds a StudyPlanSchedule to its five
     * placeholders on each insert call.
     */
    private val __insertionAdapterOfStudyPlanSchedule: EntityInsertionAdapter<StudyPlanSchedule>

    /**
     * Holds one compiled delete statement shared across calls; acquire hands it out and release
     * gives it back, so every acquire has to be paired with a release.
     */
    private val __preparedStmtOfDeletedByStudyPlanId: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfStudyPlanSchedule = object :
                EntityInsertionAdapter<StudyPlanSchedule>(__db) {
            // OR REPLACE means that inserting a schedule whose id already exists overwrites that
            // row instead of failing, while a schedule made by the convenience constructor gets a
            // fresh id and so adds a row.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `StudyPlanSchedule` (`id`,`studyPlanId`,`startDate`,`endDate`,`daysOfWeek`) VALUES (?,?,?,?,?)"

            // Placeholders are 1-based and follow the column list order: id, studyPlanId,
            // startDate, endDate, daysOfWeek.
            protected override fun bind(statement: SupportSQLiteStatement, entity: StudyPlanSchedule) {
                statement.bindString(1, entity.id.value)
                statement.bindString(2, entity.studyPlanId.value)
                val _tmpStartDate: String = DateConverters.fromLocalDateToString(entity.startDate)
                statement.bindString(3, _tmpStartDate)
                val _tmpEndDate: String? = DateConverters.fromLocalDateNullableToString(entity.endDate)
                // A null end date is bound as SQL NULL, which findByStudyPlanId reads back as a
                // null endDate.
                if (_tmpEndDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpEndDate)
                }
                val _tmpDaysOfWeek: String =
                        DateConverters.fromSelectedDaysOfWeekToString(entity.daysOfWeek)
                statement.bindString(5, _tmpDaysOfWeek)
            }
        }
        this.__preparedStmtOfDeletedByStudyPlanId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM StudyPlanSchedule WHERE studyPlanId = ?"
                return _query
            }
        }
    }

    /**
     * Passing true marks this as a write for Room; the callable also opens its own transaction, so
     * a failed insert leaves the table as it was.
     */
    public suspend fun insert(schedule: StudyPlanSchedule): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfStudyPlanSchedule.insert(schedule)
                // Without this mark, endTransaction rolls the insert back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId): Unit {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletedByStudyPlanId.acquire()
                _stmt.bindString(1, studyPlanId.value)
                // The outer finally releases the shared statement even if the delete throws, so
                // later calls can still acquire it.
                try {
                    __db.beginTransaction()
                    try {
                        // Removes every schedule row for the plan; matching zero rows is not an
                        // error.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeletedByStudyPlanId.release(_stmt)
                }
            }
        })
    }

    /**
     * Reads the first row whose studyPlanId matches, or returns null when none match. If several
     * rows match, only one is returned, and because the query has no ORDER BY, which one is not
     * fixed.
     */
    public override suspend fun findByStudyPlanId(studyPlanId: StudyPlanId): StudyPlanSchedule? {
        val _sql: String = "SELECT * FROM StudyPlanSchedule WHERE studyPlanId = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        _statement.bindString(1, studyPlanId.value)
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Passing false marks a read, so no write transaction wraps the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<StudyPlanSchedule?> {
            public override fun call(): StudyPlanSchedule? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are found by name because the query uses SELECT *, so a missing
                    // column throws instead of reading the wrong index.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfStudyPlanId: Int = getColumnIndexOrThrow(_cursor, "studyPlanId")
                    val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "startDate")
                    val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "endDate")
                    val _cursorIndexOfDaysOfWeek: Int = getColumnIndexOrThrow(_cursor, "daysOfWeek")
                    val _result: StudyPlanSchedule?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: StudyPlanScheduleId
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfId)
                        _tmpId = StudyPlanScheduleId(_tmp)
                        val _tmpStudyPlanId: StudyPlanId
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfStudyPlanId)
                        _tmpStudyPlanId = StudyPlanId(_tmp_1)
                        val _tmpStartDate: LocalDate
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfStartDate)
                        // Start date text is parsed directly in ISO local date form
                        // (year-month-day); text in any other form throws DateTimeParseException.
                        _tmpStartDate = LocalDate.parse(_tmp_2, DateTimeFormatter.ISO_LOCAL_DATE)
                        val _tmpEndDate: LocalDate?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfEndDate)
                        }
                        _tmpEndDate = DateConverters.fromStringToLocalDateNullable(_tmp_3)
                        val _tmpDaysOfWeek: SelectedDaysOfWeek
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfDaysOfWeek)
                        }
                        val _tmp_5: SelectedDaysOfWeek? = DateConverters.fromStringToSelectedDaysOfWeekNullable(_tmp_4)
                        if (_tmp_5 == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek', but it was NULL.")
                        } else {
                            _tmpDaysOfWeek = _tmp_5
                        }
                        _result = StudyPlanSchedule(_tmpId,_tmpStudyPlanId,_tmpStartDate,_tmpEndDate,_tmpDaysOfWeek)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the pooled query object here happens even
                    // when mapping throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Looks up which plan owns a schedule id. It returns null both when no row has that id and
     * when the row's studyPlanId is NULL, so callers cannot tell these cases apart.
     */
    public override suspend fun findStudyPlanIdById(scheduleId: StudyPlanScheduleId): StudyPlanId? {
        val _sql: String = "SELECT studyPlanId FROM StudyPlanSchedule WHERE id = ?"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        val _value: String? = scheduleId.value
        if (_value == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'StudyPlanScheduleId' to a NOT NULL column.")
        }
        _statement.bindString(1, _value)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Passing false marks a plain read with no wrapping transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<StudyPlanId?> {
            public override fun call(): StudyPlanId? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: StudyPlanId?
                    if (_cursor.moveToFirst()) {
                        // Index 0 is the only selected column, studyPlanId.
                        if (_cursor.isNull(0)) {
                            _result = null
                        } else {
                            val _tmp: String
                            _tmp = _cursor.getString(0)
                            _result = StudyPlanId(_tmp)
                        }
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Both the cursor and the query object are freed here on every path, including
                    // when reading throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }
}
