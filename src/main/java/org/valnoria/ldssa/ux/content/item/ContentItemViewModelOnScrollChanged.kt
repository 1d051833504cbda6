/*
 * Records each scroll position, hides the highlight popup while scrolling, and posts FAB
 * visibility when the view reaches or leaves the top.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CoroutineScope.onScrollChangedBody(
    viewModel: ContentItemViewModel,
    scrollY: Int,
) {
    // The stored position is read before it is overwritten, so each crossing of the top fires only
    // once.
    val oldAtTop = viewModel.lastScrollYPosition == 0
    val newAtTop = scrollY == 0
    viewModel.lastScrollYPosition = scrollY

    viewModel.selectedAnnotation?.let {
        viewModel.showHighlightPopupEvent.postValue(false)
        // Cancelling the old job restarts the 250 ms wait, which keeps the popup hidden during
        // steady scrolling.
        viewModel.postRedisplayHighlightPopupJob?.cancel()
        viewModel.postRedisplayHighlightPopupJob =
            launch(Dispatchers.Default) {
                delay(250) // Show the popup again only once scrolling pauses
                if (isActive) {
                    viewModel.showHighlightPopupEvent.postValue(true)
                }
            }
    }

    // For example, a move from 120 to 0 shows the FAB, and a move from 0 to 40 hides it.
    if (newAtTop && !oldAtTop) {
        viewModel.showFabEvent.postValue(true)
        viewModel.onScrollPositionAidChanged("SCROLL_TO_TOP")
    }
    if (oldAtTop && !newAtTop) {
        viewModel.showFabEvent.postValue(false)
    }
}
