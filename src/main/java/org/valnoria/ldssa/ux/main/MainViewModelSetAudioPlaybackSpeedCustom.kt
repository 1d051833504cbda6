/*
 * Private MainViewModel extensions that store a custom playback speed in one of three device
 * preferences.
 */
package org.valnoria.ldssa.ux.main

private suspend fun MainViewModel.setAudioTextToSpeechPlaybackSpeedCustom(speed: Float) {
    // Only this setter clamps, to 0.5–3.0. For example, 4.0 is stored as 3.0.
    val speed = speed.coerceIn(0.5f, 3.0f)
    settingsRepository.devicePreferenceDataSource.audioTextToSpeechPlaybackSpeedCustomPref.setValue(speed)
}

private suspend fun MainViewModel.setAudioMusicPlaybackSpeedCustom(speed: Float) {
    settingsRepository.devicePreferenceDataSource.audioMusicPlaybackSpeedCustomPref.setValue(speed)
}

private suspend fun MainViewModel.setAudioPlaybackSpeedCustom(speed: Float) {
    settingsRepository.devicePreferenceDataSource.audioPlaybackSpeedCustomPref.setValue(speed)
}
