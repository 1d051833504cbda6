/*
 * Reports the list's resting position, meaning the first visible item index and its pixel offset,
 * once scrolling stops, and clears focus while it is still scrolling.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import org.valnoria.ldssa.util.ScrollPosition

private fun reportScrollPosition(
    listState: LazyListState,
    onScrollPositionChanged: (ScrollPosition) -> Unit,
    focusManager: FocusManager,
) {
    // The position is only reported while idle, so mid-scroll values never reach the callback.
    if (!listState.isScrollInProgress) {
        onScrollPositionChanged(
            ScrollPosition(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset
            )
        )
    } else {
        focusManager.clearFocus()
    }
}
