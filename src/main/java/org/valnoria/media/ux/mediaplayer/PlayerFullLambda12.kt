/*
 * When invoked with a Composer, it calls one of five player composables again with the same stored
 * state, modifier and changed flags. Only the variant decides which one runs.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerFullLambda12(
    private val state: AnchoredMediaPlayerUiState,
    private val modifier: Modifier,
    private val changed: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    // variant picks which composable is restarted
    public override fun invoke(composer: Composer, force: Int) {
        // Variants 0 to 3 each name a fixed composable, and 4 or any other unmatched value reaches
        // PlayerControlProgress.
        when (variant) {
            // OR-ing in 0x1 sets the lowest changed bit, so the call re-runs instead of being
            // skipped, while the stored bits carry over.
            0 -> PlayingNextCompactPortraitChildScreen(state, modifier, composer,
                    updateChangedFlags(changed or 0x1))
            1 -> PlayerFullBottomSheet(state, modifier, composer, updateChangedFlags(changed or 0x1))
            2 -> PlayerControlLowerButtons(state, modifier, composer, updateChangedFlags(changed or 0x1))
            3 -> PlayerControlUpperButtons(state, modifier, composer, updateChangedFlags(changed or 0x1))
            else -> PlayerControlProgress(state, modifier, composer, updateChangedFlags(changed or 0x1))
        }
    }
}
