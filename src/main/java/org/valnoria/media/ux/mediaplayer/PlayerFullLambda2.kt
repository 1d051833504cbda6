/*
 * Stores a player's state, close callback and modifier, and when invoked with a Composer it calls
 * one of five layouts: compact or expanded, portrait or landscape. Every branch passes those three
 * values plus the stored changed flags with bit 0x1 set.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerFullLambda2(
    private val state: AnchoredMediaPlayerUiState,
    private val closeExpandedMediaPlayer: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    // variant picks which composable is restarted
    public override fun invoke(composer: Composer, force: Int) {
        // Variant 0 gives PlayerExpandedLandscape, and 4 or any value outside 0 to 3 gives
        // PlayerExpandedPortrait, so an unknown variant still calls a layout rather than failing.
        when (variant) {
            0 -> PlayerExpandedLandscape(state, closeExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(changed or 0x1))
            1 -> PlayerCompactPortraitChildScreen(state, closeExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(changed or 0x1))
            2 -> PlayerCompactLandscape(state, closeExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(changed or 0x1))
            3 -> PlayerCompactPortrait(state, closeExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(changed or 0x1))
            else -> PlayerExpandedPortrait(state, closeExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(changed or 0x1))
        }
    }
}
