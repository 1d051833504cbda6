/*
 * Writes the PrototypeType fixed at construction to prototypeTypePref; because invoke suspends,
 * callers run the instance as a function inside a coroutine.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType

class SetPrototypeTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PrototypeType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.prototypeTypePref.setValue(value)
    }
}
