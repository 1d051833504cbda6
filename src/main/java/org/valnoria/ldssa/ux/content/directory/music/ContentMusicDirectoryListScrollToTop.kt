/*
 * Jumps to the first item when a one-shot flag is set.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

private suspend fun scrollToTop(
    listState: LazyListState,
    scrollToTop: MutableState<Boolean>,
) {
    if (scrollToTop.value) {
        // Cleared first so the request is consumed only once.
        scrollToTop.value = false
        listState.scrollToItem(0, 0)
    }
}
