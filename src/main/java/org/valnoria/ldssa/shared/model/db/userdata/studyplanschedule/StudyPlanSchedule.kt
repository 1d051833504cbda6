/*
 * Holds a study plan's schedule as a Room entity: a start date, an optional end date and the
 * chosen weekdays. The secondary constructor fills in the fields a new schedule needs, so callers
 * supply only the plan id.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId

@Entity
data class StudyPlanSchedule(
    @PrimaryKey val id: StudyPlanScheduleId,
    val studyPlanId: StudyPlanId,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val daysOfWeek: SelectedDaysOfWeek,
) {
    /**
     * Each call makes a fresh random UUID string id, so two schedules built this way get different
     * ids. startDate is today's date in the system default time zone at the moment of
     * construction, and the default selects all seven days.
     */
    @OptIn(ExperimentalUuidApi::class)
    constructor(
        studyPlanId: StudyPlanId,
        endDate: LocalDate? = null,
        daysOfWeek: SelectedDaysOfWeek = SelectedDaysOfWeek(true, true, true, true, true, true, true),
    ) : this(
        id = StudyPlanScheduleId(Uuid.random().toString()),
        studyPlanId = studyPlanId,
        startDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        endDate = endDate,
        daysOfWeek = daysOfWeek,
    )
}
