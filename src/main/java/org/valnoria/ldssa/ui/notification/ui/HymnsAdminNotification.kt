/*
 * Posts the weekly reminder to choose sacrament meeting hymns through the shared
 * buildReminderNotification helper on the unit-program reminders channel, with title and text from
 * string resources. showExampleNotification runs the same path inside appScope as a preview.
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
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

class HymnsAdminNotification(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope
) {

    /**
     * The weekly select hymns for sacrament meetings reminder; tapping it opens the app.
     */
    fun showContentItemInstalledNotification(context: Context, intent: Intent?) {
        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.UNIT_PROGRAM_REMINDERS,
            context.getString(R.string.select_hymns_for_sacrament_meeting),
            context.getString(R.string.sacrament_meeting_hymns_not_yet_selected),
            null,
            NotificationType.HYMNS_ADMIN.name
        )
        // The hash of the fixed name HYMNS_ADMIN is the same id on every call, so a new reminder
        // replaces any earlier one still showing.
        notificationUtil.notify(context, NotificationType.HYMNS_ADMIN.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        // Returns at once; the notice is posted later by a coroutine in appScope.
        appScope.launch { showContentItemInstalledNotification(context, null) }
    }
}
