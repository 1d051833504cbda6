/*
 * Animates a pager by a fixed offset from its current page, launched in the given scope; from page
 * 2, a delta of -1 scrolls to page 1.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollAction(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val scrollDelta: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.animateScrollToPage(state.currentPage + scrollDelta) }
    }
}
