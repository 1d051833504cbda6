/*
 * Posts the weekly relief society admin reminder. showNotification builds it with the shared
 * buildReminderNotification helper on the unit program reminders channel, using a localized title
 * and text and no link. It then hands the result to NotificationUtil under an id taken from the
 * enum name. showExampleNotification runs the same path inside the injected application scope.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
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

@Singleton
class ReliefSocietyAdminNotification @Inject constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope,
) {

    /**
     * The weekly relief society admin (select talks for lessons) reminder; tapping it opens the app.
     */
    fun showNotification(context: Context) {
        // A null link is passed, and the enum name goes along as the type tag, which is the same
        // value the id below is built from.
        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.UNIT_PROGRAM_REMINDERS,
            context.getString(R.string.relief_society_admin_notification_title),
            context.getString(R.string.select_talks_for_relief_society_lessons),
            null,
            NotificationType.RELIEF_SOCIETY_ADMIN.name
        )
        // String.hashCode depends only on the characters, so this id is the same on every call and
        // on every run.
        notificationUtil.notify(context, NotificationType.RELIEF_SOCIETY_ADMIN.name.hashCode(), notification)
    }

    fun showExampleNotification(context: Context) {
        // showNotification is not suspending, so launching it only moves the work into appScope,
        // and the caller may return before anything is posted.
        appScope.launch { showNotification(context) }
    }
}
