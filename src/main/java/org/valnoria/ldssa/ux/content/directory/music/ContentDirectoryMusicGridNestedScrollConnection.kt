/*
 * Lets scrolling in the music grid slide the filter text field up out of view and back down.
 * Before a child scroll is applied, onPreScroll adds the scroll's vertical amount to
 * filterTextFieldOffsetHeightPx and keeps the result between minus the field's height and 0, but
 * only while the filter text is empty. Both scroll hooks return Offset.Zero and consume nothing,
 * so the grid still scrolls by the full amount.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity

internal class ContentDirectoryMusicGridNestedScrollConnection(
    filterTextFieldSizePx: MutableState<IntSize>,
    private val filterText: State<String>,
    private val filterTextFieldOffsetHeightPx: MutableFloatState,
) : NestedScrollConnection {
    /**
     * Read once when the connection is built, and used as the lower bound of the offset.
     */
    private val filterTextFieldHeightPx = filterTextFieldSizePx.value.height.toFloat()

    override suspend fun onPostFling(consumed: Velocity, available: Velocity) = super.onPostFling(consumed, available)
    override suspend fun onPreFling(available: Velocity) = super.onPreFling(available)

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // slide the filter field out of view while scrolling, only when no filter is entered
        if (filterText.value.isEmpty()) {
            val delta = available.y
            // Example with a 120 px field: an offset of -100 plus a delta of -50 gives -150,
            // clamped to -120, which hides the field fully. A following delta of +200 gives 80,
            // clamped to 0, which shows it fully.
            filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + delta).coerceIn(
                -filterTextFieldHeightPx,
                0f
            )
        }
        return Offset.Zero
    }
}
