/*
 * Handles the Relief Society admin alarm broadcast. If NotificationUtil flags the intent as a
 * system broadcast, the admin alarm is rebuilt from UnitProgramRepository; any other intent posts
 * the admin notification. Both paths run in one coroutine on the injected application scope and IO
 * dispatcher, so onReceive returns before the work finishes.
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
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification

@AndroidEntryPoint
class ReliefSocietyAdminNotificationReceiver : Hilt_ShareIntentReceiver(8) {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var unitProgramRepository: UnitProgramRepository

    @Inject
    lateinit var unitProgramAlarmUtil: UnitProgramAlarmUtil

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var reliefSocietyAdminNotification: ReliefSocietyAdminNotification

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        // Called before any injected field below is read.
        super.onReceive(context, intent)
        // all handling, including alarm resets after system broadcasts, runs off the main thread
        appScope.launch(ioDispatcher) {
            if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
                unitProgramAlarmUtil.resetReliefSocietyAdminAlarm(unitProgramRepository)
                // Returning here keeps a reset broadcast from also posting a notification.
                return@launch
            }

            // This path only shows the notification; the alarm is rescheduled only on the reset
            // branch above.
            reliefSocietyAdminNotification.showNotification(context)
        }
    }
}
