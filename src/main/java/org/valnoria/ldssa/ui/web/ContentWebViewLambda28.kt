/*
 * Runs one of five behaviours chosen by classId, each casting target and the argument to the types
 * it needs and using widthRatio as a scale or value. Branch 0 positions a ComposeView from chip
 * layout data, branch 1 advances a Transition by a frame time, branch 2 sets progress-bar
 * semantics, branch 3 returns a pixel offset, and any other id rebuilds draggable anchors.
 */
package org.valnoria.ldssa.ui.web

import android.widget.AbsoluteLayout
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong
import org.valnoria.ldssa.shared.model.webview.TopicChipGroupLayoutDataDto
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerLambda11

// Shared lambda body; classId selects which behaviour runs
class ContentWebViewLambda28(val widthRatio: Float, val target: Any?, val classId: Int) : Function1<Any?, Any?> {

    /**
     * Same as the primary constructor, with the first two arguments in swapped order.
     */
    constructor(target: Any?, widthRatio: Float, classId: Int) : this(widthRatio, target, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val f = widthRatio
        when (classId) {
            0 -> {
                val composeView = target as ComposeView
                val locationData = value as TopicChipGroupLayoutDataDto
                // Width, x and y are scaled by widthRatio and truncated, while height -2 is
                // WRAP_CONTENT; for example, width 100 at ratio 2.5 gives 250 px.
                composeView.layoutParams = AbsoluteLayout.LayoutParams((locationData.width * f).toInt(), -2, (locationData.left * f).toInt(), (locationData.bottom * f).toInt())
            }
            1 -> {
                val transition = target as Transition<*>
                val frameTimeNanos = value as Long
                if (!transition.isSeeking) {
                    // Long.MIN_VALUE marks a transition that has not started, so the first frame
                    // seen becomes its start time.
                    if (transition.startTimeNanos == Long.MIN_VALUE) {
                        transition.startTimeNanos = frameTimeNanos
                        (transition.transitionState.config as ParcelableSnapshotMutableState<Boolean>).value = true
                    }
                    var playTimeNanos = frameTimeNanos - transition.startTimeNanos
                    // A ratio of zero skips the division and is passed to onFrame as true instead;
                    // for example, 2,000,000 ns elapsed at ratio 2 gives 1,000,000 ns of play
                    // time.
                    if (f != 0.0f) {
                        playTimeNanos = (playTimeNanos.toDouble() / f).roundToLong()
                    }
                    transition.playTimeNanos = playTimeNanos
                    transition.onFrame(playTimeNanos, f == 0.0f)
                }
            }
            2 -> {
                // The current value is widthRatio clamped into range, so with 0..1 a ratio of 1.4
                // becomes 1.0.
                val range = target as ClosedFloatingPointRange<Float>
                (value as SemanticsPropertyReceiver).progressBarRangeInfo = ProgressBarRangeInfo(f.coerceIn(range), range)
            }
            3 -> {
                val density = target as Density
                val position = value as Density
                // x uses the argument's density and y the target's; at density 2 with widthRatio
                // 50, x is -32 and y is 100 - 66 = 34.
                val x = -with(position) { 16.dp.roundToPx() }
                val y = with(density) { f.dp.roundToPx() - 33.dp.roundToPx() }
                return IntOffset(x, y)
            }
            else -> {
                // The anchor offset is the measured height minus widthRatio, so 800 - 120 gives
                // 680.
                val offset = (value as IntSize).height - f
                (target as AnchoredDraggableState<Any?>).updateAnchors(DraggableAnchors(AnchoredMediaPlayerLambda11(0, offset)))
            }
        }
        return Unit
    }
}
