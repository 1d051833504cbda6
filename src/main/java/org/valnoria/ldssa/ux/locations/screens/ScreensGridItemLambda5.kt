/*
 * Acts as the dismiss handler for the screen card's dropdown, built in ScreensGridItemLambda4
 * variant 0. Writing false to expanded closes the popup, and clearing expandedMenu lets card
 * clicks through again, since ScreensGridItemLambda3 calls its callback only while that flag is
 * false.
 */
package org.valnoria.ldssa.ux.locations.screens

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState

class ScreensGridItemLambda5(
    val f0: GridDragDropState,
    val f1: MutableState<Boolean>,
    val classId: Int,
) : Function0<Unit> {
    // Both variants close the menu and clear the drag state's menu flag
    override fun invoke() {
        when (classId) {
            0 -> {
                val collapsed = false
                f1.value = collapsed
                f0.`expandedMenu$delegate`.setValue(collapsed)
            }

            else -> {
                val collapsed = false
                f1.value = collapsed
                f0.`expandedMenu$delegate`.setValue(collapsed)
            }
        }
    }
}
