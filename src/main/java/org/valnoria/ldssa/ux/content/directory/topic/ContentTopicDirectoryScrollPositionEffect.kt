/*
 * Meant to run as an effect. When the list is at rest it saves the first visible item index and
 * its scroll offset into the UI state; while a scroll is in progress it clears focus instead.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import org.valnoria.ldssa.util.ScrollPosition

class ContentTopicDirectoryScrollPositionEffect(
    val listState: LazyListState,
    val uiState: ContentTopicDirectoryUiState,
    val focusManager: FocusManager,
) {
    suspend operator fun invoke() {
        if (!listState.isScrollInProgress)
            uiState.onScrollPositionChanged(ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
        else
            focusManager.clearFocus()
    }
}
