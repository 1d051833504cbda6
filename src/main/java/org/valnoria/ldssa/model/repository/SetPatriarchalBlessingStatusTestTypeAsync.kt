/*
 * Writes the PatriarchalBlessingStatusType fixed at construction to
 * patriarchalBlessingStatusTestTypePref; invoke is a suspending operator, so callers run the
 * instance as a function inside a coroutine and may call it more than once.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

class SetPatriarchalBlessingStatusTestTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PatriarchalBlessingStatusType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.patriarchalBlessingStatusTestTypePref.setValue(value)
    }
}
