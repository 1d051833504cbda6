/*
 * Stores the given conference tab index in the device-level preferences of the settings
 * repository, with no range check before writing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLastConferenceTabIndexAction @Inject constructor(
    private val repository: SettingsRepository,
) {

    suspend fun execute(index: Int) {
        repository.devicePreferenceDataSource.lastConferenceTabIndexPref.setValue(
            value = index
        )
    }
}
