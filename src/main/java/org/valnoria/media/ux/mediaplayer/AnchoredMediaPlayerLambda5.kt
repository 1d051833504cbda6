/*
 * Recomposes the anchored media player with the captured state, size, enabled flag and action
 * callback, passing change flags derived from a fixed value.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

class AnchoredMediaPlayerLambda5(
    val uiState: AnchoredMediaPlayerUiState,
    val sizeDp: Float,
    val enabled: Boolean,
    val onAction: Function1<Any, Unit>,
    changed: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as ComposerImpl
        val changedFlags = AnchoredGroupPath.updateChangedFlags(9)
        PlayerFullKt.AnchoredMediaPlayer_DzVHIIc(uiState, sizeDp, enabled, onAction, composer, changedFlags)
    }
}
