/*
 * Builds click handlers that launch an animated scroll to the previous or next page in the given
 * coroutine scope.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun previousPageAction(scope: CoroutineScope, pagerState: PagerState): () -> Unit = {
    scope.launch { scrollToPreviousPage(pagerState) }
}

fun nextPageAction(scope: CoroutineScope, pagerState: PagerState): () -> Unit = {
    scope.launch { scrollToNextPage(pagerState) }
}
