/*
 * Composes the player's mini area for a given measured height. It reports that height to the UI
 * state and builds a full-size box that reports its size and sets graphics-layer properties from
 * the drag state. Inside the box it shows or hides the mini player with fade and slide animations.
 * Remembered callbacks are keyed on the summed offset and the drag state, so they are rebuilt only
 * when those change. The box node follows the composer's node sequence: start, create or reuse,
 * set properties, end.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.`CacheDrawScope$onDrawBehind$1`
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.web.ContentWebViewLambda28
import org.valnoria.ldssa.ux.search.SearchViewModelLambda38
import org.valnoria.mobile.navigation.RouteUtilLambda0
import org.valnoria.seescore.SeeScorePageLambda6

class AnchoredMediaPlayerLambda4(
    val uiState: AnchoredMediaPlayerUiState,
    val density: Density,
    val draggableState: AnchoredDraggableState<*>,
    val offsetDp: Float,
    val offsetPx: Float,
    val miniPlayerVisible: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Receives the height in dp, the composer and the change flags as untyped arguments.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val dp = p1 as Dp
        val composer = p2 as ComposerImpl
        var changed = p3 as Int
        // When the caller left the height's flag bits unset, the composer is asked directly: 4
        // marks the height as changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(dp.value)) 4 else 2)
        }

        // When the masked flags equal 18, the inputs count as unchanged and the composer may skip
        // the body, falling through to skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val minContentAlignment = this.uiState
            val lambda = minContentAlignment.setPlayerMiniHeight
            // The height is pushed to the UI state on every execution, before any layout is built.
            lambda(dp)

            val value = dp.value
            val state = this.density
            val pxValue1 = state.toPx(value.dp)
            val lambda3 = this.offsetDp
            val pxValue3 = state.toPx(lambda3.dp)
            val extraOffsetPx = this.offsetPx
            // All three terms are added in pixels; for example, at density 2 a 60 dp height, an 8
            // dp offset and 10 extra pixels give 120 + 16 + 10 = 146.
            var addedValues = pxValue3 + pxValue1 + extraOffsetPx

            var targetAlignment = SizeKt.FillWholeMaxSize
            // The size callback is reused across recompositions and replaced only when the summed
            // offset or the drag state changes, or on first composition when nothing is remembered
            // yet.
            var anchoredDraggableState = composer.changed(addedValues)
            var state3 = this.draggableState
            val changedValue3 = anchoredDraggableState or composer.changed(state3)

            var rememberedValue = composer.rememberedValue()
            var empty = Composer.Empty

            if (changedValue3 or (rememberedValue == empty)) {
                rememberedValue = ContentWebViewLambda28(addedValues, state3, 4)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as Function1<IntSize, Unit>
            var onSizeChangedModifier = RulerKt.onSizeChanged(targetAlignment, onClick)

            // The graphics-layer callback depends only on the drag state, so only a change there
            // recreates it.
            anchoredDraggableState = composer.changed(state3)
            rememberedValue = composer.rememberedValue()
            val changedValue6 = anchoredDraggableState or (rememberedValue == empty)

            if (changedValue6) {
                rememberedValue = SearchViewModelLambda38(state3, 28)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick2 = rememberedValue as Function1<GraphicsLayerScope, Unit>
            val onClickModifier = ColorKt.graphicsLayer(onSizeChangedModifier, onClick2)
            val alignment = Alignment.TopStart

            // The box aligns its children to the top start; the lines that follow emit the box
            // node directly through the composer.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val key = composer.compositeKeyHashCode
            // The 64-bit composite key is folded to an int by XOR-ing its high and low halves, so
            // both halves affect the stored key.
            val realKey = (key shr 32) xor key
            val keyInt = realKey.toInt()
            val currentCompositionLocalMap =
                composer.currentCompositionLocalScope() as PersistentCompositionLocalMap
            val materializedModifier = ZIndexModifierKt.materializeModifier(
                composer,
                onClickModifier
            ) as Modifier
            val factory = ComposeUiNode.Companion.Constructor as Function0<ComposeUiNode>

            // A new node is created only while the composer is inserting; on recomposition the
            // existing node is reused and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy as Function2<ComposeUiNode, Any, Unit>
            AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy)

            val setCompositionLocal = ComposeUiNode.SetResolvedCompositionLocals as Function2<ComposeUiNode, Any, Unit>
            AnchoredGroupPath.set_impl(composer, currentCompositionLocalMap, setCompositionLocal)

            val setMaterialized = ComposeUiNode.SetModifier
            val setKey = ComposeUiNode.SetCompositeKeyHash as Function2<ComposeUiNode, Any, Unit>
            // The key hash is written only when inserting or when the remembered value differs
            // from it.
            if (composer.inserting ||
                composer.rememberedValue() != Integer.valueOf(keyInt)
            ) {
                Animation.m(keyInt, composer, keyInt, setKey)
            }
            AnchoredGroupPath.set_impl(composer, materializedModifier, setMaterialized)

            // Mini-player visibility is read from this state during composition; a change to it
            // triggers the enter or exit animation below.
            val textMode = this.miniPlayerVisible.value
            val playerMiniFillMaxWidth = SizeKt.fillMaxWidth(Modifier, 1.0f)
            val fadeIn = EnterExitTransitionKt.`fadeIn$default`(null, 3)

            rememberedValue = composer.rememberedValue()
            var remember2 = rememberedValue
            // This offset function is remembered with no keys, so it is created only on first
            // composition.
            if (rememberedValue == empty) {
                remember2 = RouteUtilLambda0(7)
                composer.updateRememberedValue(remember2)
            }
            val fadeInSlideValue = remember2 as Function1<Int, Int>
            // Both packed halves are 1, giving IntOffset(1, 1) as the visibility threshold of a
            // spring with stiffness 400.
            val intOffset = IntOffset(1L and 4294967295L or (1L shl 32))
            val springSpec = ArcSplineKt.`spring$default`(0.0f, 400.0f, intOffset, 1)
            val slideFadeInSlide =
                `CacheDrawScope$onDrawBehind$1`(fadeInSlideValue, 2) as Function1<IntSize, IntOffset>
            val enterTransition2 =
                EnterTransitionImpl(TransitionData(null, Slide(springSpec, slideFadeInSlide), null, null, null, 61))
            // The enter animation combines a fade with a slide whose offset comes from the
            // remembered function.
            val playerMiniFadeIn = (fadeIn as EnterTransitionImpl).plus(enterTransition2)
            val playerMiniFadeOut = EnterExitTransitionKt.`fadeOut$default`(null, 3) as ExitTransitionImpl

            rememberedValue = composer.rememberedValue()
            var remember4 = rememberedValue
            if (rememberedValue == empty) {
                remember4 = RouteUtilLambda0(8)
                composer.updateRememberedValue(remember4)
            }
            val playerMiniFadeOutSlideValue = remember4 as Function1<Int, Int>
            val intOffset2 = IntOffset(1L and 4294967295L or (1L shl 32))
            val springSpec2 = ArcSplineKt.`spring$default`(0.0f, 400.0f, intOffset2, 1)
            val slideOutVertically =
                EnterExitTransitionKt.slideOutVertically(springSpec2, playerMiniFadeOutSlideValue)

            // The exit animation mirrors the enter animation: a fade-out plus slideOutVertically
            // driven by its own remembered offset function and spring.
            val playerMiniFadeOutFinal = (playerMiniFadeOut as ExitTransitionImpl).plus(slideOutVertically)

            // The inner content is remembered under a fixed key and receives the drag state and
            // the UI state.
            val content = Expect_jvmKt.rememberComposableLambda(
                -1738590173,
                SeeScorePageLambda6(18, state3, minContentAlignment),
                composer
            ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

            CrossfadeKt.AnimatedVisibility(
                textMode,
                playerMiniFillMaxWidth,
                playerMiniFadeIn,
                playerMiniFadeOutFinal,
                null,
                content,
                composer,
                200112,
                16
            )

            // Closes the box node opened by startReusableNode.
            composer.end(true)
            return
        }
        composer.skipToGroupEnd()
    }
}
