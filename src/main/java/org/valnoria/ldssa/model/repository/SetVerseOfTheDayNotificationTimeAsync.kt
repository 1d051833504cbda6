/*
 * Saves the verse-of-the-day notification time in user preferences, then passes the same value,
 * possibly null, to setupDailyAlarm for VERSE_OF_THE_DAY.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setVerseOfTheDayNotificationTimeAsync(
    localTime: LocalTime?,
) {
    userPreferenceDataSource.verseOfTheDayNotificationTimePref.setValue(localTime)
    setupDailyAlarm(localTime, NotificationType.VERSE_OF_THE_DAY)
}
