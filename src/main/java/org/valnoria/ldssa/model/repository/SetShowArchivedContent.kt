/*
 * Stores the archived-content flag in device preferences rather than user preferences, and
 * reschedules no alarm.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setShowArchivedContentAsync(enabled: Boolean) {
    devicePreferenceDataSource.showArchivedContentPref.setValue(enabled)
}
