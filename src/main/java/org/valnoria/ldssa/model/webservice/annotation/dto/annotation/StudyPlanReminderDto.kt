/*
 * Holds a study plan reminder from the web service and maps it onto the stored StudyPlanReminder,
 * keeping id, plan id and the enabled flag exactly as received.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.LocalDate
import java.time.LocalTime
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanReminderId

data class StudyPlanReminderDto(
    val id: StudyPlanReminderId,
    val studyPlanId: StudyPlanId,
    val enabled: Boolean,
    val startDate: LocalDate?,
    val time: LocalTime?,
    val daysOfWeek: SelectedDaysOfWeek?,
) {
    /**
     * Missing values are filled at the moment of conversion. startDate becomes today and time
     * becomes the current clock time, in the system default zone. Converting the same DTO at
     * different times can therefore produce different reminders.
     */
    fun toStudyPlanReminder(): StudyPlanReminder {
        return StudyPlanReminder(
            id = id,
            studyPlanId = studyPlanId,
            enabled = enabled,
            startDate = startDate ?: LocalDate.now(),
            time = time ?: LocalTime.now(),
            // 127 sets all seven day bits
            daysOfWeek = daysOfWeek ?: SelectedDaysOfWeek(127),
        )
    }

    companion object
}
