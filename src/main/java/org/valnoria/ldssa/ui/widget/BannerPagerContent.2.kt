/*
 * Shows the banner list in a horizontal pager and composes one Banner per page. Each page looks up
 * its banner in the banners state and skips the page when none exists at that index. Otherwise it
 * passes the page index as carouselPosition, along with the current countdown date. The page count
 * comes from pagerState and not from the list, which is why the index lookup has to tolerate gaps.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import java.time.OffsetDateTime
import org.valnoria.ldssa.util.BannerUtil

internal class BannerPagerContent(
    private val pagerState: PagerState,
    private val locale: String,
    private val onClicked: (BannerUtil.Banner) -> Unit,
    private val onAccessibilityNextAction: () -> Unit,
    private val onAccessibilityPreviousAction: () -> Unit,
    private val banners: State<List<BannerUtil.Banner>>,
    private val bannerCountdownNowDate: State<OffsetDateTime?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
        ) { page ->
            banners.value.getOrNull(page).let { carouselBanner ->
                carouselBanner ?: return@let //Null value when carousel list is empty
                // The state is read inside the page content, so a new countdown date recomposes
                // the pages that read it.
                val bannerCountdownNowDate = bannerCountdownNowDate.value
                Banner(
                    locale = locale,
                    banner = carouselBanner,
                    carouselPosition = page,
                    onClicked = onClicked,
                    onAccessibilityNextAction = onAccessibilityNextAction,
                    onAccessibilityPreviousAction = onAccessibilityPreviousAction,
                    nowDate = bannerCountdownNowDate,
                )
            }
        }
    }
}
