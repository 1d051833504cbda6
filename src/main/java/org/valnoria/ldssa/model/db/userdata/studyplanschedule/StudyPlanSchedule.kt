/*
 * Holds one stored schedule for a study plan: the plan id, a start date, an optional end date and
 * the chosen weekdays, with dates and weekdays turned into storable values by DateConverters.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanschedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.time.LocalDate
import java.util.UUID

import org.valnoria.ldssa.model.db.converter.DateConverters
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanScheduleId

@Entity
@TypeConverters(DateConverters::class)
data class StudyPlanSchedule(
    @PrimaryKey
    val id: StudyPlanScheduleId,
    val studyPlanId: StudyPlanId,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val daysOfWeek: SelectedDaysOfWeek,
) {
    /**
     * Builds a new schedule whose id is a random UUID string and whose start date is today's date
     * from the system clock, so each call produces a distinct record.
     */
    constructor(
        studyPlanId: StudyPlanId,
        endDate: LocalDate? = null,
        // all seven days set
        daysOfWeek: SelectedDaysOfWeek = SelectedDaysOfWeek(true, true, true, true, true, true, true),
    ) : this(
        id = StudyPlanScheduleId(UUID.randomUUID().toString()),
        studyPlanId = studyPlanId,
        startDate = LocalDate.now(),
        endDate = endDate,
        daysOfWeek = daysOfWeek,
    )
}
