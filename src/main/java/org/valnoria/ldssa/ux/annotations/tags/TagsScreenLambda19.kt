/*
 * Builds an IntOffset from the float state, reading it on every call, and every classId produces
 * the same result.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// Vertical offset taken from the float state, with no horizontal offset.
class TagsScreenLambda19(
    private val state: MutableFloatState,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                // roundToInt rounds halves up, so 12.5 gives y = 13 and -12.5 gives -12, while a
                // NaN value throws.
                return IntOffset(0, state.floatValue.roundToInt())
            }
            else -> {
                return IntOffset(0, state.floatValue.roundToInt())
            }
        }
    }
}
