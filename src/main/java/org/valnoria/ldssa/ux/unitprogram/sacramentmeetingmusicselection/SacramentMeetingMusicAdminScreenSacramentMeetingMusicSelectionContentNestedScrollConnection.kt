/*
 * Nested scroll hook that moves the filter text field with the list. Before each scroll it shifts
 * the shared offset state by the vertical delta, and it never consumes any scroll itself.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

class SacramentMeetingMusicAdminScreenSacramentMeetingMusicSelectionContentNestedScrollConnection(
    filterTextFieldSize: MutableState<IntSize>,
    filterText: MutableState<String>,
    val filterTextFieldOffsetHeightPx: MutableFloatState,
) : NestedScrollConnection {
    val filterText: State<String> = filterText
    /**
     * Read once at construction, so a later size change is not seen by this connection.
     */
    val filterTextFieldHeightPx: Float = filterTextFieldSize.value.height.toFloat()

    // Slides the filter text field out of view while scrolling, as long as no filter is entered
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (filterText.value.length == 0) {
            val delta = available.y
            val offsetHeightState = filterTextFieldOffsetHeightPx
            // Clamped to [-height, 0]: with height 120, offset 0 and delta -50 it becomes -50, a
            // further -100 stops at -120, and +200 returns it to 0.
            offsetHeightState.floatValue = (offsetHeightState.floatValue + delta).coerceIn(-filterTextFieldHeightPx, 0.0f)
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }
}
