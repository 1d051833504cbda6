package org.valnoria.ldssa.model.repository

suspend inline fun SettingsRepository.setSearchAssistantAccessEnabledAsync(value: Boolean) {
    // Only stores the flag; no alarm or other state changes here.
    userPreferenceDataSource.searchAssistantAccessEnabledPref.setValue(value)
}
