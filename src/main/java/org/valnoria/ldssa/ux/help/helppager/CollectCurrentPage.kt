/*
 * Passes the pager's target page to the callback once at the start and again on each change, until
 * the coroutine is cancelled.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun collectCurrentPage(pagerState: PagerState, onCurrentPageChanged: (page: Int) -> Unit) {
    snapshotFlow { pagerState.targetPage }.collect { onCurrentPageChanged(it) }
}
