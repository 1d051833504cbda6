/*
 * Keeps the arguments of a library banner card so it can be called again with the same banner,
 * instant, modifier and click handler. Variant 0 calls CompactLibraryBannerCard and any other
 * value calls MediumLibraryBannerCard. Each call gets the stored flags with the lowest bit ORed
 * in.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.time.Instant
import kotlinx.coroutines.Job
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

/** Recomposition callback for the compact (variant 0) or medium library banner card. */
class BannerLibraryCardLambda(
    val banner: Banner,
    val instant: Instant,
    val modifier: Modifier,
    val onClick: (BannerClickInfo) -> Job,
    val flags: Int,
    val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * Any nonzero variant, not just 1, selects the medium card. The changed argument is never
     * used.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> CompactLibraryBannerCard(
                banner,
                instant,
                modifier,
                onClick,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
            )
            else -> MediumLibraryBannerCard(
                banner,
                instant,
                modifier,
                onClick,
                composer,
                AnchoredGroupPath.updateChangedFlags(flags or 1),
            )
        }
    }
}
