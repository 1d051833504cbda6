/*
 * Suspend helpers that scroll a LazyListState to index 0 or 1, or one item after or before the
 * first visible item; animated steps catch IllegalArgumentException, while instant steps let it
 * reach the caller.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToFirstItem(listState: LazyListState) {
    listState.scrollToItem(0)
}

internal suspend fun scrollToSecondItem(listState: LazyListState) {
    listState.scrollToItem(1)
}

internal suspend fun animateScrollToNextItem(listState: LazyListState) {
    try {
        val index = listState.firstVisibleItemIndex + 1
        listState.animateScrollToItem(index)
    } catch (t: IllegalArgumentException) {
        // Ignore
    }
}

internal suspend fun animateScrollToPreviousItem(listState: LazyListState) {
    try {
        // From the top, index 0 gives -1; an IllegalArgumentException from the scroll is
        // swallowed, so the list does not move.
        val index = listState.firstVisibleItemIndex - 1
        listState.animateScrollToItem(index)
    } catch (t: IllegalArgumentException) {
        // Ignore
    }
}

internal suspend fun scrollToNextItem(listState: LazyListState) {
    val index = listState.firstVisibleItemIndex + 1
    listState.scrollToItem(index)
}

internal suspend fun scrollToPreviousItem(listState: LazyListState) {
    val index = listState.firstVisibleItemIndex - 1
    listState.scrollToItem(index)
}
