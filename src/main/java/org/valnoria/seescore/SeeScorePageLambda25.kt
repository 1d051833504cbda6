/*
 * Casts its argument to Placeable.PlacementScope when classId is 0, or to String otherwise, then
 * calls an empty-bodied handler and returns Unit; a wrong type throws ClassCastException.
 */
package org.valnoria.seescore

import androidx.compose.ui.layout.Placeable

class SeeScorePageLambda25(
    val classId: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> invoke(p1 as Placeable.PlacementScope)
            else -> invoke(p1 as String)
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private operator fun invoke(placementScope: Placeable.PlacementScope) {
    }

    @Suppress("UNUSED_PARAMETER")
    private operator fun invoke(it: String) {
    }
}
