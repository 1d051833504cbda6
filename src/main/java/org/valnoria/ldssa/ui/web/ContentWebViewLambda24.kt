/*
 * Three unrelated callbacks share this Function1, and the constructor used decides classId and
 * what first, second and third hold. Id 0 reacts to the first layout of the chip row: it sends the
 * page a bottom margin and requests the chip group position, and a MutableState guard makes this
 * happen once. Id 1 runs on each animation frame while dragging anchored content and stops the
 * animation at amount when a frame crosses it. Id 2 places two measured children side by side with
 * a gap of amount dp.
 */
package org.valnoria.ldssa.ui.web

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * The public constructors fix classId, so the casts in invoke always match the types stored in
 * first, second and third.
 */
public class ContentWebViewLambda24 private constructor(
    val classId: Int,
    val amount: Float,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    public constructor(
        view: ContentWebView,
        amount: Float,
        state: MutableState<Boolean>,
        composeView: ComposeView,
    ) : this(0, amount, view, state, composeView)

    public constructor(
        amount: Float,
        previousValue: Ref.FloatRef,
        dragScope: AnchoredDragScope,
        previousVelocity: Ref.FloatRef,
    ) : this(1, amount, previousValue, dragScope, previousVelocity)

    public constructor(
        placeable: Placeable,
        secondPlaceable: Placeable,
        scope: MeasureScope,
        amount: Float,
    ) : this(2, amount, placeable, secondPlaceable, scope)

    override fun invoke(value: Any?): Any? {
        val value = value
        when (classId) {
            0 -> {
                val view = first as ContentWebView
                val safeBottom = second as MutableState<Boolean>
                val composeView = third as ComposeView

                val coordinates = value as LayoutCoordinates
                // Setting safeBottom before the script calls keeps later layout passes from
                // sending the margin and the position request again.
                if (!safeBottom.value) {
                    safeBottom.value = true
                    // Here amount is the density; a 300 px tall row at density 2.5 yields 300 /
                    // 2.5 + 8 = 128.
                    view.executeJavascript("javascript:LDS.util.updateBottomMargin(${(coordinates.size.height / amount + 8).toInt()})", null)

                    // Ask the page for the topic chip group position
                    val callback = ContentWebViewLambda28(amount, composeView, 0)
                    view.executeJavascript(
                        "javascript:LDS.main.getTopicChipGroupPosition()",
                        ContentWebViewLambda10(
                            callback,
                            view,
                            7,
                        ),
                    )
                }
                return Unit
            }

            1 -> {
                val previousValue = first as Ref.FloatRef
                val dragScope = second as AnchoredDragScope
                val previousVelocity = third as Ref.FloatRef

                val scope = value as AnimationScope<Float, AnimationVector1D>
                // A crossing means the previous frame and this frame lie on opposite sides of
                // amount, and equality on either side counts as no crossing. With amount 100, a
                // previous value of 90 and a current value of 110 take this branch.
                if ((scope.value < amount && previousValue.element > amount) || (scope.value > amount && previousValue.element < amount)) {
                    val floatValue = scope.value
                    // Keep the value from passing the target
                    val target = if (amount == 0f) {
                        0f
                    } else {
                        when {
                            amount > 0f -> floatValue > amount
                            else -> floatValue < amount
                        }.let { if (it) amount else floatValue }
                    }
                    with(dragScope) {
                        dragTo(
                            target,
                            scope.velocity,
                        )
                    }
                    // A NaN velocity is stored as 0 so that later frames start from a usable
                    // number.
                    previousVelocity.element = scope.velocity.takeIf { !it.isNaN() } ?: 0f
                    previousValue.element = target
                    // Cancelling ends the animation at the target, so no further frames reach this
                    // callback.
                    scope.cancelAnimation()
                } else {

                    // Without a crossing, the drag follows the animation exactly, and this frame's
                    // value and velocity become the reference for the next crossing test.
                    with(dragScope) {
                        dragTo(scope.value, scope.velocity)
                    }
                    previousVelocity.element = scope.velocity
                    previousValue.element = scope.value
                }
                return Unit
            }

            else -> {
                val placeable = first as Placeable
                val secondPlaceable = second as Placeable
                val density = third as MeasureScope

                val scope = value as PlacementScope
                with(scope) {
                    // placeRelative mirrors x in right-to-left layouts, so the second child stays
                    // on the trailing side.
                    placeable.placeRelative(0, 0)
                    val width = placeable.width
                    // The gap converts amount from dp to whole pixels; a 120 px wide first child
                    // with amount 8 at density 2 puts the second child at x = 136.
                    secondPlaceable.placeRelative(width + with(density) { amount.dp.roundToPx() }, 0)
                }
                return Unit
            }
        }
    }
}
