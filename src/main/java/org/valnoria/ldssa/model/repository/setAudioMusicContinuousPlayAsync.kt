/*
 * Writes the music continuous-play choice to its own device preference, apart from the general
 * audio one.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

suspend fun SettingsRepository.setAudioMusicContinuousPlayAsync(enabled: Boolean) {
    devicePreferenceDataSource.audioMusicContinuousPlayPref.setValue(enabled)
}
