/*
 * Jumps a pager back one page instantly, without animation.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    // Suspends until the jump finishes.
    pagerState.scrollToPage(pagerState.currentPage - 1)
}
