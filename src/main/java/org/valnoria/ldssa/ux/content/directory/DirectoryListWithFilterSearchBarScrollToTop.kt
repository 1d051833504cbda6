package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class DirectoryListWithFilterSearchBarScrollToTop(
    private val listState: LazyListState,
    private val scrollToTop: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!scrollToTop.value) return
        // Clearing first means a cancelled scroll is not retried.
        scrollToTop.value = false
        listState.scrollToItem(0)
    }
}

// Animated variant: the flag is only cleared once the animation has finished
class DirectoryListWithFilterSearchBarAnimateScrollToTop(
    private val listState: LazyListState,
    private val scrollToTop: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!scrollToTop.value) return
        // If the animation is cancelled, the flag stays set and the next run starts it again.
        listState.animateScrollToItem(0)
        scrollToTop.value = false
    }
}

// Scrolls to the item index held in the given state
class RelatedContentDirectoryListWithFilterSearchBarScrollToTop(
    private val listState: LazyListState,
    private val scrollPosition: MutableState<Int>,
) {
    suspend fun run() {
        // There is no flag here, so every call scrolls.
        listState.scrollToItem(scrollPosition.value)
    }
}
