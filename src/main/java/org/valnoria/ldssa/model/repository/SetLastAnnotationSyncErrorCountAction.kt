/*
 * Resets the stored annotation sync error count to zero in user-level preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLastAnnotationSyncErrorCountAction @Inject constructor(
    private val repository: SettingsRepository
) {
    /**
     * No input is taken; each call writes zero.
     */
    suspend fun execute() {
        repository.userPreferenceDataSource.lastAnnotationSyncErrorCountPref.setValue(0)
    }
}
