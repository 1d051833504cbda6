package org.valnoria.ldssa.model.repository

import java.time.LocalTime

import org.valnoria.ldssa.ui.notification.NotificationType

/**
 * Saves the time, then reschedules the daily quote-of-the-day alarm to match it.
 */
suspend fun SettingsRepository.setQuoteOfTheDayNotificationTimeAsync(time: LocalTime) {
    userPreferenceDataSource.quoteOfTheDayNotificationTimePref.setValue(time)
    dailyAlarmUtil.setupAlarm(time, NotificationType.QUOTE_OF_THE_DAY)
}
