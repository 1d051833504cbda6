/*
 * Jumps the list to a requested item index when a one-shot request flag is set.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private suspend fun scrollToSection(
    listState: LazyListState,
    scrollSection: State<Int?>,
    scrollToSection: MutableState<Boolean>,
) {
    val section = scrollSection.value
    if (section != null && scrollToSection.value) {
        // The flag is cleared before the suspending scroll, so a repeat call does not scroll a
        // second time.
        scrollToSection.value = false
        listState.scrollToItem(section, 0)
    }
}
