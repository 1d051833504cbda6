/*
 * Animates the pager one page forward from its current page.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
