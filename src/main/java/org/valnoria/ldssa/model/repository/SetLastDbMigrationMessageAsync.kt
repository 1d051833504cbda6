/*
 * Writes the message string fixed at construction to lastDbMigrationMessagePref; invoke suspends,
 * so it must be called from a coroutine.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetLastDbMigrationMessageAsync(
    private val repository: DevSettingsRepository,
    private val value: String,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.lastDbMigrationMessagePref.setValue(value)
    }
}
