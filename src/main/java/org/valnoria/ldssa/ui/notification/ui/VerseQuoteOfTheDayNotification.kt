/*
 * Posts the quote or the verse of the day for the device locale. showNotification picks the
 * repository lookup by type inside a coroutine on appScope and turns the result into
 * VerseQuoteOfTheDayNotificationData. It then joins the reference and text and hands the built
 * notification to NotificationUtil under the data's own id. When the lookup yields nothing,
 * nothing is posted.
 */
package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

@Singleton
class VerseQuoteOfTheDayNotification @Inject constructor(
    private val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val languageRepository: LanguageRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    val appScope: CoroutineScope,
) {

    @OptIn(ExperimentalTime::class)
    fun showNotification(context: Context, resultType: NotificationType) {
        // The caller returns at once, and the lookups and the posting happen later in appScope.
        appScope.launch {
            val locale = languageRepository.getDeviceLocale()
            // Today is the date in the device's current time zone, so just after local midnight it
            // can differ from the UTC date.
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            // Only QUOTE_OF_THE_DAY reads the quote. Every other type reads the verse of the day
            // and keeps the passed type in the data.
            val data = when (resultType) {
                NotificationType.QUOTE_OF_THE_DAY -> verseQuoteOfTheDayRepository.getQuoteOfTheDay(locale, today)?.let {
                    // Null fields become empty strings. The ids, 41 here and 42 for the verse,
                    // keep the two kinds under separate ids, while both use the default group 40.
                    VerseQuoteOfTheDayNotificationData(resultType, context.getString(R.string.quote_of_the_day), it.title.orEmpty(), it.text.orEmpty(), contentUri(it.uri.orEmpty(), locale.value), 41)
                }
                else -> verseQuoteOfTheDayRepository.getVerseOfTheDay(locale, today)?.let {
                    VerseQuoteOfTheDayNotificationData(resultType, context.getString(R.string.verse_of_the_day), it.title.orEmpty(), it.text.orEmpty(), contentUri(it.uri.orEmpty(), locale.value), 42)
                }
            } ?: return@launch

            // The reference heads the text, e.g. "John 3:16" then the verse on the next line.
            val text = listOf(data.reference, data.contentText).filter { it.isNotBlank() }.joinToString("\n")
            // data.type.name becomes the type tag, and the group is the group id turned into text,
            // "40" by default.
            val notification = buildReminderNotification(
                context,
                notificationUtil,
                GLNotificationChannel.GENERAL,
                data.title,
                text,
                data.uri,
                data.type.name,
                group = data.groupId.toString()
            )
            notificationUtil.notify(context, data.notificationId, notification)
        }
    }
}
