/*
 * Tracks the scroll offset, hides the highlight popup while an annotation is selected and
 * debounces its return, and clears the top visible paragraph aid on reaching the top.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun ContentItemWebViewModel.onScrollChanged(scope: CoroutineScope, scrollY: Int) {
    val currentScrollPosition = currentScrollPositionFlow.value.toInt()
    // Both -1 and 0 count as at top, so a scroll from either to 0 sends no clear.
    val wasScrollAtTop = (currentScrollPosition == -1 || currentScrollPosition == 0)
    val isScrollAtTop = scrollY == 0
    currentScrollPositionFlow.value = scrollY

    if (selectedAnnotationDataFlow.value != null) {
        highlightPopupVisibleFlow.value = highlightPopupVisibleFlow.value.copy(visible = false)
        // Delay redisplaying the popup with coroutine, cancelling the previous job if it exists (debounce behavior)
        postRedisplayHighlightPopupJob?.cancel()
        postRedisplayHighlightPopupJob = scope.launch(ioDispatcher) {
            redisplayHighlightPopupAfterDelay(this)
        }
    }

    if (isScrollAtTop && !wasScrollAtTop) {
        onTopVisiblePositionAidChanged(paragraphAid = null)
    }
}
