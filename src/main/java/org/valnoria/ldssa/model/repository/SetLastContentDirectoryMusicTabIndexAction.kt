/*
 * Stores the given content directory music tab index in device-level preferences, separate from
 * the index stored for the category tab.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLastContentDirectoryMusicTabIndexAction @Inject constructor(
    private val repository: SettingsRepository,
) {

    suspend fun execute(index: Int) {
        repository.devicePreferenceDataSource.lastContentDirectoryMusicTabIndexPref.setValue(
            value = index
        )
    }
}
