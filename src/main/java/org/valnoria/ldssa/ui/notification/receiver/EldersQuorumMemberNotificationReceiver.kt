/*
 * Reschedules the ELDERS_QUORUM alarm through UnitProgramAlarmUtil on every broadcast. A broadcast
 * that NotificationUtil does not flag as an alarm-reset system intent also shows the member
 * notification. Both steps are fire-and-forget coroutines, so onReceive returns immediately.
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
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumMemberNotification

@AndroidEntryPoint
class EldersQuorumMemberNotificationReceiver : Hilt_ShareIntentReceiver(4) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var eldersQuorumMemberNotification: EldersQuorumMemberNotification
    @Inject
    lateinit var notificationUtil: NotificationUtil
    @Inject
    lateinit var unitProgramAlarmUtil: UnitProgramAlarmUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            resetEldersQuorumMemberNotification()
        } else {
            // The reset is launched before the notification, but the two coroutines run in
            // different scopes and neither waits for the other, so their completion order is not
            // fixed.
            resetEldersQuorumMemberNotification()
            // Uses the notification object's own appScope rather than the receiver's.
            eldersQuorumMemberNotification.appScope.launch {
                eldersQuorumMemberNotification.showNotification(context)
            }
        }
    }

    /**
     * Returns as soon as the coroutine is launched on appScope with the IO dispatcher. Callers
     * cannot rely on resetAlarm having run when this returns.
     */
    fun resetEldersQuorumMemberNotification() {
        appScope.launch(ioDispatcher) {
            unitProgramAlarmUtil.resetAlarm(NotificationType.ELDERS_QUORUM, settingsRepository)
        }
    }
}
