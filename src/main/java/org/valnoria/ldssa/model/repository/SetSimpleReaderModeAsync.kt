package org.valnoria.ldssa.model.repository

/**
 * Stores the given flag in device preferences as is, without toggling.
 */
suspend fun SettingsRepository.setSimpleReaderModeAsync(
    v: Boolean,
) {
    devicePreferenceDataSource.simpleReaderModePref.setValue(v)
}
