/*
 * Makes a one-shot jump to the list top when the flag is set. The flag is cleared before the
 * suspending scroll, so each request runs once.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ContentTopicDirectoryScrollToTopEffect(
    val listState: LazyListState,
    val scrollToTop: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (scrollToTop.value) {
            scrollToTop.value = false
            listState.scrollToItem(0, 0)
        }
    }
}
