/*
 * Keeps one banner card's arguments so that card can be called again with the same values. Variant
 * 0 calls CompactCard and any other value calls MediumCard, each with the stored flags.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.mobile.ui.compose.WindowSize

/** Recomposition callback for the compact (variant 0) or medium card. */
class BannerCardSizedCardLambda(
    val state: BannerCardUiState,
    val size: WindowSize,
    val withImage: Boolean,
    val flags: Int,
    val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The changed argument is ignored. Both branches pass the stored flags with the lowest bit
     * ORed in, so flags 6 becomes 7 on every re-invocation.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> CompactCard(
                state,
                size,
                withImage,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
            )
            else -> MediumCard(
                state,
                size,
                withImage,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
            )
        }
    }
}
