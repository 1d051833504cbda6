/*
 * Passes the value held by a State to a click callback: unchanged for classId 0 to 2, and for any
 * other classId stepped by 0.1 and rounded to one decimal place, down for 3 and up otherwise. The
 * stepping branches need a Number value, or the cast fails.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.runtime.State
import kotlin.math.roundToInt

internal class ContentCardClickAction(
    private val onClicked: (Any?) -> Unit,
    private val itemInfo: State<*>,
    private val classId: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (classId) {
            0 -> onClicked(itemInfo.value)
            1 -> onClicked(itemInfo.value)
            2 -> onClicked(itemInfo.value)
            3 -> {
                // Steps down by 0.1 and rounds to one decimal place
                val value = (itemInfo.value as Number).toFloat()
                val stepped = value - 0.1f
                val scale = 10.0f
                // For a value of 1.0 this gives about 0.9 times 10, rounded to 9, and 9 / 10.0f is
                // 0.9 as a Float.
                onClicked((stepped * scale).roundToInt() / scale)
            }
            else -> {
                // Steps up by 0.1 and rounds to one decimal place
                val value = (itemInfo.value as Number).toFloat()
                val stepped = value + 0.1f
                val scale = 10.0f
                onClicked((stepped * scale).roundToInt() / scale)
            }
        }
    }
}
