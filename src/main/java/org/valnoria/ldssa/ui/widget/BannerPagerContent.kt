package org.valnoria.ldssa.ui.widget

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import `j$`.time.OffsetDateTime
import kotlin.UnsignedKt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.util.BannerUtil

// Restart lambda for BannerPager; classId picks the merged lambda, both of which recompose the pager
class BannerPagerContent(
    val locale: String,
    val bannersFlow: StateFlow<List<BannerUtil.Banner>>,
    val bannerCountdownNowDateFlow: StateFlow<OffsetDateTime>,
    val onClicked: (BannerUtil.BannerClickedInfo) -> Unit,
    val changed: Int,
    val `$classId`: Int,
) : Function2<ComposerImpl?, Int, Unit> {

    override operator fun invoke(`$composer`: ComposerImpl?, `$changed`: Int) {
        when (`$classId`) {
            0 -> {
                UnsignedKt.BannerPager_S_x7MmA(
                    locale,
                    bannersFlow,
                    bannerCountdownNowDateFlow,
                    onClicked,
                    `$composer`,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }
            else -> {
                UnsignedKt.BannerPager_S_x7MmA(
                    locale,
                    bannersFlow,
                    bannerCountdownNowDateFlow,
                    onClicked,
                    `$composer`,
                    AnchoredGroupPath.updateChangedFlags(changed or 1),
                )
            }
        }
    }
}
