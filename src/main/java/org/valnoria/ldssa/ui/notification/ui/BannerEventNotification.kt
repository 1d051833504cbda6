/*
 * Posts live-event notifications on the event channel in two ways. One starts from a Banner, whose
 * watch-event intent becomes both the tap target and a button. The other starts from a fired alarm
 * intent, which carries only an id and opens the app. Both paths read the live-events preference
 * once and post nothing when it is off. Both group their notices under "banner_stream" and log a
 * LIVE_EVENT delivery after notify.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.BannerUtil

class BannerEventNotification(
    private val bannerUtil: BannerUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Suspends only to take the preference flow's current value with first(); nothing is built
     * when it is false.
     */
    suspend fun showNotification(application: Context, banner: Banner) {
        val context = application
        val liveEventsEnabled = settingsRepository.userPreferenceDataSource.liveEventsNotificationEnabledPref.flow.first()
        if (!liveEventsEnabled) return

        val launchIntent = bannerUtil.getWatchEventIntent(banner)

        val title = context.resources.getString(R.string.live_event)
        val content = banner.titleText
        val buttonText = banner.button1.buttonText
        // The id is the hash of the banner id's value, so posting the same banner again replaces
        // its earlier notice instead of adding one.
        val notificationId = banner.id.value.hashCode()

        val nFlags = notificationUtil.getPendingIntentFlags()

        // getWatchEventIntent may return null; then no extras are set and pendingIntent stays
        // null, so the notice has no tap target and its button carries a null intent.
        launchIntent?.putExtra("notificationType", "BANNER_EVENT")
        launchIntent?.putExtra("notificationBannerAnalyticsTitle", content)
        val pendingIntent = launchIntent?.let { nIntent -> PendingIntent.getActivity(context, 0, nIntent, nFlags) }

        val builder = NotificationCompat.Builder(context, GLNotificationChannel.EVENT.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setGroup("banner_stream")
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The button fires the same pendingIntent as a tap on the notice body.
        val eventButton =
            NotificationCompat.Action(R.drawable.ic_video_24, buttonText, pendingIntent)

        builder.addAction(eventButton)

        val notification = builder.build()

        notificationUtil.notify(context, notificationId, notification)

        analyticsUtil.logNotificationDelivered(AnalyticsNotificationType.LIVE_EVENT)
    }

    /**
     * The banner event alarm fired: its "id" extra is the event's alarm id. The alarm carries no
     * banner, so the notice names the live event and opens the app, where the banner shows.
     */
    suspend fun showEventNotification(context: Context, intent: Intent) {
        val liveEventsEnabled = settingsRepository.userPreferenceDataSource.liveEventsNotificationEnabledPref.flow.first()
        if (!liveEventsEnabled) return

        // Without an "id" extra nothing is posted. The id's hash becomes the notification id, so a
        // re-fired alarm with the same id replaces its notice.
        val alarmId = intent.getStringExtra("id") ?: return
        // The BANNER_EVENT extra matches the one showNotification sets, so the launched screen
        // sees both paths the same way.
        val launchIntent = appLaunchIntent(context)
            .putExtra("notificationType", "BANNER_EVENT")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, notificationUtil.getPendingIntentFlags())

        val notification = NotificationCompat.Builder(context, GLNotificationChannel.EVENT.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.resources.getString(R.string.live_event))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setGroup("banner_stream")
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()

        notificationUtil.notify(context, alarmId.hashCode(), notification)

        analyticsUtil.logNotificationDelivered(AnalyticsNotificationType.LIVE_EVENT)
    }
}
