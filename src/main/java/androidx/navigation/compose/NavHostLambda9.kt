/*
 * Chooses the enter or exit transition for an animated navigation change based on whether a pop is
 * in progress. The pop flag is read from both the navigator and the captured state, and if either
 * is true, popTransition is used; otherwise transition is used. The scope passed in supplies the
 * target entry when entering and the initial entry when leaving.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import org.slf4j.helpers.Util

/**
 * Picks the transition for an entry: [classId] 0 builds the enter transition of the target,
 * any other value the exit transition of the initial entry. [popTransition] is used while popping.
 */
class NavHostLambda9 constructor(
    private val navigator: ComposeNavigator, private val popTransition: (Any?) -> Any?,
    private val transition: (Any?) -> Any?,
    private val isPop: MutableState<*>,
    private val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an AnimatedContentTransitionScopeImpl whose states are
        // NavBackStackEntry instances with ComposeNavigator destinations, or the casts throw.
        val scope = p1 as AnimatedContentTransitionScopeImpl
        when (classId) {
            0 -> {
                // Either pop flag being true selects popTransition. The captured state must hold a
                // Boolean, and it is read only when the navigator's own flag is false.
                val destination = (scope.targetState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // The hierarchy is walked without using its entries.
                return if (
                    navigator.isPop.value ||
                    (isPop.value as Boolean)) {
                    for (node in Util.getHierarchy(destination)) { }
                    popTransition.invoke(scope) as EnterTransitionImpl
                } else {
                    for (node in Util.getHierarchy(destination)) { }
                    transition.invoke(scope) as EnterTransitionImpl
                }
            }
            else -> {
                // Leaving uses the entry being replaced rather than the target entry.
                val destination = (scope.initialState as NavBackStackEntry).destination as ComposeNavigator.Destination
                // This is the inverse of the enter test: transition is used only when neither pop
                // flag is set.
                if (!navigator.isPop.value && !(isPop.value as Boolean)) {
                    for (node in Util.getHierarchy(destination)) { }
                    // The chosen function must return an ExitTransitionImpl, otherwise the cast
                    // throws ClassCastException.
                    return transition.invoke(scope) as ExitTransitionImpl
                }
                for (node in Util.getHierarchy(destination)) { }
                return popTransition.invoke(scope) as ExitTransitionImpl
            }
        }
    }
}
