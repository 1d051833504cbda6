/*
 * Posts the weekly tip reminder through the shared buildReminderNotification helper, using the
 * general channel rather than the unit program reminders channel, with a localized title and
 * description and no link. The built notification goes to NotificationUtil under an id taken from
 * the enum name.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

@Singleton
class TipOfTheWeekNotification @Inject constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    private val helpTipsRepository: HelpTipsRepository,
    val appScope: CoroutineScope,
) {

    /**
     * The weekly tip reminder; tapping it opens the app.
     */
    fun showNotification(context: Context) {
        // The null link and the enum name as the type tag follow the same pattern as the other
        // weekly reminders.
        val notification = buildReminderNotification(
            context,
            notificationUtil,
            GLNotificationChannel.GENERAL,
            context.getString(R.string.tip_of_the_week),
            context.getString(R.string.tip_of_the_week_description),
            null,
            NotificationType.TIP_OF_THE_WEEK.name
        )
        // The id is stable across calls, since String.hashCode depends only on the characters of
        // the enum name.
        notificationUtil.notify(context, NotificationType.TIP_OF_THE_WEEK.name.hashCode(), notification)
    }
}
