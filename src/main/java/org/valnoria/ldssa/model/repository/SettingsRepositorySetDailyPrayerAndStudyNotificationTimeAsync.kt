package org.valnoria.ldssa.model.repository

import java.time.LocalTime

import org.valnoria.ldssa.ui.notification.NotificationType

/**
 * Saves the new time, then reschedules the daily prayer and study alarm for it.
 */
suspend fun SettingsRepository.setDailyPrayerAndStudyNotificationTimeAsync(localTime: LocalTime) {
    userPreferenceDataSource.dailyPrayerAndGospelStudyNotificationTimePref.setValue(localTime)
    dailyAlarmUtil.setupAlarm(localTime, NotificationType.PRAYER_STUDY)
}
