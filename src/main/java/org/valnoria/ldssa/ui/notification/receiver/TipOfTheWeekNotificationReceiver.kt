/*
 * Handles the tip of the week alarm. Every broadcast resets the alarm through DailyAlarmUtil on
 * the IO dispatcher. Only a broadcast that NotificationUtil does not flag as a system intent goes
 * on to post the notification. Unlike the other receivers here, it extends BroadcastReceiver
 * directly and fills its fields by hand.
 */
package org.valnoria.ldssa.ui.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification

@AndroidEntryPoint
class TipOfTheWeekNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var dailyAlarmUtil: DailyAlarmUtil

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var tipOfTheWeekNotification: TipOfTheWeekNotification

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        // No generated base class injects this receiver: it asks the component itself.
        (BroadcastReceiverComponentManager.generatedComponent(context) as TipOfTheWeekNotificationReceiver_GeneratedInjector)
            .injectTipOfTheWeekNotificationReceiver(this)
        // Injection above must finish first, because reading any lateinit field earlier throws
        // UninitializedPropertyAccessException.
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            resetTipOfTheWeekAlarm()
            return
        }

        resetTipOfTheWeekAlarm()

        // Runs in the notification's own scope, separately from the reset coroutine, with no
        // ordering between them.
        tipOfTheWeekNotification.appScope.launch {
            tipOfTheWeekNotification.showNotification(context)
        }
    }

    fun resetTipOfTheWeekAlarm() {
        appScope.launch(ioDispatcher) {
            dailyAlarmUtil.resetTipOfTheWeekAlarm()
        }
    }
}
