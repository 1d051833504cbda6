package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.prefs.model.PatriarchalBlessingServerType

/**
 * Build a new instance to store a different server type, since the value is fixed.
 */
class SetPatriarchalBlessingServerTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PatriarchalBlessingServerType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.patriarchalBlessingServerTypePref.setValue(value)
    }
}
