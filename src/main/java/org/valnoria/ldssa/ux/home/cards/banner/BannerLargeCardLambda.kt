/*
 * Keeps the arguments of a large banner card so the card can be called again with the same values.
 * Variant 0 calls LargeWideCard and any other value calls LargeTallCard. Both get the same banner,
 * instant, modifier, flag, spacing and click handler, plus the stored flags with bit 0 set and
 * extraFlags passed as is.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.time.Instant
import kotlinx.coroutines.Job
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

/** Recomposition callback for the large wide card (variant 0) or large tall card. */
class BannerLargeCardLambda(
    val flags: Int,
    val extraFlags: Int,
    val variant: Int,
    val modifier: Modifier,
    val spacing: Dp,
    val onClick: (BannerClickInfo) -> Job,
    val instant: Instant,
    val banner: Banner,
    val flag: Boolean,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The changed argument is not read. Only flags has its lowest bit forced, so flags 0 is passed
     * as 1, while extraFlags is passed unchanged.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> LargeWideCard(
                banner,
                instant,
                modifier,
                flag,
                spacing,
                onClick,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
                extraFlags,
            )
            else -> LargeTallCard(
                banner,
                instant,
                modifier,
                flag,
                spacing,
                onClick,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
                extraFlags,
            )
        }
    }
}
