/*
 * Writes the tip-of-the-week flag to user preferences first, then calls setupDailyAlarm for the
 * TIP_OF_THE_WEEK type with either a time or null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

suspend fun SettingsRepository.setTipOfTheWeekNotificationEnabledAsync(
    enabled: Boolean,
) {
    userPreferenceDataSource.tipOfTheWeekNotificationEnabledPref.setValue(enabled)
    if (enabled) {
        // Enabling always uses the fixed time 10:00.
        setupDailyAlarm(LocalTime(10, 0), NotificationType.TIP_OF_THE_WEEK)
    } else {
        // Disabling passes null rather than a time.
        setupDailyAlarm(null, NotificationType.TIP_OF_THE_WEEK)
    }
}
