/*
 * Saves the daily prayer and study reminder time in user preferences, then passes that same time
 * to setupDailyAlarm with the PRAYER_STUDY notification type.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime

import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(localTime: LocalTime?) {
    userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.setValue(localTime)
    // The preference is written before the alarm call, which receives the localTime argument
    // directly, including null.
    setupDailyAlarm(localTime, NotificationType.PRAYER_STUDY)
}
