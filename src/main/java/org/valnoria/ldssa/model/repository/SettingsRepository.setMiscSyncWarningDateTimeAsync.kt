/*
 * Takes no time argument and writes null to the user preference for the misc sync warning time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setMiscSyncWarningDateTimeAsync() {
    // Clears the stored warning time
    userPreferenceDataSource.miscSyncWarningDateTimePref.setValue(null)
}
