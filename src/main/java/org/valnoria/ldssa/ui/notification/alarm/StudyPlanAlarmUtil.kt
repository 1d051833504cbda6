package org.valnoria.ldssa.ui.notification.alarm

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver

class StudyPlanAlarmUtil internal constructor(
    internal val alarmUtil: AlarmUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope
) {

    /**
     * The reminder id is the alarm's id, so a new alarm for the same reminder replaces the old one.
     */
    fun createAlarm(id: StudyPlanReminderId, triggerDateTime: LocalDateTime) {
        alarmUtil.createDailyAlarm(id.value, triggerDateTime, ACTION, StudyPlansReminderNotificationReceiver::class.java)
    }

    fun cancelAlarm(id: StudyPlanReminderId) {
        alarmUtil.cancelAlarm(StudyPlansReminderNotificationReceiver::class.java, id.value, ACTION)
    }

    /**
     * Sets an alarm for each reminder that has a next reminder date time; the others are left as
     * they are.
     */
    suspend fun setReminderTaskAlarms(studyPlanRepository: StudyPlanRepository) {
        studyPlanRepository.getAllStudyPlanReminders().forEach { reminder ->
            studyPlanRepository.getNextStudyPlanReminderDateTime(reminder.studyPlanId)?.let { createAlarm(reminder.id, it) }
        }
    }

    /**
     * After a reboot or a clock change: every reminder gets its next alarm again, or none when it
     * has no next date time.
     */
    suspend fun resetAlarms(studyPlanRepository: StudyPlanRepository) {
        studyPlanRepository.getAllStudyPlanReminders().forEach { reminder ->
            scheduleNextAlarm(studyPlanRepository, reminder.id)
        }
    }

    /**
     * Called when the reminder's alarm fired: sets the alarm of its next day, or cancels it when the
     * plan is completed or the reminder is disabled.
     */
    suspend fun scheduleNextAlarm(studyPlanRepository: StudyPlanRepository, reminderId: StudyPlanReminderId) {
        val studyPlanId = studyPlanRepository.getStudyPlanIdByReminderId(reminderId)
        val nextReminderDateTime = studyPlanRepository.getNextStudyPlanReminderDateTime(studyPlanId)
        if (nextReminderDateTime != null) {
            createAlarm(reminderId, nextReminderDateTime)
        } else {
            cancelAlarm(reminderId)
        }
    }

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

    companion object {
        private const val ACTION = "org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver"
    }
}
