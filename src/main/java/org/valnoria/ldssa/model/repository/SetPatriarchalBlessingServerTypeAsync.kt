/*
 * Writes the PatriarchalBlessingServerType chosen at construction to
 * patriarchalBlessingServerTypePref through the repository's dev preference data source; the value
 * cannot change after construction, so each invoke writes it again.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType

class SetPatriarchalBlessingServerTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PatriarchalBlessingServerType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.patriarchalBlessingServerTypePref.setValue(value)
    }
}
