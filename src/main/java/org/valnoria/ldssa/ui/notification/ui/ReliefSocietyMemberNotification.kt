/*
 * Posts the weekly relief society lesson reminder, which builds its own NotificationCompat
 * notification instead of using the shared helper. showNotification passes a lesson title, a
 * single reminder line and a fixed content link to buildNotification. buildNotification wraps a
 * view intent for that link in a PendingIntent and assembles the notification. The result goes to
 * NotificationUtil under an id taken from the enum name, and showExampleNotification runs the same
 * path in appScope.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import javax.inject.Singleton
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

@Singleton
class ReliefSocietyMemberNotification @Inject constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope,
) {
    /**
     * Puts one reminder on each line: an empty list gives an empty string, and a single item comes
     * back unchanged.
     */
    private fun List<String>.buildReminderText(): String {
        return joinToString("\n") { it }
    }

    fun buildNotification(
        context: Context,
        title: String,
        reminders: List<String>,
        uri: Uri
    ): Notification {
        // With request code 0, the same action and the same uri, the system hands back the same
        // PendingIntent, so its extras then follow the flags from getPendingIntentFlags.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_VIEW, uri).apply {
                putExtra("notificationType", "RELIEF_SOCIETY_MEMBER")
            },
            notificationUtil.getPendingIntentFlags()
        )

        // The title puts the admin title string first, so a lesson title of "Lesson" gives "<admin
        // title> | Lesson". Public visibility shows the full text on the lock screen, and
        // auto-cancel removes the notification once it is tapped.
        return NotificationCompat.Builder(context, GLNotificationChannel.UNIT_PROGRAM_REMINDERS.channelId)
            .setSmallIcon(R.drawable.ic_study_plan)
            .setContentTitle(
                "${context.getString(R.string.relief_society_admin_notification_title)} | $title"
            )
            .setContentText(reminders.buildReminderText())
            .setGroup("reminder")
            .setCategory(Notification.CATEGORY_RECOMMENDATION)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }

    /**
     * The weekly relief society lesson reminder; tapping it opens the library.
     */
    fun showNotification(context: Context) {
        val notification = buildNotification(
            context,
            context.getString(R.string.relief_society_lesson),
            listOf(context.getString(R.string.relief_society_description)),
            Uri.parse("gospellibrary://content")
        )
        notificationUtil.notify(context, NotificationType.RELIEF_SOCIETY_MEMBER.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        appScope.launch { showNotification(context) }
    }
}
