/*
 * Handles the verse of the day alarm. Every broadcast resets the alarm through DailyAlarmUtil with
 * SettingsRepository. A broadcast not flagged by NotificationUtil as a system intent also posts
 * the notification as NotificationType.VERSE_OF_THE_DAY.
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
import org.valnoria.ldssa.ui.notification.ui.VerseQuoteOfTheDayNotification

@AndroidEntryPoint
class VerseOfTheDayNotificationReceiver : Hilt_ShareIntentReceiver(12) {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var dailyAlarmUtil: DailyAlarmUtil

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var verseQuoteOfTheDayNotification: VerseQuoteOfTheDayNotification

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            resetVerseOfTheDayAlarm()
            // A system broadcast only needs the reset, so the notification is skipped.
            return
        }

        resetVerseOfTheDayAlarm()

        // Unlike the reset, this call is made directly on the receiving thread rather than in a
        // coroutine, and it can start before the reset coroutine has run.
        verseQuoteOfTheDayNotification.showNotification(context, NotificationType.VERSE_OF_THE_DAY)
    }

    /**
     * The caller does not wait for the reset, which runs on ioDispatcher in the application scope.
     */
    fun resetVerseOfTheDayAlarm() {
        appScope.launch(ioDispatcher) {
            dailyAlarmUtil.resetVerseOfTheDayAlarm(settingsRepository)
        }
    }
}
