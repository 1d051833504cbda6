/*
 * Animates the pager one page back from its current page.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
