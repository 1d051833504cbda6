/*
 * Receives a broadcast and passes the context and intent to HymnsAdminNotification to show a
 * content-item-installed notification. There is no reset branch, so intents that NotificationUtil
 * would flag as system alarm-reset intents take the same path as any other.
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
import org.valnoria.ldssa.ui.notification.ui.HymnsAdminNotification

@AndroidEntryPoint
class HymnsAdminNotificationReceiver : Hilt_ShareIntentReceiver(5) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var unitProgramRepository: UnitProgramRepository
    @Inject
    lateinit var hymnsAdminNotification: HymnsAdminNotification
    @Inject
    lateinit var notificationUtil: NotificationUtil
    @Inject
    lateinit var unitProgramAlarmUtil: UnitProgramAlarmUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Launched on the IO dispatcher within appScope, so onReceive returns before the
        // notification is built and posted. Any exception surfaces in that scope, not in the
        // receiver.
        appScope.launch(ioDispatcher) {
            hymnsAdminNotification.showContentItemInstalledNotification(
                context,
                intent
            )
        }
    }

}
