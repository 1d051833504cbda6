/*
 * Writes the nullable URL fixed at construction to lastDownloadedVideoUrlPref; a null value is
 * passed to setValue as it is.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SetLastDownloadedVideoUrlAsync(
    private val repository: DevSettingsRepository,
    private val value: String?,
) {
    suspend operator fun invoke() {
        repository.devPreferenceDataSource.lastDownloadedVideoUrlPref.setValue(value)
    }
}
