/*
 * Scrolls the pager, with animation, to a page read from state.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

suspend fun animateToTipPagerPosition(pagerState: PagerState, tipPagerPosition: State<Number>) {
    // toInt truncates, so 2.9 gives page 2.
    val page = tipPagerPosition.value.toInt()
    pagerState.animateScrollToPage(page)
}
