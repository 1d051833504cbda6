/*
 * Two actions that each write a fixed continuous-play flag to a device preference when invoked:
 * one for general audio and one for music audio.
 */
package org.valnoria.ldssa.ux.main

internal class SetAudioContinuousPlayAction(private val model: MainViewModel, private val continuousPlay: Boolean) {
    suspend operator fun invoke() {
        model.settingsRepository.devicePreferenceDataSource.audioContinuousPlayPref.setValue(continuousPlay)
    }
}

internal class SetAudioMusicContinuousPlayAction(private val model: MainViewModel, private val continuousPlay: Boolean) {
    suspend operator fun invoke() {
        model.settingsRepository.devicePreferenceDataSource.audioMusicContinuousPlayPref.setValue(continuousPlay)
    }
}
