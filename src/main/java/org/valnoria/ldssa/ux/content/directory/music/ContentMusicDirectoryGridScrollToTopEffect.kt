/*
 * Scrolls the grid to item 0 once when the flag is set, resetting the flag first so the next run
 * does not repeat the jump.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState

suspend fun ContentMusicDirectoryGridScrollToTopEffect(
    gridState: LazyGridState,
    scrollToTop: MutableState<Boolean>,
) {
    if (scrollToTop.value) {
        scrollToTop.value = false
        gridState.scrollToItem(0)
    }
}
