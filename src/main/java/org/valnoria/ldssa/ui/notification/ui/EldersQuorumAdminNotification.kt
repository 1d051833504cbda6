/*
 * Posts the weekly elders quorum admin reminder on the unit-program reminders channel through the
 * shared buildReminderNotification helper, with title and text taken from string resources.
 * showExampleNotification runs the same path inside appScope so it can be previewed.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.UriUtil

class EldersQuorumAdminNotification(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope
) {

    /**
     * The weekly elders quorum admin (select talks for lessons) reminder; tapping it opens the app.
     */
    fun showContentItemInstalledNotification(context: Context, intent: Intent?) {
        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.UNIT_PROGRAM_REMINDERS,
            context.getString(R.string.elders_quorum_admin_notification_title),
            context.getString(R.string.select_talks_for_elders_quorum_lessons),
            null,
            NotificationType.ELDERS_QUORUM_ADMIN.name
        )
        // The hash of the fixed name ELDERS_QUORUM_ADMIN is the same id on every call, so a new
        // reminder replaces any earlier one still showing.
        notificationUtil.notify(context, NotificationType.ELDERS_QUORUM_ADMIN.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        // Returns at once; the notice is posted later by a coroutine in appScope, on whatever
        // dispatcher that scope uses.
        appScope.launch { showContentItemInstalledNotification(context, null) }
    }
}
