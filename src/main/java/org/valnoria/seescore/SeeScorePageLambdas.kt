/*
 * Packs five small composables into one lambda type: each public constructor fixes a variant
 * number and stores its two variant-specific arguments in first and second, next to a shared float
 * and colour. invoke branches on variant, casts first and second back to the types that
 * constructor accepted, and draws the matching content.
 */
package org.valnoria.seescore

import android.graphics.Typeface

import androidx.appcompat.widget.`Toolbar$3`
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.`FloatingActionButtonKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.Icons
import androidx.compose.material3.tokens.FabBaselineTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.LoadedFontFamily

import coil.util._FileSystems

import org.valnoria.ldssa.ui.compose.dialog.`ConflictSelectionDialogKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.annotations.tags.TagsScreenContentLambda

import uk.co.dolphin_com.sscore.TypefaceLoader

/**
 * Shared composable lambda; [variant] selects which content is drawn.
 */
class SeeScorePageLambdas private constructor(
    val variant: Int,
    val dimension: Float,
    val first: Any?,
    val second: Any?,
    val color: Long,
) : Function2<ComposerImpl, Int, Unit> {

    constructor(dimension: Float, loader: TypefaceLoader, text: String, color: Long) :
        this(0, dimension, loader, text, color)

    /**
     * Variant 4 keeps items in first and text in second, the reverse order of the variant 0
     * constructor.
     */
    constructor(color: Long, dimension: Float, text: String, items: List<*>) :
        this(4, dimension, items, text, color)

    constructor(color: Long, dimension: Float, firstAction: Function0<*>, secondAction: Function0<*>) :
        this(3, dimension, firstAction, secondAction, color)

    constructor(color: Long, style: TextStyle, dimension: Float, content: Function2<*, *, *>) :
        this(1, dimension, style, content, color) {
        FabBaselineTokens.ContainerHeight
    }

    constructor(defaults: TabRowDefaults, modifier: Modifier, dimension: Float, color: Long, flags: Int) :
        this(2, dimension, defaults, modifier, color)

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                val loader = first as TypefaceLoader
                val text = second as String
                // The body runs unless the low two bits of changed equal 2 and the composer
                // chooses to skip, in which case skipToGroupEnd keeps the previous output;
                // variants 1, 3 and 4 use the same test.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Font size in sp is 30 times dimension truncated to an int: dimension 1.5
                    // gives 45, 0.99 gives 29.
                    val fontSize = _FileSystems.getSp((30 * dimension).toInt())
                    val typeface: Typeface = loader.getTypeface(0, "", false, false)
                    val font = `Toolbar$3`(typeface, 24)
                    // The loader's typeface is wrapped into a LoadedFontFamily so Text can draw
                    // with it.
                    val family = LoadedFontFamily(font)
                    TextKt.Text__4IGK_g(
                        text, null, color, fontSize, family, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 130994
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val style = first as TextStyle
                FabBaselineTokens.ContainerHeight
                val content = second as Function2<*, *, *>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // content is paired with dimension in a remembered composable lambda, which is
                    // then drawn with color and style provided as the content colour and text
                    // style.
                    val contentLambda = Expect_jvmKt.rememberComposableLambda(
                        -1767363041,
                        `FloatingActionButtonKt$$ExternalSyntheticLambda0`(dimension, content),
                        composer
                    )
                    Icons.Filled.ProvideContentColorTextStyle_3J_VO9M(color, style, contentLambda, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val defaults = first as TabRowDefaults
                val modifier = second as Modifier
                // This variant has no skip check and does not read changed; it always calls
                // SecondaryIndicator with a fixed refreshed flag word.
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(3073)
                defaults.SecondaryIndicator_9IZ8Weo(modifier, dimension, color, composer, updatedChanged)
            }
            3 -> {
                val firstAction = first as Function0<*>
                val secondAction = second as Function0<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The shape is the extraLarge entry of the Shapes read from LocalShapes, so it
                    // follows the current MaterialTheme.
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).extraLarge
                    val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    val contentLambda = Expect_jvmKt.rememberComposableLambda(
                        -1203038971,
                        TagsScreenContentLambda(firstAction, secondAction, 1),
                        composer
                    )
                    // The surface spans the full width, is filled with color, and draws
                    // firstAction and secondAction through TagsScreenContentLambda.
                    SurfaceKt.Surface_T9BRK9s(
                        modifier, shape, color, 0L, dimension, 0.0f, contentLambda, composer, 12582918, 104
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached only by variant 4, the one value the constructors set outside 0 to 3.
                val text = second as String
                val items = first as List<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val shape = (composer.consume(ShapesKt.LocalShapes) as Shapes).extraLarge
                    val contentLambda = Expect_jvmKt.rememberComposableLambda(
                        369640805,
                        `ConflictSelectionDialogKt$$ExternalSyntheticLambda2`(text, 0, items),
                        composer
                    )
                    // Unlike variant 3, this surface is given no modifier; text and items are
                    // drawn through the remembered lambda.
                    SurfaceKt.Surface_T9BRK9s(
                        null, shape, color, 0L, dimension, 0.0f, contentLambda, composer, 12582912, 105
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
