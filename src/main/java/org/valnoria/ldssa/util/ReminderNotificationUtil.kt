/*
 * Schedules, cancels and checks exact wake-up alarms that deliver study plan reminders to a
 * broadcast receiver. Each alarm is keyed by the reminder id string: its hash is the PendingIntent
 * request code and the id itself travels as an extra. cancelAlarm rebuilds the same intent so that
 * the system matches the alarm set by createAlarm. setupStudyPlanAlarms walks every reminder and
 * calls createAlarm for each one with a next time, and shouldAlarmSendNotificationReminder decides
 * when an alarm fires whether to notify.
 */
package org.valnoria.ldssa.util

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlan
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.receiver.StudyPlansReminderNotificationReceiver

@Singleton
class ReminderNotificationUtil @Inject constructor(
    private val application: Application,
    private val alarmManager: AlarmManager
) {

    companion object {
        /**
         * Set as the intent action, which is part of how the scheduled and cancelled
         * PendingIntents are matched.
         */
        private const val INTENT_ACTION_REMINDER_NOTIFICATION_RECEIVER = "org.valnoria.ldssa.receiver.StudyPlansReminderNotificationReceiver"
        /**
         * Key under which the reminder id is stored in the alarm intent.
         */
        const val ALARM_INTENT_EXTRA_ID = "reminder_id"
    }

    /**
     * Schedule an alarm for each study plan reminder that has a next reminder date time
     */
    fun setupStudyPlanAlarms(studyPlanRepository: StudyPlanRepository): Job {
        // Runs in GlobalScope, so the work is not tied to any lifecycle; the returned Job lets
        // callers wait for it or cancel it.
        return GlobalScope.launch(Dispatchers.IO) {
            studyPlanRepository.getAllStudyPlanReminders().forEach { reminder ->
                val nextReminderDateTime = studyPlanRepository.getNextStudyPlanReminderDateTime(reminder.studyPlanId)
                // Reminders with no next date time get no alarm.
                nextReminderDateTime?.let {
                    createAlarm(reminder.id, nextReminderDateTime)
                }
            }
        }
    }

    private fun createAlarmIntent(id: String): Intent {
        val intent = Intent(application, StudyPlansReminderNotificationReceiver::class.java)
        intent.putExtra(ALARM_INTENT_EXTRA_ID, id)
        intent.action = INTENT_ACTION_REMINDER_NOTIFICATION_RECEIVER
        return intent
    }

    fun createAlarm(id: String, scheduleDateTime: LocalDateTime): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            // Dynamically component enable the receiver so it can subscribe to the intent broadcast
            application.packageManager.setComponentEnabledSetting(
                ComponentName(application, StudyPlansReminderNotificationReceiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            val intent = createAlarmIntent(id)

            // The request code is id.hashCode(), so the same id always maps to the same
            // PendingIntent slot.
            val pendingIntent = PendingIntent.getBroadcast(
                application,
                id.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // Reads the local time in the device's current default zone, so 08:00 fires at 08:00
            // wherever the device is set.
            val atZone = ZonedDateTime.of(scheduleDateTime, ZoneId.systemDefault())
            // RTC_WAKEUP wakes the device at the exact wall-clock time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, atZone.toInstant().toEpochMilli(), pendingIntent)
        }
    }

    fun cancelAlarm(id: String) {
        // Cancelling works only if the request code, action and component equal those used in
        // createAlarm.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                application,
                id.hashCode(),
                createAlarmIntent(id),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    suspend fun shouldAlarmSendNotificationReminder(studyPlan: StudyPlan, studyPlanRepository: StudyPlanRepository): Boolean {
        // A plan with no reminder never sends a notification.
        val reminder = studyPlan.reminder ?: return false

        // A completed plan never notifies, whatever its reminder settings.
        return if (studyPlanRepository.isStudyPlanCompleted(studyPlan.id)) {
            false
        } else {
            val startDate = reminder.startDate
            val enabled = reminder.enabled
            val localDateNow = LocalDate.now()
            val daysOfWeek = reminder.daysOfWeek
            val daySelected = daysOfWeek.isDaySelected(localDateNow.dayOfWeek)
            val isDateStartOrAfterStartDate = isDateAfterStartDate(localDateNow, startDate)
            // All three must hold: the reminder is enabled, today is on or after the start date,
            // and today's weekday is selected.
            enabled && isDateStartOrAfterStartDate && daySelected
        }
    }

    private fun isDateAfterStartDate(date: LocalDate, startDate: LocalDate): Boolean {
        // The check is inclusive, so on the start date itself it returns true.
        return date.isAfter(startDate) || date.isEqual(startDate)
    }
}
