/*
 * Writes the Boolean fixed at construction to enableHomeScreenCardsAlwaysPref through the
 * repository's dev preference data source whenever the instance is invoked.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetHomeScreenCardsAlwaysAsync(
    private val repository: DevSettingsRepository,
    private val value: Boolean,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.enableHomeScreenCardsAlwaysPref.setValue(value)
    }
}
