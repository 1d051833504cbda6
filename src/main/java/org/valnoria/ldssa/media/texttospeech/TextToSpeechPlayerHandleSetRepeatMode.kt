/*
 * Publishes a copy of the current player state that carries the new repeat mode and the player's
 * present playback state.
 */
package org.valnoria.ldssa.media.texttospeech

internal suspend fun TextToSpeechPlayer.applyRepeatMode(repeatMode: Int) {
    currentState.buildUpon()
        .setPlaybackState(playbackState)
        .setRepeatMode(repeatMode)
        .build()
        .also {
            postPlayerState(it)
        }
}
