/*
 * Provides two ways to free a tip's ExoPlayer: a disposable effect that releases it when the
 * effect leaves the composition, and a view callback that stops the player and then releases it.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerDisposeEffect(
    private val player: ExoPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { player.release() }
}

class PlayerLifecycleCallback(
    private val player: ExoPlayer,
) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        player.stop()
        player.release()
    }
}
