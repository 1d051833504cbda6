/*
 * Calls a composable content lambda with a fixed height, stored as a raw Float and wrapped back
 * into a Dp when called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.seescore

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Dp

internal class SeeScorePageLambda23(
    val content: ComposableLambdaImpl,
    val contentHeightDp: Float,
    val configChange: Int,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as Composer, p2 as Int)
        return Unit
    }

    private operator fun invoke(composer: Composer, i: Int) {
        // Skipped when the low two flag bits equal 2 and skipping is allowed; content always gets
        // changed flags 0.
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            content.invoke(Dp(contentHeightDp), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
