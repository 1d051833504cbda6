/*
 * Describes one stored reminder for a study plan, keyed by id, holding an enabled flag, start
 * date, time of day and selected weekdays that the DAO maps to columns.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanreminder

import androidx.room.Entity
import java.time.LocalDate
import java.time.LocalTime
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanReminderId

@Entity(
    tableName = "StudyPlanReminder",
    primaryKeys = ["id"],
)
data class StudyPlanReminder(
    val id: StudyPlanReminderId,
    val studyPlanId: StudyPlanId,
    val enabled: Boolean,
    val startDate: LocalDate,
    val time: LocalTime,
    val daysOfWeek: SelectedDaysOfWeek,
)
