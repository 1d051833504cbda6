package org.valnoria.ldssa.model.repository

/**
 * Writes only the fake sync flag; nothing else is touched by this call.
 */
suspend fun DevSettingsRepository.setFakeFirestoreSyncEnabledAsync(value: Boolean) {
    devPreferenceDataSource.fakeFirestoreSyncEnabled.setValue(value)
}
