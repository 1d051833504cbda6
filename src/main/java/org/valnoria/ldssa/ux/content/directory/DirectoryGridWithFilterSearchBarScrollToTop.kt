/*
 * Jumps the grid to its first item once per request; the flag is cleared before the suspending
 * scroll, so one request is acted on only once.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

class DirectoryGridWithFilterSearchBarScrollToTop(
    private val gridState: LazyGridState,
    private val scrollToTop: MutableState<Boolean>,
) {
    suspend fun run() {
        if (!scrollToTop.value) return
        scrollToTop.value = false
        gridState.scrollToItem(0)
    }
}
