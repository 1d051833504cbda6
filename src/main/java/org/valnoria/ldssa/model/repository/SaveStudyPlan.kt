package org.valnoria.ldssa.model.repository

import `j$`.time.LocalDate
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan

internal suspend fun StudyPlanRepository.saveStudyPlan(studyPlan: StudyPlan, existingStudyPlan: StudyPlan?, forceRecalculation: Boolean, recalculationStartDate: LocalDate?) {
    studyPlanDao().insert(studyPlan)

    studyPlan.reminder?.let { reminder ->
        saveReminder(reminder.copy(
                studyPlanId = studyPlan.id
            ))
    } ?: run {
        if (existingStudyPlan?.reminder != null && studyPlan.reminder == null) {
            studyPlanReminderDao().deletedByStudyPlanId(studyPlan.id)
        }
    }

    studyPlan.schedule?.let { schedule ->
        studyPlanScheduleDao().insert(schedule)

        if (forceRecalculation ||
            existingStudyPlan == null ||
            existingStudyPlan.type != studyPlan.type ||
            (existingStudyPlan.schedule != null
                && (schedule.startDate != existingStudyPlan.schedule?.startDate
                    || schedule.endDate != existingStudyPlan.schedule?.endDate
                    || schedule.daysOfWeek != existingStudyPlan.schedule?.daysOfWeek))
        ) {
            val planRecalculationStartDate = recalculationStartDate ?: run {
                val today = LocalDate.now()
                val scheduleStartDate = schedule.startDate
                if (scheduleStartDate != null && scheduleStartDate.isAfter(today)) {
                    scheduleStartDate
                } else {
                    today
                }
            }

            recalculateStudyPlan(
                studyPlan = studyPlan,
                recalculationStartDate = planRecalculationStartDate
            )
        }
    }

    studyPlanDao().updateDirty(studyPlan.id)
}
