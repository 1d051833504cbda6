/*
 * Keeps a filter text field's vertical offset in step with nested scrolling of the music directory
 * list, sliding the field up as the list scrolls up and back down as it scrolls down. The offset
 * lives in shared state that the caller reads to place the field, and the connection never
 * consumes any scroll.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

class ContentMusicDirectoryListNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
    private val filterText: MutableState<String>,
) : NestedScrollConnection {
    /**
     * Read once when the connection is built, so a size change made later is not seen until a new
     * connection is created.
     */
    private val filterTextFieldHeightPx = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only slide the filter field in and out while no filter text is entered
        if (filterText.value.isEmpty()) {
            // The offset stays between minus the height and zero. With a height of 120 and an
            // offset of -30, a y of -50 gives -80, while a y of -200 stops at -120.
            filterTextFieldOffsetHeightPx.floatValue =
                (filterTextFieldOffsetHeightPx.floatValue + available.y).coerceIn(
                    -filterTextFieldHeightPx,
                    0f
                )
        }

        // Returning zero leaves the whole delta to the list, so the list and the field move
        // together.
        return Offset.Zero
    }
}
