package org.valnoria.ldssa.model.repository

/**
 * Writes to device preferences, so the setting is kept per device.
 */
suspend fun SettingsRepository.setAudioContinuousPlayAsync(enabled: Boolean) {
    devicePreferenceDataSource.audioContinuousPlayPref.setValue(enabled)
}
