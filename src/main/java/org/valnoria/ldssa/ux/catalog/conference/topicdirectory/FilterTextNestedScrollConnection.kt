/*
 * Moves an overlaid filter text field up and down in step with a scrolling list, through the
 * Compose nested-scroll hooks. Before each scroll it shifts a shared offset state while the filter
 * text is empty. It always reports zero consumption, so the list still scrolls by the full amount.
 * The fling hooks only hand off to the default behaviour.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class FilterTextNestedScrollConnection(
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
    private val filterText: State<String>,
    private val filterTextFieldHeightPx: Float,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (filterText.value.isEmpty()) {
            // The offset stays between minus the field height and zero: with a height of 120,
            // offset 0 and y of -30, it becomes -30, and further upward drags stop at -120.
            filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + available.y).coerceIn(-filterTextFieldHeightPx, 0f)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }
}
