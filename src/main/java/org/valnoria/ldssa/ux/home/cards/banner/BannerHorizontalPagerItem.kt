/*
 * Renders one page of the banner pager. It looks up the banner for the page index, then picks one
 * of three card layouts from the window size, the wide setting and whether images are wanted. The
 * stored instant, spacing and click handler are passed down unchanged. Each branch opens its own
 * replace group and closes it before returning, so the composer keeps each layout's slots apart
 * when the chosen branch changes between recompositions.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.collections.getOrNull
import kotlin.time.Instant
import kotlinx.coroutines.Job
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo
import org.valnoria.mobile.ui.compose.WindowSize

/** Pager page content: picks the card layout for the banner at the given page. */
class BannerHorizontalPagerItem(
    val banners: List<Banner>,
    val withImage: Boolean,
    val windowSize: WindowSize,
    val isWide: Boolean,
    val now: Instant,
    val spacing: Dp,
    val onClick: (BannerClickInfo) -> Job,
) : Function4<PagerScopeImpl, Int, ComposerImpl, Int, Unit> {
    override fun invoke(pagerScope: PagerScopeImpl, page: Int, composer: ComposerImpl, changed: Int) {
        // A page index past the end of banners gives null, so that page emits nothing and opens no
        // group.
        val banner = banners.getOrNull(page)
        if (banner != null) {
            // Only compact windows that are not wide get the image card. For example, withImage
            // true, COMPACT and isWide false picks this branch, and a spacing of 200.dp gives a
            // 208.dp height.
            if (withImage && windowSize == WindowSize.COMPACT && !isWide) {
                // Each branch has a distinct group key and a matching end(false). Removing one or
                // sharing keys would unbalance the groups or let one layout reuse another's slot
                // state.
                composer.startReplaceGroup(-1110396222)
                MediumWideCardWithImage(
                    banner,
                    now,
                    Modifier.height(spacing + 8.dp),
                    3,
                    false,
                    null,
                    onClick,
                    composer,
                    3072,
                    48,
                )
                composer.end(false)
            } else if (windowSize == WindowSize.COMPACT && isWide) {
                composer.startReplaceGroup(-1109922511)
                LargeWideCard(
                    banner,
                    now,
                    null,
                    false,
                    spacing,
                    onClick,
                    composer,
                    0,
                    12,
                )
                composer.end(false)
            } else {
                // Non-compact windows reach this branch, and so do compact, non-wide windows
                // without images. Here spacing only sets the height, and the spacing position gets
                // null.
                composer.startReplaceGroup(-1109570971)
                LargeTallCard(
                    banner,
                    now,
                    Modifier.height(spacing + 8.dp),
                    false,
                    null,
                    onClick,
                    composer,
                    0,
                    24,
                )
                composer.end(false)
            }
        }
    }
}
