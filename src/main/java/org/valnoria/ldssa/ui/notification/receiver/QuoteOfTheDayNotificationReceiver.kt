/*
 * Reschedules the QUOTE_OF_THE_DAY alarm through DailyAlarmUtil on each broadcast. Any broadcast
 * that NotificationUtil does not flag as a system alarm-reset intent also shows the verse quote
 * notification. Only the reset runs in a coroutine; the notification call runs synchronously on
 * the thread that invokes onReceive.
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
class QuoteOfTheDayNotificationReceiver : Hilt_ShareIntentReceiver(7) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var verseQuoteOfTheDayNotification: VerseQuoteOfTheDayNotification
    @Inject
    lateinit var dailyAlarmUtil: DailyAlarmUtil
    @Inject
    lateinit var notificationUtil: NotificationUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            resetQuoteOfTheDayAlarm()
        } else {
            resetQuoteOfTheDayAlarm()
            // Called directly rather than launched, so showNotification is not a suspend function
            // and runs inside onReceive itself. The type is passed explicitly and is the same
            // QUOTE_OF_THE_DAY value used for the alarm.
            verseQuoteOfTheDayNotification.showNotification(
                context,
                NotificationType.QUOTE_OF_THE_DAY
            )
        }
    }

    /**
     * Returns once the coroutine is launched, before the alarm has actually been reset.
     */
    fun resetQuoteOfTheDayAlarm() {
        appScope.launch(ioDispatcher) {
            dailyAlarmUtil.resetAlarm(NotificationType.QUOTE_OF_THE_DAY, settingsRepository)
        }
    }
}
