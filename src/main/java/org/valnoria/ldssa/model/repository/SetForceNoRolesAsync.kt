/*
 * Writes the Boolean fixed at construction into the repository's forceNoRolesPref dev preference
 * each time the instance is invoked.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetForceNoRolesAsync(
    private val repository: DevSettingsRepository,
    private val value: Boolean,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.forceNoRolesPref.setValue(value)
    }
}
