/*
 * Saves the quote-of-the-day notification time as a user preference, then sets up the matching
 * daily alarm.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime

import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setQuoteOfTheDayNotificationTimeAsync(time: LocalTime?) {
    userPreferenceDataSource.quoteOfTheDayNotificationTimePref.setValue(time)
    // Runs only after the preference write returns, and gets the same possibly-null time.
    setupDailyAlarm(time, NotificationType.QUOTE_OF_THE_DAY)
}
