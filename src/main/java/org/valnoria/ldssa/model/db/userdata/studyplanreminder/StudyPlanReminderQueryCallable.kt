/*
 * Executes a prepared Room read query on the DAO's database and converts the cursor into the shape
 * the calling DAO method expects, chosen by classId. Branches yield a nullable Boolean, a list of
 * reminders, a single reminder, a strict Boolean, or, for any other classId, a nullable
 * StudyPlanId. Every path closes the cursor and then releases the query back to Room's pool in a
 * finally block. Reminder rows are decoded with the same ISO formats and day-of-week text format
 * the insertion adapter writes.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanreminder

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanReminderId

/**
 * Runs a read query; classId selects how the result rows are mapped.
 */
class StudyPlanReminderQueryCallable(
    private val dao: StudyPlanReminderDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val classId: Int
) : Callable<Any?> {
    /**
     * Returns Any? so one class can serve several DAO methods; callers cast the result to the type
     * that matches the classId they passed.
     */
    override fun call(): Any? {
        when (classId) {
            0 -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    // Stays null both when the query returns no row and when the first column is
                    // NULL; otherwise 0 gives false and any other number true.
                    var result: Boolean? = null
                    if (cursor.moveToFirst()) {
                        val nullableNumber: Int? = if (cursor.isNull(0)) null else cursor.getInt(0)
                        if (nullableNumber != null) {
                            result = nullableNumber != 0
                        }
                    }
                    return result
                } finally {
                    cursor.close()
                    // Release comes after close so the cursor is finished before the pooled query
                    // can be handed out again.
                    statement.release()
                }
            }
            1 -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val studyPlanIdIndex = getColumnIndexOrThrow(cursor, "studyPlanId")
                    val enabledIndex = getColumnIndexOrThrow(cursor, "enabled")
                    val startDateIndex = getColumnIndexOrThrow(cursor, "startDate")
                    val timeIndex = getColumnIndexOrThrow(cursor, "time")
                    val daysOfWeekIndex = getColumnIndexOrThrow(cursor, "daysOfWeek")
                    // Sized from the row count, then filled in cursor order with one reminder per
                    // row; an empty result yields an empty list, not null.
                    val list = ArrayList<StudyPlanReminder>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String = cursor.getString(idIndex)
                        val studyPlanId: String = cursor.getString(studyPlanIdIndex)
                        val enabled = cursor.getInt(enabledIndex) != 0
                        // Text is parsed back with the ISO formats used when writing, so a value
                        // stored in another format fails here with an exception.
                        val startDate: LocalDate = LocalDate.parse(cursor.getString(startDateIndex), DateTimeFormatter.ISO_LOCAL_DATE)
                        val time: LocalTime = LocalTime.parse(cursor.getString(timeIndex), DateTimeFormatter.ISO_LOCAL_TIME)
                        val daysOfWeekText: String? = if (cursor.isNull(daysOfWeekIndex)) null else cursor.getString(daysOfWeekIndex)
                        var daysOfWeek: SelectedDaysOfWeek? = null
                        if (daysOfWeekText != null) {
                            try {
                                // A parse failure is rethrown as IllegalArgumentException carrying
                                // the stored text and the original cause.
                                daysOfWeek = SelectedDaysOfWeek.parseDbString(daysOfWeekText)
                            } catch (e: Exception) {
                                throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $daysOfWeekText", e)
                            }
                        }
                        // A NULL daysOfWeek column leaves daysOfWeek null here and aborts the
                        // whole read with IllegalStateException.
                        daysOfWeek ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek', but it was NULL.")
                        list.add(
                            StudyPlanReminder(
                                id = StudyPlanReminderId(id),
                                studyPlanId = StudyPlanId(studyPlanId),
                                enabled = enabled,
                                startDate = startDate,
                                time = time,
                                daysOfWeek = daysOfWeek
                            )
                        )
                    }
                    return list
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            2 -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val studyPlanIdIndex = getColumnIndexOrThrow(cursor, "studyPlanId")
                    val enabledIndex = getColumnIndexOrThrow(cursor, "enabled")
                    val startDateIndex = getColumnIndexOrThrow(cursor, "startDate")
                    val timeIndex = getColumnIndexOrThrow(cursor, "time")
                    val daysOfWeekIndex = getColumnIndexOrThrow(cursor, "daysOfWeek")
                    // Column lookups happen before this check, so a missing column throws even
                    // when there are no rows; with no rows the result is null, and rows after the
                    // first are ignored.
                    if (!cursor.moveToFirst()) {
                        return null
                    }
                    val id: String = cursor.getString(idIndex)
                    val studyPlanId: String = cursor.getString(studyPlanIdIndex)
                    val enabled = cursor.getInt(enabledIndex) != 0
                    val startDate: LocalDate = LocalDate.parse(cursor.getString(startDateIndex), DateTimeFormatter.ISO_LOCAL_DATE)
                    val time: LocalTime = LocalTime.parse(cursor.getString(timeIndex), DateTimeFormatter.ISO_LOCAL_TIME)
                    val daysOfWeekText: String? = if (cursor.isNull(daysOfWeekIndex)) null else cursor.getString(daysOfWeekIndex)
                    var daysOfWeek: SelectedDaysOfWeek? = null
                    if (daysOfWeekText != null) {
                        try {
                            daysOfWeek = SelectedDaysOfWeek.parseDbString(daysOfWeekText)
                        } catch (e: Exception) {
                            throw IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: $daysOfWeekText", e)
                        }
                    }
                    daysOfWeek ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek', but it was NULL.")
                    return StudyPlanReminder(
                        id = StudyPlanReminderId(id),
                        studyPlanId = StudyPlanId(studyPlanId),
                        enabled = enabled,
                        startDate = startDate,
                        time = time,
                        daysOfWeek = daysOfWeek
                    )
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
            3 -> {
                val cursor = query(dao.__db, statement, false, null)
                try {
                    // Short-circuits: no row gives false without reading a column; a first-column
                    // value of 0 gives false, any other number true.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        }

        // Reached by every classId outside 0 to 3, such as 4 from findStudyPlanIdByReminderId;
        // reads only the first row's first column.
        val cursor = query(dao.__db, statement, false, null)
        val studyPlanIdText: String? = try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
        // No row or a NULL value gives null; otherwise the text is wrapped as a StudyPlanId.
        return studyPlanIdText?.let { StudyPlanId(it) }
    }
}
