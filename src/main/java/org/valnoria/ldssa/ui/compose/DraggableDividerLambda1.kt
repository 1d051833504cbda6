/*
 * Provides two composable bodies selected by classId, and both read the captured states at invoke
 * time so their current values drive the output. Id 0 emits a full-size, centered Row node by hand
 * and draws a divider handle inside it. The handle's size, color and corner radius grow with the
 * boolean in mutableState and with the flag derived from secondState. Any other id shows a
 * find-on-page counter when mutableState holds a non-empty String, taking the match counts from
 * the FindOnPageData in secondState.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import org.valnoria.ldssa.ux.content.item.web.FindOnPageData

class DraggableDividerLambda1(
    @JvmField val mutableState: MutableState<*>,
    @JvmField val secondState: State<*>,
    // Selects which composable body invoke runs
    @JvmField val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                // Same skip rule as elsewhere: the body runs unless the low two flag bits equal 2
                // and the composer agrees to skip.
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val element: FillElement = SizeKt.FillWholeMaxSize
                    // The policy centers the handle horizontally and vertically within the row,
                    // which fills the whole available size.
                    val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, impl, 54)
                    val compositeKeyHashCode = impl.compositeKeyHashCode
                    // Fold the 64-bit key hash into an int
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(impl, element)
                    val constructor = ComposeUiNode.Constructor
                    // Node emission: a new layout node is created only while inserting, and on
                    // recomposition the existing node is reused. Its measure policy, composition
                    // locals, key hash and modifier are then applied through the setters, and
                    // end(true) closes the node afterwards.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node, or when the remembered value
                    // differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
                    val state = mutableState
                    val booleanValue = state.value as Boolean
                    val state1 = secondState
                    // Width trace: a true mutableState gives 36; otherwise a true secondState flag
                    // gives 32; otherwise 28. The height is 4 in the first two cases and 3
                    // otherwise, so an idle handle is 28 by 3.
                    val width = if (booleanValue) {
                        36f
                    } else if (HtmlTextKt.`DraggableDivider_PBTpf3Q$lambda$2`(state1)) {
                        32f
                    } else {
                        28f
                    }
                    val modifier1 = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier, width),
                        if (state.value as Boolean || HtmlTextKt.`DraggableDivider_PBTpf3Q$lambda$2`(state1)) 4f else 3f)
                    val color: Long
                    // Each color branch reads LocalColorScheme inside its own replace group with a
                    // distinct key. Active states use onPrimary at 0.9 or 0.8 alpha, and the idle
                    // state uses onSurfaceVariant at 0.4.
                    if (state.value as Boolean) {
                        impl.startReplaceGroup(-1029167676)
                        color = Color.`copy_wmQWz5c$default`(0.9f, (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary)
                        impl.end(false)
                    } else if (HtmlTextKt.`DraggableDivider_PBTpf3Q$lambda$2`(state1)) {
                        impl.startReplaceGroup(-1029164604)
                        color = Color.`copy_wmQWz5c$default`(0.8f, (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-1029161468)
                        color = Color.`copy_wmQWz5c$default`(0.4f, (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant)
                        impl.end(false)
                    }
                    // The corner radius follows the same two conditions as the height: 2 when
                    // either state is active, 1.5 when idle.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                        if (state.value as Boolean || HtmlTextKt.`DraggableDivider_PBTpf3Q$lambda$2`(state1)) 2f else 1.5f)
                    BoxKt.Box(ImageKt.background_bw27NRU(modifier1, color, shape), impl, 0)
                    // end(true) pairs with startReusableNode above and closes the emitted node
                    // after its Box child.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // A null or empty string shows nothing, and mutableState must hold a String or
                    // null, or the cast fails.
                    val value = mutableState.value as String?
                    if (value != null && value.length != 0) {
                        impl.startReplaceGroup(-754102929)
                        val state = secondState
                        // The position is shown one-based: currentPosition 2 with totalMatches 5
                        // renders 3/5. Zero matches renders 0/0 whatever currentPosition holds.
                        val position = if ((state.value as FindOnPageData).totalMatches > 0) (state.value as FindOnPageData).currentPosition + 1 else 0
                        // Mask 2 leaves the second padding value at its default, so only the first
                        // value, 8, is applied, as horizontal padding.
                        TextKt.Text_Nvy7gAk(position.toString() + "/" + (state.value as FindOnPageData).totalMatches,
                            OffsetKt.`padding_VpY3zN4$default`(Modifier, 8f, 0.0f, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 48, 0, 262140)
                    } else {
                        impl.startReplaceGroup(-759491256)
                    }
                    // This shared end closes whichever of the two replace groups was opened above.
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
        // Only the non-zero branch reaches this return; case 0 returns inside its own branch.
        return Unit
    }
}
