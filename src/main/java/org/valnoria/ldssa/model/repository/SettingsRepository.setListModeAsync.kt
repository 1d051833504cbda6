/*
 * Saves the list mode on or off flag in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setListModeAsync(enabled: Boolean) {
    devicePreferenceDataSource.listModePref.setValue(enabled)
}
