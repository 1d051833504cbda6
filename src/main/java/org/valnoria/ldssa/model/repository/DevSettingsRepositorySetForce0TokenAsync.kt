/*
 * Writes the given flag unchanged to the dev preference data source's force0TokenPref through
 * setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

suspend fun DevSettingsRepository.setForce0TokenAsync(value: Boolean) {
    devPreferenceDataSource.force0TokenPref.setValue(value)
}
