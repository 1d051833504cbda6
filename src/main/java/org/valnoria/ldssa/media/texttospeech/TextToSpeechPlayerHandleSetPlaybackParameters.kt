/*
 * Scales the system default rate and pitch by the new playback parameters and applies them to the
 * speech engine. It then publishes the parameters in the player state, pausing around the change
 * when asked.
 */
package org.valnoria.ldssa.media.texttospeech

import androidx.media3.common.PlaybackParameters

internal suspend fun TextToSpeechPlayer.applyPlaybackParameters(
    pausedForEvent: Boolean,
    playbackParameters: PlaybackParameters,
) {
    if (pausedForEvent) {
        handleSetPlayWhenReady(false)
    }

    val newRateInt = safeTtsSetting("tts_default_rate")
    val newPitchInt = safeTtsSetting("tts_default_pitch")
    // Dividing by 100 treats 100 as normal: a setting of 150 with speed 2.0 gives a rate of 3.0.
    textToSpeech.setSpeechRate(newRateInt / 100f * playbackParameters.speed)
    textToSpeech.setPitch(newPitchInt / 100f * playbackParameters.pitch)

    currentState.buildUpon()
        .setPlaybackParameters(playbackParameters)
        .build()
        .also {
            postPlayerState(it)
        }

    if (pausedForEvent) {
        handleSetPlayWhenReady(true)
    }
}
