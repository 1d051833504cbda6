package org.valnoria.ldssa.model.repository

/**
 * There is no parameter, so this function can only clear the flag, never set it.
 */
suspend fun DevSettingsRepository.setForceContentChangeEnvironmentAsync() {
    // Always clears the forced content change environment flag
    devPreferenceDataSource.forceContentChangeEnvironmentPref.setValue(false)
}
