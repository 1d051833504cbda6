package org.valnoria.ldssa.model.repository

/**
 * Music continuous play is stored apart from the general audio setting.
 */
suspend fun SettingsRepository.setAudioMusicContinuousPlayAsync(enabled: Boolean) {
    devicePreferenceDataSource.audioMusicContinuousPlayPref.setValue(enabled)
}
