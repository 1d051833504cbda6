/*
 * Jumps the pager one page past currentPage, without animation.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextBannerPage(pagerState: PagerState) {
    val nextPage = pagerState.currentPage + 1
    pagerState.scrollToPage(nextPage)
}
