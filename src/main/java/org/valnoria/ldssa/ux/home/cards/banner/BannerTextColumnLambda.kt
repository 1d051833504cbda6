/*
 * Keeps the arguments of BannerTextColumn so it can be called again with the same banner, UI data,
 * modifier and image count. It passes the stored flags with bit 0 set and extraFlags unchanged.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.banner.Banner

/** Recomposition callback for the banner text column. */
class BannerTextColumnLambda(
    val banner: Banner,
    val uiData: UiDataForBanner,
    val modifier: Modifier,
    val imageCount: Int,
    val flags: Int,
    val extraFlags: Int,
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The changed argument is not read, so only the stored flags reach BannerTextColumn.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        BannerTextColumn(
            banner,
            uiData,
            modifier,
            imageCount,
            composer,
            AnchoredGroupPath.updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
