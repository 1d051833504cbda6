/*
 * Handles the Relief Society member alarm broadcast. Every broadcast resets the member alarm
 * through UnitProgramAlarmUtil with SettingsRepository. Unless NotificationUtil flags the intent
 * as a system broadcast, it also posts the member notification. The reset and the notification
 * start as separate coroutines, with no ordering between them.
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
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification

@AndroidEntryPoint
class ReliefSocietyMemberNotificationReceiver : Hilt_ShareIntentReceiver(9) {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var unitProgramAlarmUtil: UnitProgramAlarmUtil

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    lateinit var reliefSocietyMemberNotification: ReliefSocietyMemberNotification

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            this.resetReliefSocietyMemberNotification()
            // A system broadcast only needs the alarm reset, so no notification is posted.
            return
        }

        resetReliefSocietyMemberNotification()

        // Launched in the notification's own scope with that scope's dispatcher, not ioDispatcher,
        // and runs alongside the reset started just above.
        reliefSocietyMemberNotification.appScope.launch {
            reliefSocietyMemberNotification.showNotification(context)
        }
    }

    /**
     * Returns at once; the reset finishes later on ioDispatcher in the application scope.
     */
    fun resetReliefSocietyMemberNotification() {
        appScope.launch(ioDispatcher) {
            unitProgramAlarmUtil.resetReliefSocietyMemberAlarm(settingsRepository)
        }
    }
}
