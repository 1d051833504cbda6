package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * There is no parameter, so this function can only clear the flag, never set it.
 */
suspend fun DevSettingsRepository.setForceContentChangeEnvironmentAsync() {
    // Always clears the forced content change environment flag
    devPreferenceDataSource.forceContentChangeEnvironmentPref.setValue(false)
}
