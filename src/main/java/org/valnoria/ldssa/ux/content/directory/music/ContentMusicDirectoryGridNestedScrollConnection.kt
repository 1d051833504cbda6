/*
 * Slides the filter text field out of view as the grid scrolls. On each pre-scroll while the
 * filter is empty, it moves a shared offset, keeping it between minus the field's height and zero.
 * It never consumes any scroll, so the grid still moves by the full amount.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

internal class ContentMusicDirectoryGridNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
    private val filterText: State<String>,
) : NestedScrollConnection {
    /**
     * The height is read once, at construction; a later size change only applies to a new
     * instance.
     */
    private val filterTextFieldHeightPx = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (filterText.value.isEmpty()) {
            val delta = available.y
            // Example: with a height of 120 and an offset of -100, a delta of -50 gives -150,
            // which is clamped to -120. A delta of +30 then gives -90.
            filterTextFieldOffsetHeightPx.let { it.floatValue = (it.floatValue + delta).coerceIn(-filterTextFieldHeightPx, 0f) }
        }
        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return Offset.Zero
    }
}
