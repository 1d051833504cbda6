/*
 * Writes the audio continuous-play on/off choice to a device-level preference rather than a user
 * one.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setAudioContinuousPlayAsync(enabled: Boolean) {
    devicePreferenceDataSource.audioContinuousPlayPref.setValue(enabled)
}
