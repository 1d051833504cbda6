/*
 * Reacts to study plan reminder alarms and to system events that make scheduled alarms stale.
 * Boot, package replacement and time or time zone changes rebuild every study plan alarm. Any
 * other action is treated as a fired reminder named by its "reminder_id" extra. For that reminder,
 * two background coroutines run side by side: one schedules the next alarm, and the other may post
 * a notification that opens the plan's items. Dependencies are injected on each broadcast before
 * any of this runs.
 */
package org.valnoria.ldssa.receiver

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlan
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.NotificationChannels
import org.valnoria.ldssa.util.ReminderNotificationUtil

class StudyPlansReminderNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var reminderNotificationUtil: ReminderNotificationUtil

    @Inject
    lateinit var screensRepository: ScreensRepository

    @Inject
    lateinit var studyPlanRepository: StudyPlanRepository

    /**
     * Injection must come first, because every collaborator below is a lateinit field that throws
     * if it is read before inject fills it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        Injector.init(context.applicationContext as Application)
        Injector.get().inject(this)

        when (intent?.action) {
            // System events that invalidate scheduled alarms: schedule all of them again
            Intent.ACTION_MY_PACKAGE_REPLACED, Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED -> {
                reminderNotificationUtil.setupStudyPlanAlarms(studyPlanRepository)
            }
            else -> {
                // A missing extra becomes an empty id, which still goes through both coroutines.
                // Each coroutine returns early when no plan id is found for it.
                val reminderId = intent?.getStringExtra("reminder_id") ?: ""

                // Both calls launch and return at once, and onReceive does not wait for them, so
                // rescheduling and notifying finish in no fixed order.
                resetAlarm(reminderId)
                sendReminderNotification(context.applicationContext, reminderId)
            }
        }
    }

    private fun resetAlarm(reminderId: String): Job = GlobalScope.launch(Dispatchers.IO) {
        // If either lookup yields null, nothing is scheduled, so a reminder with no next time
        // stops repeating.
        val studyPlanId = studyPlanRepository.getStudyPlanIdByReminderId(reminderId) ?: return@launch
        val studyPlanReminderTime = studyPlanRepository.getNextStudyPlanReminderDateTime(studyPlanId) ?: return@launch
        reminderNotificationUtil.createAlarm(reminderId, studyPlanReminderTime)
    }

    private fun sendReminderNotification(context: Context, reminderId: String): Job = GlobalScope.launch(Dispatchers.IO) {
        val studyPlanId = studyPlanRepository.getStudyPlanIdByReminderId(reminderId) ?: return@launch
        val studyPlan = studyPlanRepository.getStudyPlanLite(studyPlanId) ?: return@launch

        if (reminderNotificationUtil.shouldAlarmSendNotificationReminder(studyPlan, studyPlanRepository)) {
            // The notification id comes from the reminder id, so a later firing of the same
            // reminder replaces its earlier notification instead of adding another.
            notificationManager.notify(reminderId.hashCode(), getNotification(context, studyPlan))
        }
    }

    suspend fun getNotification(context: Context, studyPlan: StudyPlan): Notification {
        val startingScreenId = screensRepository.getLastVisibleScreenId()

        val showStudyPlanItemsIntent = internalIntents.getShowStudyPlanItemsIntent(context, startingScreenId, studyPlan.id, 0)
        // The plan's hash code is the request code, so plans with different hashes get separate
        // pending intents.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                studyPlan.hashCode(),
                Intent(showStudyPlanItemsIntent),
                PendingIntent.FLAG_IMMUTABLE
            )

        var builder = NotificationCompat.Builder(
            context.applicationContext as Application,
            NotificationChannels.STUDY_PLANS.channelId
        )
            .setSmallIcon(R.drawable.ic_stat_ldssa)
            .setContentTitle(context.getString(R.string.study_plans))
            .setContentText(context.getString(R.string.study_plan_reminder, studyPlan.title))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setGroup(GROUP_KEY_REMINDER_NOTIFICATIONS)
            .setCategory(Notification.CATEGORY_REMINDER)
            .setVisibility(Notification.VISIBILITY_PUBLIC)

        return builder.build()
    }

    companion object {
        /**
         * Reminder notifications share this key so the system can bundle them together.
         */
        const val GROUP_KEY_REMINDER_NOTIFICATIONS = "reminder_notifications"
    }
}
