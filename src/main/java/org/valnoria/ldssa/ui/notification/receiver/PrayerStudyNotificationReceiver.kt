/*
 * Reschedules the PRAYER alarm through DailyAlarmUtil on each broadcast. A broadcast that
 * NotificationUtil does not flag as a system alarm-reset intent also shows
 * PrayerStudyNotification. Because both branches reset, the next alarm is set up whichever kind of
 * intent arrived.
 */
package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.receiver.Hilt_ShareIntentReceiver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.PrayerStudyNotification

@AndroidEntryPoint
class PrayerStudyNotificationReceiver : Hilt_ShareIntentReceiver(6) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var prayerStudyNotification: PrayerStudyNotification
    @Inject
    lateinit var dailyAlarmUtil: DailyAlarmUtil
    @Inject
    lateinit var notificationUtil: NotificationUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            resetPrayerStudyAlarm()
        } else {
            resetPrayerStudyAlarm()
            // Runs in the notification object's own appScope on that scope's dispatcher. This
            // launch is not ordered after the reset launched just above.
            prayerStudyNotification.appScope.launch {
                prayerStudyNotification.showNotification(context)
            }
        }
    }

    /**
     * Only launches the reset on appScope with the IO dispatcher and returns at once, before
     * resetAlarm has run.
     */
    fun resetPrayerStudyAlarm() {
        appScope.launch(ioDispatcher) {
            dailyAlarmUtil.resetAlarm(NotificationType.PRAYER, settingsRepository)
        }
    }
}
