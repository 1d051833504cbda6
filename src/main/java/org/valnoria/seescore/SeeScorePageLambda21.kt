/*
 * Sets a semantics receiver's customActions to exactly two accessibility actions, in order: label1
 * with action1, then label2 with action2. The Boolean each action returns becomes that action's
 * result.
 */
package org.valnoria.seescore

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

class SeeScorePageLambda21(
    val label1: String,
    val action1: Function0<Boolean>,
    val label2: String,
    val action2: Function0<Boolean>,
    val classId: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any {
        invoke(p1 as SemanticsPropertyReceiver)
        return Unit
    }

    private operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.customActions = listOf(
            CustomAccessibilityAction(label1, action1),
            CustomAccessibilityAction(label2, action2),
        )
    }
}
