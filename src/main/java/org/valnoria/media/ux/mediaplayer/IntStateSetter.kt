package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Stores an int, or the width of an [IntSize] when [classId] is 1, in [state].
 */
@Suppress("FunctionName", "ClassName")
class IntStateSetter(
    private val state: MutableIntState,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(classId) {
            // Class id 1 expects an IntSize; any other id throws unless p1 is an Int, including on
            // null.
            1 -> state.intValue = (p1 as IntSize).width
            else -> state.intValue = p1 as Int
        }
    }
}
