/*
 * Hides a filter text field as the grid scrolls by adding each pre-scroll vertical delta to a
 * shared offset, clamped from minus the field's height up to zero, while consuming nothing so the
 * grid still scrolls by the full amount.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

class DirectoryGridWithFilterSearchBarNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterText: State<String?>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
) : NestedScrollConnection {
    private val filterTextFieldHeightPx: Float = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val filterTextNullOrEmpty = filterText.value.isNullOrEmpty()
        val delta = available.y
        // Slide the filter field out of view only while no filter text is entered
        if (filterTextNullOrEmpty) {
            // With height 120 and offset -30, a delta of -100 gives -130, clamped to -120; a delta
            // of +50 gives 20, clamped to 0.
            filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + delta)
                .coerceIn(-filterTextFieldHeightPx, 0f)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
