/*
 * Picks a single or side-by-side PDF layout from the box size, reports the resulting pager page
 * count, draws one or two pages, and overlays taps that scroll the shared pagerState through
 * coroutineScope.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.times
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.Path

class BoxWithConstraintsPage(private val pageCount: Int, private val onPageCount: ((Int) -> Unit)?, private val page: Int, private val path: Path, private val enabled: Boolean, private val pagerState: PagerState, private val coroutineScope: CoroutineScope) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val width = boxWithConstraintsScope.maxWidth
        val height = boxWithConstraintsScope.maxHeight

        // Width of one page shown at the available height
        val maxHeightWidth = 0.77272725f * height
        // With a height of 880dp one page is 680dp wide, so two pages show once the width reaches
        // 1428dp.
        val isDoublePage = remember(width, maxHeightWidth) {
            width >= maxHeightWidth * 2.1f
        }

        // Rounds up, so 7 PDF pages give 4 spreads.
        val toPageCount = if (isDoublePage) (pageCount + 1) / 2 else pageCount
        onPageCount?.invoke(toPageCount)

        // In double mode, pager page 3 maps to left PDF page 6.
        val toPage = (page % toPageCount).let { if (isDoublePage) it * 2 else it }

        // The last spread of an odd count, such as page 6 of 7, shows alone.
        if (isDoublePage && toPage + 1 < pageCount) {
            TwoPdfsPerPage(
                null,
                path = path,
                height = height,
                enabled = enabled,
                leftPageIndex = toPage,
                rightPageIndex = toPage + 1
            )
        } else {
            PdfPageLocal(path = path, height = height, pageIndex = toPage, enabled = enabled)
        }

        val isCentered = pagerState.currentPage == page
        // Each tap steps one page from the pager's current page rather than from this item's own
        // index.
        ClickHandlingOverlay(
            null,
            onPrev = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
            onNext = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
            isCentered = isCentered,
        )
    }
}
