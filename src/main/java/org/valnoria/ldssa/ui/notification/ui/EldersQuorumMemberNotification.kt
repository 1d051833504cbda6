package org.valnoria.ldssa.ui.notification.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

class EldersQuorumMemberNotification(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope
) {

    fun buildNotification(context: Context, lessonTitle: String, lines: List<String>, uri: Uri): Notification {
        val launchIntent = Intent(Intent.ACTION_VIEW)
        launchIntent.data = uri
        launchIntent.putExtra("notificationType", "ELDERS_QUORUM_MEMBER")

        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            notificationUtil.getPendingIntentFlags()
        )
        // The lines are joined with newlines into a single content text; an empty list gives empty
        // text.
        val styledTitle = lines.joinToString("\n")

        return NotificationCompat.Builder(context, GLNotificationChannel.UNIT_PROGRAM_REMINDERS.channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.elders_quorum_admin_notification_title) + " | " + lessonTitle)
            .setContentText(styledTitle)
            .setGroup("reminder")
            .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    /**
     * The weekly elders quorum lesson reminder; tapping it opens the library.
     */
    fun showNotification(context: Context) {
        val notification = buildNotification(
            context,
            context.getString(R.string.elders_quorum_lesson),
            listOf(context.getString(R.string.elders_quorum_description)),
            Uri.parse("gospellibrary://content")
        )
        // The hash of the fixed name ELDERS_QUORUM_MEMBER is the same id on every call, so each
        // reminder replaces the previous one.
        notificationUtil.notify(context, NotificationType.ELDERS_QUORUM_MEMBER.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        // Returns at once; showNotification runs later in a coroutine in appScope.
        appScope.launch { showNotification(context) }
    }
}
