/*
 * Moves a Compose pager one page forward or back, either jumping with scrollToPage or animating
 * with animateScrollToPage. Clamped variants hold the target at the first or last page, unclamped
 * ones pass the neighbouring index straight through, and animated ones skip the call at an edge.
 */
package org.valnoria.seescore

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState

@ExperimentalFoundationApi
suspend fun PagerState.scrollToNextPageClamped() {
    val current = currentPage
    val next = current + 1
    val last = pageCount - 1
    // With 5 pages on page 4, next is 5, which is above last (4), so the target stays 4.
    val target = if (next > last) last else next
    scrollToPage(target)
}
@ExperimentalFoundationApi
suspend fun PagerState.scrollToPreviousPageClamped() {
    val current = currentPage
    val previous = current - 1
    val first = 0
    // On page 0, previous is -1, so the target falls back to 0.
    val target = if (previous >= 0) previous else first
    scrollToPage(target)
}
@ExperimentalFoundationApi
suspend fun PagerState.scrollToNextPageUnclamped() {
    val current = currentPage
    val next = current + 1
    scrollToPage(next)
}
@ExperimentalFoundationApi
suspend fun PagerState.scrollToPreviousPageUnclamped() {
    val current = currentPage
    val previous = current - 1
    scrollToPage(previous)
}

@ExperimentalFoundationApi
suspend fun PagerState.animatePreviousPage() {
    if (currentPage - 1 >= 0) {
        animateScrollToPage(currentPage -1)
    }
}

@ExperimentalFoundationApi
suspend fun PagerState.animateNextPage() {
    // On page 4 of 5, page 5 fails this check and nothing scrolls.
    if (currentPage + 1 < pageCount) {
        animateScrollToPage(currentPage + 1)
    }
}
// Runs an empty scroll at default priority, which interrupts any scroll in progress.
@ExperimentalFoundationApi
suspend fun PagerState.scrollWithDefaultPriority() {
    scroll(
        block = {
        },
        scrollPriority = MutatePriority.Default
    )
}
