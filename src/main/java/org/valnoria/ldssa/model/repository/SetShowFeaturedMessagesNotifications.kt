/*
 * Stores the featured-messages notification flag in user preferences; unlike the schedule setters,
 * it reschedules no alarm.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setShowFeaturedMessagesNotificationsAsync(enabled: Boolean) {
    userPreferenceDataSource.featuredMessagesNotificationEnabledPref.setValue(enabled)
}
