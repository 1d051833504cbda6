/*
 * Jumps the grid to the requested section index at most once per armed flag. Later runs do nothing
 * until something sets the flag to true again.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun ContentMusicDirectoryGridScrollToSectionEffect(
    gridState: LazyGridState,
    scrollSection: State<Int?>,
    scrollToSection: MutableState<Boolean>,
) {
    scrollSection.value?.let { section ->
        if (scrollToSection.value) {
            // The flag is cleared before the suspending scroll, so a re-run during that scroll
            // does not jump a second time.
            scrollToSection.value = false
            gridState.scrollToItem(section)
        }
    }
}
