/*
 * Keeps the arguments of MediumWideCardWithImage so it can be called again with the same banner,
 * instant, modifier, image count, flag, spacing and click handler. The stored flags are passed
 * with bit 0 set, and extraFlags is passed unchanged.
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

/** Recomposition callback for the medium wide card with image. */
class BannerMediumWideCardLambda(
    val imageCount: Int,
    val flags: Int,
    val extraFlags: Int,
    val modifier: Modifier,
    val spacing: Dp,
    val onClick: (BannerClickInfo) -> Job,
    val instant: Instant,
    val banner: Banner,
    val flag: Boolean,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The changed argument is ignored. For example, flags 2 is passed on as 3.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        MediumWideCardWithImage(
            banner,
            instant,
            modifier,
            imageCount,
            flag,
            spacing,
            onClick,
            composer,
            AnchoredGroupPath.updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
