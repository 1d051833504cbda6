/*
 * Saves whether offline search is enabled as a device preference flag.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setOfflineSearchEnabled(enabled: Boolean) {
    devicePreferenceDataSource.offlineSearchEnabledPref.setValue(enabled)
}
