/*
 * Holds a full player's state, open callback and modifier so that, when invoked with a Composer,
 * it calls either PlayerFullCompact or PlayerFullExpanded again with them.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerFullLambda0(
    private val state: AnchoredMediaPlayerUiState,
    private val openExpandedMediaPlayer: () -> Unit,
    private val modifier: Modifier,
    changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    // variant picks which composable is restarted
    public override fun invoke(composer: Composer, force: Int) {
        // Only variant 0 selects PlayerFullCompact, and any other value, such as 1 or 5, selects
        // PlayerFullExpanded. The changed constructor argument is not stored, so both calls build
        // their flags from 0x1 alone.
        when (variant) {
            0 -> PlayerFullCompact(state, openExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(0x1))
            else -> PlayerFullExpanded(state, openExpandedMediaPlayer, modifier, composer,
                    updateChangedFlags(0x1))
        }
    }
}
