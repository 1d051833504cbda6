/*
 * Toggles playback of a help tip video and reports the new playing state to the caller, restarting
 * from the beginning once the video has ended.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayPauseAction(
    private val position: Int,
    private val player: ExoPlayer,
    private val onPlayingChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Once playback has ended, start again from the beginning
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
            player.playWhenReady = true
        } else {
            // Pausing and resuming both go through playWhenReady, and the callback receives false
            // or true to match.
            if (player.isPlaying) {
                player.playWhenReady = false
                onPlayingChanged(false)
            } else if (!player.isPlaying) {
                player.playWhenReady = true
                onPlayingChanged(true)
            }
        }
    }
}
