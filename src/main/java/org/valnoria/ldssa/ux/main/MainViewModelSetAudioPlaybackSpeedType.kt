/*
 * Private MainViewModel extensions that convert a media-library playback speed type to its
 * preference type and store it for text-to-speech, music or general audio.
 */
package org.valnoria.ldssa.ux.main

import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

private suspend fun MainViewModel.setAudioTextToSpeechPlaybackSpeedType(speedType: MediaLibraryAudioPlaybackSpeedType) {
    val type = speedType.toMediaLibraryAudioPlaybackSpeedPrefType()
    // Text-to-speech writes its preference directly, while the music and general setters below go
    // through settingsRepository's own setter methods.
    settingsRepository.devicePreferenceDataSource.audioTextToSpeechPlaybackSpeedTypePref.setValue(type)
}

private suspend fun MainViewModel.setAudioMusicPlaybackSpeedType(speedType: MediaLibraryAudioPlaybackSpeedType) {
    val type = speedType.toMediaLibraryAudioPlaybackSpeedPrefType()
    settingsRepository.setAudioMusicPlaybackSpeedType(type)
}

private suspend fun MainViewModel.setAudioPlaybackSpeedType(speedType: MediaLibraryAudioPlaybackSpeedType) {
    val type = speedType.toMediaLibraryAudioPlaybackSpeedPrefType()
    settingsRepository.setAudioPlaybackSpeedType(type)
}
