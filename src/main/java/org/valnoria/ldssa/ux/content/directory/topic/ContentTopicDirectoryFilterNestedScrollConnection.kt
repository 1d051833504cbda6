/*
 * Slides the filter text field out of view as content scrolls by adding each pre-scroll vertical
 * delta to a shared offset state that layout code can read. Nothing is ever consumed because both
 * callbacks return Offset.Zero, so the list still gets the full scroll.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize
import kotlin.ranges.coerceIn

class ContentTopicDirectoryFilterNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
    private val filterText: State<String>,
) : NestedScrollConnection {

    /**
     * Read once when the connection is built, so the clamp range uses the field height at that
     * moment.
     */
    private val filterTextFieldHeightPx = filterTextFieldSize.value.height.toFloat()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Slide the filter field out of view while scrolling, unless a filter is entered
        if (filterText.value.isEmpty()) {
            val delta = available.y
            // The offset stays within [-height, 0]. With height 120 and offset -100, a delta of
            // -50 gives -150, which is clamped to -120 (fully hidden). Positive deltas move it
            // back toward 0.
            filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + delta).coerceIn(-filterTextFieldHeightPx, 0f)
        }

        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
