/*
 * Schedules and cancels exact wall-clock alarms that broadcast to a given receiver class. Each
 * alarm is identified by its string id, whose hashCode is the PendingIntent request code, plus the
 * receiver class and action set on the intent. cancelAlarm rebuilds that same intent so the
 * platform can match it to the one createAlarm registered. Creation runs on appScope with
 * ioDispatcher and goes ahead only when the reminder check returns true.
 */
package org.valnoria.ldssa.ui.notification.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils

internal class AlarmUtil(
    private val application: Application,
    private val alarmManager: AlarmManager,
    private val systemAlarmReminderUtils: SystemAlarmReminderUtils,
    private val notificationUtil: NotificationUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope
) {

    /**
     * Sets one exact alarm, not a repeating one. The LocalDateTime is read in the current system
     * time zone, so 09:00 becomes the epoch millis of 09:00 local time. The call returns at once,
     * and the alarm is set later on the coroutine.
     */
    @OptIn(ExperimentalTime::class)
    fun createDailyAlarm(
        id: String,
        triggerDateTime: LocalDateTime,
        action: String,
        receiverClass: Class<out BroadcastReceiver>
    ) {
        appScope.launch(ioDispatcher) {
            createAlarm(receiverClass, id, triggerDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(), action)
        }
    }

    fun cancelAlarm(
        receiverClass: Class<out BroadcastReceiver>,
        id: String,
        action: String
    ) {
        // This must be computed the same way as in createAlarm. Two ids with equal hashCodes and
        // the same receiver and action address the same pending intent.
        val requestCode = id.hashCode()

        val intent = Intent(application, receiverClass)
            .putExtra("id", id)
            .setAction(action)
        val pendingIntent = PendingIntent.getBroadcast(application, requestCode, intent, notificationUtil.getPendingIntentFlags())
        alarmManager.cancel(pendingIntent)
    }

    private suspend fun createAlarm(
        receiverClass: Class<out BroadcastReceiver>,
        id: String,
        triggerAtMillis: Long,
        action: String
    ) {
        // When this returns false, no alarm is scheduled and the receiver is not enabled.
        if (systemAlarmReminderUtils.notifyIfAlarmCannotBeShown()) {
            val context = application
            // The receiver component is enabled before the alarm is set, so its broadcast can be
            // delivered. DONT_KILL_APP keeps the running process alive.
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, receiverClass),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            val intent = Intent(context, receiverClass)
                .putExtra("id", id)
                .setAction(action)
            val pendingIntent = PendingIntent.getBroadcast(context, id.hashCode(), intent, notificationUtil.getPendingIntentFlags())
            // RTC_WAKEUP takes wall-clock epoch millis and wakes the device. Setting again with an
            // equal pending intent replaces the earlier alarm.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }
}
