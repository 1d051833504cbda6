package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.prefs.model.PrototypeType

class SetPrototypeTypeAsync(
    private val repository: DevSettingsRepository,
    private val value: PrototypeType,
) {
    /**
     * The prototype type is fixed per instance, and this call returns nothing.
     */
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.prototypeTypePref.setValue(value)
    }
}
