/*
 * Runs a click action over a GridDragDropState chosen by classId. Variant 0, and any value other
 * than 1, calls f1 only while expandedMenu is false and needs a non-null f1, since !! throws on
 * null. Variant 1 calls onDragInterrupted$app_release first and then calls f1 if it is set.
 */
package org.valnoria.ldssa.ux.locations.screens

import kotlin.Unit
import kotlin.jvm.functions.Function0
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState

class ScreensGridItemLambda3(
    val f0: GridDragDropState,
    val f1: Function0<*>?,
    val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> if (!f0.expandedMenu) {
                f1!!.invoke()
            }

            1 -> {
                f0.`onDragInterrupted$app_release`()
                val function = f1
                if (function != null) {
                    function.invoke()
                }
            }

            else -> if (!f0.expandedMenu) {
                f1!!.invoke()
            }
        }
    }
}
