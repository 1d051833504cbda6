/*
 * Receives a broadcast and asks EldersQuorumAdminNotification to show a content-item-installed
 * notification built from the context and intent. NotificationUtil is never consulted here, so
 * there is no alarm-reset branch, and every intent, whatever its action, takes the same path.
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
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumAdminNotification

@AndroidEntryPoint
class EldersQuorumAdminNotificationReceiver : Hilt_ShareIntentReceiver(3) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var unitProgramRepository: UnitProgramRepository
    @Inject
    lateinit var eldersQuorumAdminNotification: EldersQuorumAdminNotification
    @Inject
    lateinit var notificationUtil: NotificationUtil
    @Inject
    lateinit var unitProgramAlarmUtil: UnitProgramAlarmUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Launched on the injected IO dispatcher within appScope, so onReceive returns at once and
        // the notification is built and posted later. A failure surfaces in that scope rather than
        // in onReceive.
        appScope.launch(ioDispatcher) {
            eldersQuorumAdminNotification.showContentItemInstalledNotification(
                context,
                intent
            )
        }
    }

}
