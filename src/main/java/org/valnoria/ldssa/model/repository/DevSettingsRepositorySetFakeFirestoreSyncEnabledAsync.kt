/*
 * Writes the given flag unchanged to fakeFirestoreSyncEnabled, the one preference here without a
 * Pref suffix.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setFakeFirestoreSyncEnabledAsync(value: Boolean) {
    devPreferenceDataSource.fakeFirestoreSyncEnabled.setValue(value)
}
