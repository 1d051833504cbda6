/*
 * Holds one Function3 whose variant field chooses between two composable bodies built from its
 * three captured values and its flag. Variant 0 draws the analog time picker dial: it wraps
 * CircularLayout in a sized modifier that carries semantics, and hands the captured colors, state,
 * focus owner and flag, plus the MutableIntList passed as p1, to an inner remembered composable
 * lambda. Any other variant lays out a column holding an image loaded through Coil from an
 * ImageAssetId, followed by a nested column with a title and a subtitle. Both bodies require p2 to
 * be the ComposerImpl, and only the second reads p3, as the changed flags.
 */
package androidx.compose.material3

import android.content.Context
import androidx.collection.MutableIntList
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * The three captured values are untyped so that one class can serve both bodies: variant 0 reads
 * them as TimePickerColors, AnalogTimePickerState and FocusOwner, and other variants read them as
 * ImageAssetId, title and subtitle. A value of the wrong type for the chosen variant throws
 * ClassCastException in invoke, while null passes the nullable casts.
 */
class TimePickerDialLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 selects the dial, and every other value, negative ones included, falls through to
        // the image-and-text body.
        when (variant) {
            0 -> {
                val colors = first as TimePickerColors?
                val state = second as AnalogTimePickerState?
                val focusOwner = third as FocusOwner?
                val list = p1 as MutableIntList?
                val composer = p2 as ComposerImpl
                val modifier = SizeKt.size_3ABfNKs(Modifier.Companion, TimePickerTokens.ClockDialContainerSize)
                // On the first composition the slot holds Composer.Empty, so the semantics block
                // is created once and stored, and later recompositions reuse that same instance.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === Composer.Companion.Empty) {
                    semanticsBlock = `TextKt$$ExternalSyntheticLambda0`(10)
                    composer.updateRememberedValue(semanticsBlock)
                }
                TimePickerKt.CircularLayout(
                    SemanticsModifierKt.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>),
                    TimePickerKt.OuterCircleToSizeRatio,
                    Expect_jvmKt.rememberComposableLambda(
                        -99063847,
                        `MenuKt$$ExternalSyntheticLambda3`(colors, list, state, flag, focusOwner),
                        composer
                    ),
                    composer,
                    432
                )
            }
            else -> {
                val imageId = first as ImageAssetId?
                val title = second as String?
                val subtitle = third as String?
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // When shouldExecute returns false, the whole body is skipped and the composer
                // jumps past this group in the else branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var modifier: Modifier = Modifier.Companion
                    val spacing = 16f
                    val outerModifier = OffsetKt.`padding_qDBjuR0$default`(modifier, 0f, 0f, 0f, spacing, 7)
                    val outerArrangement = Arrangement.spacedBy_0680j_4(spacing)
                    val startAlignment = Alignment.Companion.Start
                    val outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, startAlignment, composer, 6)
                    val outerKeyHash = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by XOR-ing its high and low halves;
                    // for example, 0x0000000100000002 becomes 1 xor 2, which is 3.
                    val outerKey = (outerKeyHash xor (outerKeyHash ushr 32)).toInt()
                    val outerLocals = composer.currentCompositionLocalScope()
                    val outerMaterialized = ZIndexModifierKt.materializeModifier(composer, outerModifier)
                    val nodeFactory = ComposeUiNode.Companion.Constructor
                    // A new layout node is created only while inserting, and otherwise the
                    // existing node is reused, so recomposition does not rebuild the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // which skips redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != outerKey) {
                        Animation.m(outerKey, composer, outerKey, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, outerMaterialized, setModifier)

                    // 16:9 image on top of the card
                    val builder = ImageRequest.Builder(
                        composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    // The image request is rebuilt on every execution, with the asset id as its
                    // data and the Context read from LocalContext.
                    builder.data = imageId
                    val request = builder.build()
                    // The width fills the parent and the height follows from the ratio, so a
                    // 320-wide image gets a height of 180. Crop then scales the picture to cover
                    // that box and trims the overflow, and the surfaceVariant background fills the
                    // same area.
                    val imageModifier = OffsetKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1f), 1.7777778f, false)
                    val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        request, title,
                        ImageKt.background_bw27NRU(
                            imageModifier,
                            (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape
                        ),
                        Alignment.Companion.TopCenter, ContentScale.Companion.Crop, composer, 1769472, 1944
                    )

                    // The image above has already used the plain modifier, so the weight chosen
                    // below affects only the text column.
                    val textModifier = OffsetKt.`padding_VpY3zN4$default`(modifier, spacing, 0f, 2)
                    // Unless the flag is set, the text column gets a weight of 1
                    if (!flag) {
                        if (!(1f > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // When flag is true, the modifier stays Modifier.Companion, so the then
                        // call on the next line adds nothing and the column takes only its natural
                        // height.
                        modifier = LayoutWeightElement(1f, true)
                    }
                    val textColumnModifier = textModifier.then(modifier)
                    val innerPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(4f),
                        startAlignment, composer, 6
                    )
                    val innerKeyHash = composer.compositeKeyHashCode
                    val innerKey = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
                    val innerLocals = composer.currentCompositionLocalScope()
                    val innerMaterialized = ZIndexModifierKt.materializeModifier(composer, textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, innerPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, innerLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != innerKey) {
                        Animation.m(innerKey, composer, innerKey, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, innerMaterialized, setModifier)
                    val primary = (composer.consume(colorSchemeLocal) as ColorScheme).primary
                    val typographyLocal = TypographyKt.LocalTypography
                    TextKt.Text_Nvy7gAk(
                        title, null, primary, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null,
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(typographyLocal) as Typography).headlineSmall, 0L,
                            0L, FontWeight.ExtraBold, null, null, 0L, 0L, null, null, 16777211
                        ),
                        composer, 0, 24960, 110586
                    )
                    // A null subtitle becomes an empty string, so the second Text is still emitted
                    // and keeps the column's spacing.
                    val subtitleText = subtitle ?: ""
                    TextKt.Text_Nvy7gAk(
                        subtitleText, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurfaceVariant, 0L, null,
                        null, 0L, null, 0L, 2, false, 1, 0, null,
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(typographyLocal) as Typography).titleMedium, 0L, 0L,
                            FontWeight.Light, null, null, 0L, 0L, null, null, 16777211
                        ),
                        composer, 0, 24960, 110586
                    )
                    // These calls close the inner text column first and then the outer column, and
                    // dropping either one leaves the groups opened above unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Function3 must return a value, so Unit is returned whichever branch ran.
        return Unit
    }
}
