package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * Stores the forced content change environment flag exactly as given.
 */
suspend fun DevSettingsRepository.setForceContentChangeEnvironmentAsync(value: Boolean) {
    devPreferenceDataSource.forceContentChangeEnvironmentPref.setValue(value)
}
