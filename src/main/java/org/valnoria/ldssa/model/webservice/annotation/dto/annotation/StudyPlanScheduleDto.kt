/*
 * Holds a study plan schedule from the web service and maps it onto the stored StudyPlanSchedule.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.LocalDate
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanScheduleId

data class StudyPlanScheduleDto(
    val id: StudyPlanScheduleId,
    val studyPlanId: StudyPlanId,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val daysOfWeek: SelectedDaysOfWeek?,
) {
    /**
     * A missing start date becomes today's date when this runs. endDate is never defaulted, so a
     * null end stays null in the stored schedule. A missing daysOfWeek selects every day.
     */
    fun toStudyPlanSchedule(): StudyPlanSchedule {
        return StudyPlanSchedule(
            id = id,
            studyPlanId = studyPlanId,
            startDate = startDate ?: LocalDate.now(),
            endDate = endDate,
            // 127 sets all seven day bits
            daysOfWeek = daysOfWeek ?: SelectedDaysOfWeek(127),
        )
    }

    companion object
}
