/*
 * Gathers the user's notification settings into one analytics event and logs it in the background,
 * only when the day of month is 1. The method launches a coroutine on appScope, so it returns
 * before anything is read. Inside, it reads the system permission, several preference flows, a
 * study plan check and per-URI flags, and turns each on/off value into the same Allowed/Disallowed
 * text used for the overall permission.
 */
package org.valnoria.ldssa.util

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import io.ktor.websocket.FrameDates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationStateType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.repository.studyPlanNotificationRemindersEnabled

class NotificationAnalyticsUtil(
    val application: Application,
    val analytics: Analytics,
    val settingsRepository: SettingsRepository,
    val studyPlanRepository: StudyPlanRepository,
    val notificationRepository: LanguageNotificationRepository,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    // Logs the notification settings only on the first day of the month
    @Suppress("DEPRECATION")
    fun logNotificationStatus() {
        // Runs on ioDispatcher so that the suspending repository and flow reads below don't block
        // the caller.
        appScope.launch(ioDispatcher) {
            val todayDate = FrameDates.now(LocalDate.Companion)
            // Any other day exits before anything is read, e.g. dayOfMonth 15 returns at once. On
            // day 1, every call logs again, because nothing records that a log was already sent.
            if (todayDate.dayOfMonth != 1) return@launch

            // log the current user status
            val notificationEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
            val notificationStateType = if (notificationEnabled) {
                AnalyticsNotificationStateType.ALLOWED
            } else {
                AnalyticsNotificationStateType.DISALLOWED
            }
            // A time preference counts as enabled when it holds any non-null time. first()
            // suspends until the flow emits, then takes just that one value.
            val veotdEnabled = settingsRepository.userPreferenceDataSource.verseOfTheDayNotificationTimePref.flow.first() != null
            val cotdEnabled = settingsRepository.userPreferenceDataSource.quoteOfTheDayNotificationTimePref.flow.first() != null
            val dpagsEnabled = settingsRepository.userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.flow.first() != null
            val studyPlanEnabled = studyPlanRepository.studyPlanNotificationRemindersEnabled()
            // These two preferences are already Booleans, so they are used as read rather than
            // null-checked.
            val liveEventsEnabled = settingsRepository.userPreferenceDataSource.liveEventsNotificationEnabledPref.flow.first()
            val featuredMessagesEnabled = settingsRepository.userPreferenceDataSource.featuredMessagesNotificationEnabledPref.flow.first()
            // Each content area is looked up by its path and is independent of the system
            // permission above. So a channel can report Allowed while the Notification State Type
            // is Disallowed.
            val liahonaEnabled = notificationRepository.getNotificationEnabledForUri("/magazines/liahona")
            val forYaEnabled = notificationRepository.getNotificationEnabledForUri("/magazines/for-the-strength-of-youth")
            val friendEnabled = notificationRepository.getNotificationEnabledForUri("/magazines/friend")
            val yaWeeklyEnabled = notificationRepository.getNotificationEnabledForUri("/magazines/ya-weekly")
            val otherContentEnabled = notificationRepository.getNotificationEnabledForUri("/other-content")

            // Sends twelve attributes in a single event. Every value is either the ALLOWED or the
            // DISALLOWED text.
            analytics.logAnalytic(
                AnalyticEvent(
                    "Notifications State",
                    AnalyticsScopeLevel.BUSINESS,
                    mapOf(
                        "Featured Messages" to getValueForAnalytic(featuredMessagesEnabled),
                        "Live Events" to getValueForAnalytic(liveEventsEnabled),
                        "New Content - Friend" to getValueForAnalytic(friendEnabled),
                        "New Content - For the Strength of Youth" to getValueForAnalytic(forYaEnabled),
                        "New Content - Liahona" to getValueForAnalytic(liahonaEnabled),
                        "New Content - Other Content" to getValueForAnalytic(otherContentEnabled),
                        "New Content - YA Weekly" to getValueForAnalytic(yaWeeklyEnabled),
                        "Notification State Type" to notificationStateType.value,
                        "Prayer and Study" to getValueForAnalytic(dpagsEnabled),
                        "Quote of the Day" to getValueForAnalytic(cotdEnabled),
                        "Study Plans" to getValueForAnalytic(studyPlanEnabled),
                        "Verse of the Day" to getValueForAnalytic(veotdEnabled),
                    )
                )
            )
        }
    }
}

/**
 * The attribute text reported for an on/off setting: "Allowed" when on, "Disallowed" when off.
 */
private fun getValueForAnalytic(enabled: Boolean): String =
    (if (enabled) AnalyticsNotificationStateType.ALLOWED else AnalyticsNotificationStateType.DISALLOWED).value
