/*
 * Writes the search assistant access flag straight to user preferences, with no alarm
 * rescheduling.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend inline fun SettingsRepository.setSearchAssistantAccessEnabledAsync(value: Boolean) {
    userPreferenceDataSource.searchAssistantAccessEnabledPref.setValue(value)
}
