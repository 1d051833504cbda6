/*
 * Defers an animation launch: each invoke builds a coroutine block from the captured picker state,
 * threshold, transition flag and two mutable states, then launches it in the captured scope
 * without waiting for it.
 */
package androidx.compose.material3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

/** Launches the clock animation coroutine in [scope]. */
class TimePickerLambda35(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: AnalogTimePickerState,
    @JvmField val threshold: Float,
    @JvmField val isTransitioningInitial: Boolean,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val transitionState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        // A fresh block is built on every invoke, so repeated calls start independent coroutines.
        val block = `CardElevation$animateElevation$2$1`(state, threshold, isTransitioningInitial, visibleState, transitionState, null, 3)
        // The returned job is not kept, so only cancelling the scope can stop it.
        JobKt.`launch$default`(scope, null, null, block, 3)
    }
}
