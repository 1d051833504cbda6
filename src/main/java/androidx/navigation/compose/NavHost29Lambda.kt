/*
 * Runs one of four suspend effects chosen by a fixed classId, so one class can stand in wherever a
 * suspend (CoroutineScope) -> Unit block is expected. Each public constructor fixes the classId
 * and packs its arguments into the shared value, transitionState and backStackEntry slots. invoke
 * then casts those slots back to the types that constructor stored. No slot changes after
 * construction, so an instance repeats the same work each time it is invoked.
 */
package androidx.navigation.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.animateElevation
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import coil.util._Collections
import coil3.util.AndroidSystemCallbacks
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda28`

/**
 * Suspend bodies of several effects; [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class NavHost29Lambda private constructor(
    private val classId: Int,
    private val value: Float,
    private val transitionState: Any?,
    private val backStackEntry: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Selects classId 0: the seek fraction goes in value, the state in transitionState and the
     * entry to snap to in backStackEntry.
     */
    constructor(value: Float, state: SeekableTransitionState<NavBackStackEntry>, targetEntry: NavBackStackEntry) :
        this(0, value, state, targetEntry)

    constructor(transition: Transition<*>) : this(1, 0f, null, transition)

    /**
     * Selects classId 2; collections is not kept, and interaction is stored in backStackEntry as
     * the interaction to animate toward.
     */
    constructor(
        elevation: Animatable<Dp, AnimationVector1D>,
        value: Float,
        collections: _Collections?,
        interaction: Interaction?,
    ) : this(2, value, elevation, interaction)

    /**
     * Any classId other than 0, 1 or 2 runs the else branch, which this constructor selects with
     * 3.
     */
    constructor(callbacks: AndroidSystemCallbacks, value: Float, spec: AnimationSpec<Float>) :
        this(3, value, callbacks, spec)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (this.classId) {
            0 -> {
                val state = this.transitionState as SeekableTransitionState<NavBackStackEntry>
                val fraction = this.value
                // A positive fraction seeks toward the state's current targetState, zero snaps to
                // the stored entry, and a negative fraction or NaN passes neither test, so nothing
                // happens; for example 0.4 calls seekTo(0.4, targetState) while 0.0 calls
                // snapTo(targetEntry).
                if (fraction > 0.0f) {
                    state.seekTo(fraction, state.targetState)
                }
                if (fraction == 0.0f) {
                    val targetEntry = this.backStackEntry as NavBackStackEntry
                    state.snapTo(targetEntry)
                }
            }
            1 -> {
                val animationScale = ArcSplineKt.getDurationScale(coroutineScope.coroutineContext)
                // Advance the transition once per frame until the scope is cancelled
                while (JobKt.isActive(coroutineScope)) {
                    val transition = this.backStackEntry as Transition<*>
                    val onFrame = `ContentWebView$$ExternalSyntheticLambda28`(transition, animationScale, 1)
                    // Suspends until the next frame of the context's monotonic frame clock, then
                    // runs onFrame with the transition and the scale read once before the loop.
                    AnchoredGroupPath.getMonotonicFrameClock(coroutineContext).withFrameNanos(onFrame)
                }
            }
            2 -> {
                val fArg = this.value
                val elevation = this.transitionState as Animatable<Dp, AnimationVector1D>
                // Returns without animating when the target already equals fArg, so a repeated
                // call with the same value does not restart the animation.
                if (elevation.targetValue != Dp(fArg)) {
                    val value = elevation.targetValue
                    val interaction = if (value == Dp(0.0f)) {
                        PressInteraction.Press(Offset.Zero)
                    } else if (value == Dp(0.0f)) {
                        HoverInteraction.Enter()
                    } else if (value == Dp(0.0f)) {
                        FocusInteraction.Focus()
                    } else null
                    val interactionArg = this.backStackEntry as Interaction?
                    elevation.animateElevation(target = Dp(fArg), from = interaction, to = interactionArg)
                }
            }
            else -> {
                // Animates the callbacks' activityCallbacks to value with the stored spec,
                // suspending until that animation ends or the scope is cancelled.
                val elevation2 = (this.transitionState as AndroidSystemCallbacks).activityCallbacks as Animatable<Float, AnimationVector1D>
                val targetAlpha = this.value
                val animationSpecArg = this.backStackEntry as AnimationSpec<Float>
                elevation2.animateTo(targetAlpha, animationSpecArg)
            }
        }
    }
}
