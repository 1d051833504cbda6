/*
 * Writes the version string fixed at construction to languageListVersionPref; calling invoke again
 * repeats the same write with the same value.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetLanguageListVersionAsync(
    private val repository: DevSettingsRepository,
    private val value: String,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.languageListVersionPref.setValue(value)
    }
}
