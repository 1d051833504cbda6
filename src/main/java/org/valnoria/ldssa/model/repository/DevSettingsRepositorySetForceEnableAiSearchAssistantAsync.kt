package org.valnoria.ldssa.model.repository

/**
 * Passes the Boolean straight through; no other preference is touched here.
 */
suspend fun DevSettingsRepository.setForceEnableAiSearchAssistantAsync(value: Boolean) {
    devPreferenceDataSource.forceEnableAiSearchAssistantPref.setValue(value)
}
