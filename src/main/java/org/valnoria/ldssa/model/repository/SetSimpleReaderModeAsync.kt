/*
 * Stores the simple reader mode flag, passed as v, in device preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setSimpleReaderModeAsync(
    v: Boolean,
) {
    devicePreferenceDataSource.simpleReaderModePref.setValue(v)
}
