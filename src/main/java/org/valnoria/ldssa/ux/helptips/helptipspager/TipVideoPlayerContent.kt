/*
 * Picks the landscape or portrait video player layout for a tip from the orientation flag given at
 * construction, passing along the player, its position, the playing-state callback and the
 * context.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.media3.exoplayer.ExoPlayer

class TipVideoPlayerContent(
    private val position: Int,
    private val player: ExoPlayer,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val context: Context,
    private val isLandscape: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (isLandscape) {
            TipVideoPlayerLandscape(position, player, onPlayingChanged, context)
        } else {
            TipVideoPlayerPortrait(position, player, onPlayingChanged, context)
        }
    }
}
