/*
 * Moves the filter text field out with scrolling: before each nested scroll, while no filter is
 * typed, the vertical delta shifts a shared offset clamped to [-field height, 0]. No scroll is
 * consumed.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

internal class TagsScreenNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterText: State<String>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
) : NestedScrollConnection {

    /**
     * Read once at construction; a later size change is not seen unless the connection is rebuilt.
     */
    private val filterTextFieldHeightPx = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // Slide the filter field out of view while scrolling, only when no filter is entered
        if (filterText.value.isEmpty()) {
            val delta = available.y
            val newOffset = filterTextFieldOffsetHeightPx.floatValue + delta
            // With height 120 and offset -100, a delta of -50 gives -150, clamped to -120; a delta
            // of +200 clamps to 0.
            filterTextFieldOffsetHeightPx.floatValue = newOffset.coerceIn(-filterTextFieldHeightPx, 0f)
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
