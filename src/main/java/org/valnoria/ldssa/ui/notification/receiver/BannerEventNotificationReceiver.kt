/*
 * Handles a banner event broadcast in one of two ways. Intents that NotificationUtil flags as
 * alarm-reset system intents make BannerRepository reset its banner event alarms. Any other intent
 * is handed to BannerEventNotification to show an event notification. Both paths run in launched
 * coroutines, so onReceive returns before the work is done.
 */
package org.valnoria.ldssa.ui.notification.receiver

import org.valnoria.ldssa.receiver.Hilt_ShareIntentReceiver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.BannerEventAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.BannerEventNotification

@OptIn(ExperimentalTime::class)
@AndroidEntryPoint
class BannerEventNotificationReceiver : Hilt_ShareIntentReceiver(2) {

    @Inject
    lateinit var appScope: CoroutineScope
    @Inject
    lateinit var bannerRepository: BannerRepository
    @Inject
    lateinit var bannerEventNotification: BannerEventNotification
    @Inject
    lateinit var notificationUtil: NotificationUtil
    @Inject
    lateinit var bannerEventAlarmUtil: BannerEventAlarmUtil

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // On the reset path nothing is shown; the alarms are only rescheduled.
        if (notificationUtil.shouldResetAlarmsForSystemIntents(intent)) {
            Logger.d { "BannerEventNotificationReceiver.onReceive() at ${Clock.System.now()}... reset" }

            // Launched in the repository's own appScope and ioDispatcher rather than the injected
            // appScope, so the reset runs off the calling thread.
            bannerRepository.appScope.launch(bannerRepository.ioDispatcher) {
                bannerRepository.resetBannerEventAlarms()
            }
        } else {
            Logger.d { "BannerEventNotificationReceiver.onReceive() at ${Clock.System.now()}... handle" }

            // No dispatcher is given, so this runs on the injected appScope's own dispatcher, and
            // the intent is passed on unchanged.
            appScope.launch {
                bannerEventNotification.showEventNotification(context, intent)
            }
        }
    }

}
