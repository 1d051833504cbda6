/*
 * Writes the MadServerType value fixed at construction to madServerTypePref; invoke is a
 * suspending operator, so the instance is called like a function inside a coroutine.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType

class SetMadServerTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: MadServerType,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.madServerTypePref.setValue(value)
    }
}
