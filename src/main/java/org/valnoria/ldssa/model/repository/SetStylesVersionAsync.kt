/*
 * Writes the caller's styles version Int to device preferences exactly as passed.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setStylesVersionAsync(
    version: Int,
) {
    devicePreferenceDataSource.stylesVersionPref.setValue(version)
}
