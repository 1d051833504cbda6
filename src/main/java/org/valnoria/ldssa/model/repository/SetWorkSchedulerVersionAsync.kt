package org.valnoria.ldssa.model.repository

/**
 * Always writes 2, and callers have no way to pass another version.
 */
suspend fun SettingsRepository.setWorkSchedulerVersionAsync() {
    devicePreferenceDataSource.workSchedulerVersionPref.setValue(2)
}
