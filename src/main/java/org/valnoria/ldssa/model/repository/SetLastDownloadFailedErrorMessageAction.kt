/*
 * Stores the given download failure message in device-level preferences; the text is written as
 * passed, without trimming or a length limit.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import javax.inject.Inject

class SetLastDownloadFailedErrorMessageAction @Inject constructor(
    private val repository: SettingsRepository
) {
    suspend fun execute(errorMessage: String) {
        repository.devicePreferenceDataSource.lastDownloadFailedErrorMessagePref.setValue(errorMessage)
    }
}
