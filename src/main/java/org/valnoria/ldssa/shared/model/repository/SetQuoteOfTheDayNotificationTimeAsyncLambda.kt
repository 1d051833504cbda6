package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

/**
 * Implements the suspend function type of a CoroutineScope block, so an instance can be passed
 * straight to a coroutine builder such as launch.
 */
class SetQuoteOfTheDayNotificationTimeAsyncLambda(
    val repository: SettingsRepository,
    val time: LocalTime,
    val classId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // classId picks the preference and alarm: 0 quote of the day, 1 prayer and gospel study, anything else verse of the day
        when (classId) {
            // Each branch stores the time before setting the alarm, so the stored time is already
            // updated if setupDailyAlarm throws.
            0 -> {
                repository.userPreferenceDataSource.quoteOfTheDayNotificationTimePref.setValue(time)
                repository.setupDailyAlarm(time, NotificationType.QUOTE_OF_THE_DAY)
            }
            1 -> {
                repository.userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.setValue(time)
                repository.setupDailyAlarm(time, NotificationType.PRAYER_STUDY)
            }
            else -> {
                repository.userPreferenceDataSource.verseOfTheDayNotificationTimePref.setValue(time)
                repository.setupDailyAlarm(time, NotificationType.VERSE_OF_THE_DAY)
            }
        }
    }
}
