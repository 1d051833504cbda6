/*
 * Posts the daily prayer and study reminder on the unit program reminders channel.
 * showNotification builds and posts it at once on the calling thread. showExampleNotification runs
 * the same call in a coroutine on appScope and returns immediately.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Injected like NewContentNotification but with settingsRepository.
 */
class PrayerStudyNotification @Inject internal constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil?,
    private val settingsRepository: SettingsRepository,
    val appScope: CoroutineScope
) {

    /**
     * The daily prayer and gospel study reminder; tapping it opens the app.
     */
    fun showNotification(context: Context) {
        val title = context.getString(R.string.prayer_and_gospel_study)
        // The localized title serves as both title and text. The null uri and the PRAYER_STUDY
        // type name go in the slots where new-content posts give an item uri and "NEW_CONTENT".
        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.UNIT_PROGRAM_REMINDERS,
            title,
            title,
            null,
            NotificationType.PRAYER_STUDY.name
        )
        // The id comes from the constant type name, so every reminder post uses the same id.
        notificationUtil.notify(context, NotificationType.PRAYER_STUDY.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        appScope.launch { showNotification(context) }
    }
}
