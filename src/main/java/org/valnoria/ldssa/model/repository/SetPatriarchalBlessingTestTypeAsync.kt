/*
 * Writes the PatriarchalBlessingTestType fixed at construction to patriarchalBlessingTestTypePref
 * in the repository's dev preference data source each time the instance is invoked from a
 * coroutine.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType

class SetPatriarchalBlessingTestTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PatriarchalBlessingTestType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.patriarchalBlessingTestTypePref.setValue(value)
    }
}
