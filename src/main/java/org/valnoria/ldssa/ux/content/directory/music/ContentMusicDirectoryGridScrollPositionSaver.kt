/*
 * Saves the grid's first visible item and its pixel offset only once the grid is idle; while it is
 * still scrolling, it clears focus instead.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusManager
import org.valnoria.ldssa.util.ScrollPosition

suspend fun ContentMusicDirectoryGridScrollPositionSaver(
    gridState: LazyGridState,
    onScrollPositionChanged: (ScrollPosition) -> Unit,
    focusManager: FocusManager,
) {
    // Checking for idle avoids reporting every intermediate position during a fling.
    if (!gridState.isScrollInProgress) {
        val position = ScrollPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        onScrollPositionChanged(position)
    } else {
        focusManager.clearFocus()
    }
}
