/*
 * Draws three small composable pieces for the main screen and its widget from one function object,
 * with variant choosing which body runs. captured holds that variant's input (a BottomNavState for
 * 0, a click callback for 1, a MutableState<Bitmap?> otherwise), and color is shared by all three
 * bodies. Each body first checks the change flags in arg1 and, when it can skip, calls
 * skipToGroupEnd instead of emitting anything. The secondary constructor sets variant 2, so it
 * builds the widget-background body.
 */
package org.valnoria.ldssa.ux.main

import android.graphics.Bitmap
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.AndroidResourceImageProvider
import androidx.glance.BackgroundModifier
import androidx.glance.BitmapImageProvider
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.PaddingModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.unit.Dimension
import androidx.glance.unit.FixedColorProvider
import androidx.room.Room
import androidx.tracing.Trace
import coil.util._FileSystems
import org.valnoria.documenteditor.dialog.`FindOnPageDialogKt$$ExternalSyntheticLambda6`
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetScreenKt

// synthetic lambdas
public class MainScreenLambda5(val color: Long, val captured: Any?, val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Only 0 and 1 have their own branches, so 2 here, like any other value, reaches the else
     * branch.
     */
    public constructor(state: MutableState<Bitmap?>, color: Long) : this(color, state, 2)

    /**
     * arg0 must be the composer and arg1 the Int change flags, or the casts throw
     * ClassCastException; every branch returns Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (variant) {
            0 -> {
                // bordered square box showing the screen count
                val state = captured as BottomNavState
                val composer = arg0 as ComposerImpl
                val changed = arg1 as Int
                // When the low two bits of changed are anything but 2 the body runs; otherwise the
                // composer decides, and a skip goes to skipToGroupEnd so the group stays balanced.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val companion = Modifier.Companion
                    // Fixes both sides at 19, then adds a 2-wide border in color using the theme's
                    // extraSmall shape; aspectRatio 1 keeps the box square.
                    val size = SizeKt.size_3ABfNKs(companion, 19)
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).extraSmall
                    val aspectRatio = OffsetKt.aspectRatio(ImageKt.border_xT4_qwU(size, 2, color, shape), 1.0f, false)
                    // TopStart is the default spot for children; the count text overrides it with
                    // Center.
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring its high and low halves,
                    // e.g. 0x1_00000002 gives 1 xor 2 = 3.
                    val currentCompositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, aspectRatio)
                    val factory = ComposeUiNode.Companion.Constructor
                    // While inserting, a new layout node is created; on recomposition the existing
                    // node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The node's key hash is written only on insert or when the remembered value
                    // differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        Animation.m(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Reads screenCount each time this body runs, so the text shows the value at
                    // that point.
                    val screenCountText = state.screenCount.toString()
                    val fontWeight = FontWeight.ExtraBold
                    val fontSize = _FileSystems.getSp(10)
                    val letterSpacing = _FileSystems.getSp(0.4)
                    val textStyle = TextStyle(0L, fontSize, fontWeight, null, letterSpacing, 0, 0L, null, 16777081)
                    val align = BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.Center)
                    TextKt.Text_Nvy7gAk(
                        screenCountText, align, color, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064
                    )
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // full-width clickable bar with the given background color
                val onClick = captured as Function0<*>
                val composer = arg0 as ComposerImpl
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full width, height 40, clipped to the theme's medium shape. The clip sits
                    // before the background, so the rectangle fill is cut to that shape.
                    val modifier = ClipKt.clip(
                        SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 40),
                        (composer.consume(ShapesKt.LocalShapes) as Shapes).medium
                    )
                    val rectangleShape = ColorKt.RectangleShape
                    // The Box has no content; tapping it calls onClick.
                    BoxKt.Box(
                        ImageKt.`clickable_oSLSa3U$default`(
                            ImageKt.background_bw27NRU(modifier, color, rectangleShape),
                            false, null, null, onClick, 15
                        ),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // widget background image (or fallback drawable) under a dark scrim, then padded content
                val state = captured as MutableState<*>
                val composer = arg0 as ComposerImpl
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reads state.value during composition, so setting a new bitmap makes this
                    // body run again. When the value is null, a drawable resource is shown in its
                    // place.
                    val bitmap = state.value as Bitmap?
                    val fill = Dimension.Fill.INSTANCE
                    androidx.glance.ImageKt.Image_GCr5PR4(
                        if (bitmap != null) BitmapImageProvider(bitmap) else AndroidResourceImageProvider(2131231490),
                        WidthModifier(fill).then(HeightModifier(fill)), 0,
                        null, composer, 48, 16
                    )
                    val fillModifier = WidthModifier(fill).then(HeightModifier(fill))
                    // Black at 0.15 alpha, covering the same full width and height as the image.
                    val scrimColor = Color.`copy_wmQWz5c$default`(0.15f, Color.Black)
                    val provider = FixedColorProvider(scrimColor)
                    androidx.glance.layout.BoxKt.Box(
                        fillModifier.then(BackgroundModifier.Color(provider)), null,
                        ComeFollowMeWidgetScreenKt.`lambda$1080212247`, composer, 384, 2
                    )
                    // Adds 16 on all four sides of the column, whose content lambda is built with
                    // color.
                    val padding = Room.toPadding_0680j_4(16)
                    Trace.Column_K4GKKTE(
                        PaddingModifier(padding, padding, padding, padding), 2, 0,
                        Expect_jvmKt.rememberComposableLambda(
                            -1498654209,
                            `FindOnPageDialogKt$$ExternalSyntheticLambda6`(2, color), composer
                        ),
                        composer, 3072, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
