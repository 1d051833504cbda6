package org.valnoria.ldssa.ui.notification.alarm

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository

internal class StudyPlanAlarmUtil(
    private val alarmUtil: AlarmUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope
) {

    @OptIn(ExperimentalTime::class)
    suspend fun shouldAlarmSendNotificationReminder(studyPlan: StudyPlan, studyPlanRepository: StudyPlanRepository): Boolean {
        // A plan with no reminder never notifies.
        val reminder = studyPlan.reminder ?: return false

        // if plan is completed, don't send a reminder
        if (studyPlanRepository.isStudyPlanCompleted(studyPlan.id)) {
            return false
        } else {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            // The reminder counts from startDate itself; only earlier days are excluded.
            val planBeforeStart = today < reminder.startDate
            // All three must hold: enabled, started, and today's weekday selected.
            if (reminder.enabled && !planBeforeStart && reminder.daysOfWeek.isDaySelected(today.dayOfWeek)) {
                return true
            } else {
                return false
            }
        }
    }
}
