/*
 * Stores the live-events notification flag in user preferences; nothing else is read, written or
 * rescheduled.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setShowLiveEventsNotificationsAsync(enabled: Boolean) {
    userPreferenceDataSource.liveEventsNotificationEnabledPref.setValue(enabled)
}
