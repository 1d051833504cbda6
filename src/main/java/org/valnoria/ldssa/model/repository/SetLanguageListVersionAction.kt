/*
 * Stores the given integer as the language list version in the device-level preferences of the
 * injected settings repository.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLanguageListVersionAction @Inject constructor(
    private val repository: SettingsRepository
) {

    suspend fun execute(version: Int) {
        repository.devicePreferenceDataSource.languageListVersionPref.setValue(
            value = version
        )
    }
}
