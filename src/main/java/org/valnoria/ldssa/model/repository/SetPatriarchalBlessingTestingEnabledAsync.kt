/*
 * Writes the Boolean fixed at construction to enablePatriarchalBlessingTestingPref through the
 * repository's dev preference data source when invoked.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetPatriarchalBlessingTestingEnabledAsync(
    private val repository: DevSettingsRepository,
    private val value: Boolean,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.enablePatriarchalBlessingTestingPref.setValue(value)
    }
}
