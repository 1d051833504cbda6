/*
 * Writes a fixed version code constant into device-level preferences; callers supply nothing, so
 * every call stores the same number.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLastInstalledVersionCodeAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute() {
        // version code of the installed build
        repository.devicePreferenceDataSource.lastInstalledVersionCodePref.setValue(742007)
    }
}
