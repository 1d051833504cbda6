/*
 * Adds each drag amount divided by unitX times unitY to the state, keeping the result between 0.3
 * and 0.8.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.runtime.MutableFloatState
import kotlin.ranges.coerceIn

class PaneFractionDragHandler(val unitX: Float, val unitY: Float, val state: MutableFloatState) :
    (Float) -> Unit {
    override fun invoke(drag: Float) {
        val delta = drag / (unitX * unitY)
        state.floatValue = (state.floatValue + delta).coerceIn(0.3f, 0.8f)
    }
}
