/*
 * Re-runs LibraryBannerCardBase_iHT_50w with the banner, instant, image id, width, aspect ratio
 * and click handler captured at creation.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

class BannerCardLambda15(
    @JvmField val `$banner`: Banner,
    @JvmField val `$instant`: Instant,
    @JvmField val `$imageId`: ImageAssetId,
    @JvmField val `$width`: Float,
    @JvmField val `$aspectRatio`: Float,
    @JvmField val `$onClick`: (BannerClickInfo) -> Unit,
    @JvmField val `$$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The incoming $changed is ignored; the captured flags are used with bit 0x1 set, which forces
     * the call to execute rather than skip.
     */
    override fun invoke(composer: Composer?, `$changed`: Int) {
        val impl = composer as ComposerImpl
        BannerCardKt.LibraryBannerCardBase_iHT_50w(
            `$banner`,
            `$instant`,
            `$imageId`,
            `$width`,
            `$aspectRatio`,
            `$onClick`,
            impl,
            AnchoredGroupPath.updateChangedFlags(`$$changed` or 0x1),
        )
    }
}
