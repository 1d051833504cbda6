/*
 * Turns a featured-message Banner into a notification on the featured-messages channel, choosing
 * the tap target by banner type: another app's launch intent, an in-app gospellibrary URI, or an
 * external URL. showNotification checks the featured-messages preference and builds the notice
 * through buildUriNotification or the companion buildNotification. It posts the notice under the
 * hash of the banner id, then posts a group summary and logs a FEATURED_MESSAGE delivery. Banner
 * types other than these three post and log nothing.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationType
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil

class BannerFeatureNotification(
    private val notificationUtil: NotificationUtil,
    private val externalIntents: ExternalIntents,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository
) {

    suspend fun showNotification(application: Context, banner: Banner) {
        val context = application
        val featuredMessagesEnabled =
            settingsRepository.userPreferenceDataSource.featuredMessagesNotificationEnabledPref.flow.first()
        if (!featuredMessagesEnabled) return

        val bannerType = banner.type
        val button1 = banner.button1

        val title = context.resources.getString(R.string.featured_message)
        val content = banner.titleText
        val buttonText = button1.buttonText
        val notificationId = banner.id.value.hashCode()

        val notification = when (bannerType) {
            BannerType.THIRD_PARTY_APP -> {
                // A missing package name becomes an empty string. If openAppIntent returns null,
                // the notice has no tap target, and any button it gets carries a null intent.
                val packageName = banner.androidPackageName ?: ""
                val launchIntent = externalIntents.openAppIntent(packageName)
                val contentIntent = launchIntent?.let {
                    PendingIntent.getActivity(context, 0, it, notificationUtil.getPendingIntentFlags())
                }

                buildNotification(
                    context,
                    contentIntent,
                    title,
                    content,
                    buttonText
                )
            }

            BannerType.APP_INTERNAL_URI -> {
                val path = button1.uri ?: (banner.button1Uri ?: banner.itemUri)
                val uri = Uri.parse("gospellibrary:/" + path)

                buildUriNotification(
                    context,
                    uri,
                    title,
                    content,
                    buttonText,
                    analyticsTitle = content
                )
            }

            BannerType.EXTERNAL_LINK -> {
                val url = button1.url ?: banner.button1Url
                // button1.url wins over banner.button1Url; when both are null, the empty string is
                // parsed.
                val uri = Uri.parse(url ?: "")

                buildUriNotification(
                    context,
                    uri,
                    title,
                    content,
                    buttonText,
                    analyticsTitle = content
                )
            }

            else -> {
                return
            }
        }

        notificationUtil.notify(context, notificationId, notification)

        // The summary shares the "banner_other" group with the notices from buildNotification, so
        // the system can bundle several featured messages under it.
        val summaryNotification = NotificationCompat.Builder(context, GLNotificationChannel.FEATURED_MESSAGES.channelId)
            .setGroup("banner_other")
            .setGroupSummary(true)
            .setStyle(NotificationCompat.InboxStyle())
            .setSmallIcon(R.drawable.ic_notification)
            .build()

        // The fixed id 30 means each post replaces the single summary rather than stacking
        // another.
        notificationUtil.notify(context, 30, summaryNotification)

        analyticsUtil.logNotificationDelivered(AnalyticsNotificationType.FEATURED_MESSAGE)
    }

    /**
     * Wraps the URI in an ACTION_VIEW intent tagged BANNER_FEATURE with the analytics title, so
     * the activity that handles the URI can tell the launch came from this notice.
     */
    fun buildUriNotification(
        context: Context,
        uri: Uri,
        title: String,
        content: String,
        buttonText: String?,
        analyticsTitle: String
    ): Notification {
        val launchIntent = Intent(Intent.ACTION_VIEW)
        launchIntent.data = uri
        launchIntent.putExtra("notificationType", "BANNER_FEATURE")
        launchIntent.putExtra("notificationBannerAnalyticsTitle", analyticsTitle)

        // PendingIntent matching compares the intent's data but not its extras. Notices with
        // different URIs therefore keep separate intents, while two with the same URI share one.
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            notificationUtil.getPendingIntentFlags()
        )

        return buildNotification(context, contentIntent, title, content, buttonText)
    }

    companion object {

        /**
         * When buttonText is non-null, the button fires the same contentIntent as a tap on the
         * body; a null buttonText gives a notice with no actions.
         */
        fun buildNotification(
            context: Context,
            contentIntent: PendingIntent?,
            title: String,
            content: String,
            buttonText: String?
        ) = NotificationCompat.Builder(context, GLNotificationChannel.FEATURED_MESSAGES.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setGroup("banner_other")
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .apply {
                if (buttonText != null) {
                    val messageButton =
                        NotificationCompat.Action(R.drawable.ic_video_24, buttonText, contentIntent)
                    addAction(messageButton)
                }
            }.build()
    }
}
