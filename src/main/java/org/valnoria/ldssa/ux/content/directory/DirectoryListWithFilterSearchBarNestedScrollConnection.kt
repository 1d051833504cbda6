/*
 * Slides a filter text field out of view as the list scrolls by adding each pre-scroll vertical
 * delta to a shared offset kept between minus the field's height and zero, and returns no
 * consumption so the list keeps the whole delta.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

class DirectoryListWithFilterSearchBarNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterText: State<String?>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
) : NestedScrollConnection {
    /**
     * Read once at construction, so a later resize of the field does not change the clamp range.
     */
    private val filterTextFieldHeightPx: Float = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val filterTextNullOrEmpty = filterText.value.isNullOrEmpty()
        val delta = available.y
        // Slide the filter field out of view only while no filter text is entered
        if (filterTextNullOrEmpty) {
            // With height 80 and offset 0, a delta of -30 gives -30; a further -70 gives -100,
            // clamped to -80.
            filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + delta)
                .coerceIn(-filterTextFieldHeightPx, 0f)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
