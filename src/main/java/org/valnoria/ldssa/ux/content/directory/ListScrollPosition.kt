/*
 * Works like the grid collectors but reads a LazyListState. Both functions pass a ScrollPosition
 * built from the first visible index and offset through ScrollPositionCollector, and both suspend
 * until cancelled.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import org.valnoria.ldssa.util.ScrollPosition

suspend fun collectListScrollPosition(
    listState: LazyListState,
    updateScrollPosition: ((ScrollPosition) -> Unit)?,
) {
    snapshotFlow {
        ScrollPosition(
            listState.firstVisibleItemIndex,
            listState.firstVisibleItemScrollOffset,
        )
    }.collect(ScrollPositionCollector(updateScrollPosition))
}

suspend fun collectListScrollPositionAlt(
    listState: LazyListState,
    updateScrollPosition: ((ScrollPosition) -> Unit)?,
) {
    snapshotFlow {
        ScrollPosition(
            listState.firstVisibleItemIndex,
            listState.firstVisibleItemScrollOffset,
        )
    }.collect(ScrollPositionCollector(updateScrollPosition))
}
