/*
 * Waits 250 ms, then shows the highlight popup again only if the given scope is still active.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun ContentItemWebViewModel.redisplayHighlightPopupAfterDelay(scope: CoroutineScope) {
    delay(250)
    if (scope.isActive) {
        highlightPopupVisibleFlow.value = highlightPopupVisibleFlow.value.copy(visible = true)
    }
}
