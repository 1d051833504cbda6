/*
 * Defines the Room row for one study plan reminder: which plan it belongs to, whether it is on,
 * and the start date, time and weekdays it fires.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId

/**
 * Room keeps these rows in table StudyPlanReminder; nothing here makes studyPlanId unique, so one
 * plan can hold several rows.
 */
@Entity
data class StudyPlanReminder(
    @PrimaryKey val id: StudyPlanReminderId,
    val studyPlanId: StudyPlanId,
    val enabled: Boolean,
    val startDate: LocalDate,
    val time: LocalTime,
    val daysOfWeek: SelectedDaysOfWeek,
)
