/*
 * Turns grid scroll changes into ScrollPosition callbacks. Each function builds a ScrollPosition
 * inside snapshotFlow, so the block runs again whenever the first visible index or offset changes,
 * and each value goes to updateScrollPosition. Collection never completes, so each call suspends
 * until its coroutine is cancelled.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldssa.util.ScrollPosition

suspend fun collectGridScrollPosition(
    gridState: LazyGridState,
    updateScrollPosition: ((ScrollPosition) -> Unit)?,
) {
    snapshotFlow {
        ScrollPosition(
            gridState.firstVisibleItemIndex,
            gridState.firstVisibleItemScrollOffset,
        )
    }.collect(ScrollPositionCollector(updateScrollPosition))
}

suspend fun collectGridScrollPositionAlt(
    gridState: LazyGridState,
    updateScrollPosition: ((ScrollPosition) -> Unit)?,
) {
    snapshotFlow {
        ScrollPosition(
            gridState.firstVisibleItemIndex,
            gridState.firstVisibleItemScrollOffset,
        )
    }.collect(ScrollPositionCollector(updateScrollPosition))
}

/**
 * Uses the same source, but collectLatest cancels any still-running handling of an earlier
 * position once a newer one arrives. A null callback drops every value.
 */
suspend fun collectGridScrollPositionLatest(
    gridState: LazyGridState,
    updateScrollPosition: ((ScrollPosition) -> Unit)?,
) {
    snapshotFlow {
        ScrollPosition(
            gridState.firstVisibleItemIndex,
            gridState.firstVisibleItemScrollOffset,
        )
    }.collectLatest { position ->
        updateScrollPosition?.invoke(position)
    }
}
