/*
 * Provides one composable lambda object with two rendering modes, chosen by which constructor
 * built it. The FAB constructor stores a modifier, shape, colors and elevation, and invoke
 * forwards them with the click handler to the small FAB function. The other constructor stores a
 * title, message, progress color, click handler and button text. For that mode, invoke builds a
 * column node holding an optional title, an optional message, a full-width progress indicator and
 * a nested row node with an optional text button. Fields are shared between the modes, so their
 * real types depend on classId and are recovered by casts in invoke.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode

// classId 0 draws the small FAB card; classId 1 draws a title, message, progress bar and optional button.
class SmallFABSlot : (ComposerImpl, Int) -> Unit {

    /**
     * Set to 1 by the title/message constructor and to 0 by the FAB constructor. invoke branches
     * on it, so it must agree with what the shared fields hold.
     */
    val classId: Int
    /**
     * Holds a Modifier in mode 0 and a nullable title String in mode 1. The same pairing applies
     * to shapeOrMessage (a Shape or the message) and elevationOrLabel (a CardElevation or the
     * button text).
     */
    val modifierOrTitle: Any?
    val shapeOrMessage: Any?
    val primaryColor: Long
    /**
     * Used in both modes. In mode 0 it goes straight to the FAB; in mode 1 it decides, together
     * with the button text, whether a button is drawn.
     */
    val onClick: (() -> Unit)?
    val elevationOrLabel: Any?
    val secondaryColor: Long

    /**
     * Builds mode 1. Any of the strings and onClick may be null, and each null omits its part of
     * the layout; the progress bar is drawn whenever the body runs.
     */
    constructor(
        title: String?,
        message: String?,
        progressColor: Long,
        onClick: (() -> Unit)?,
        buttonText: String?,
        buttonTextColor: Long,
    ) {
        classId = 1
        modifierOrTitle = title
        shapeOrMessage = message
        primaryColor = progressColor
        this.onClick = onClick
        elevationOrLabel = buttonText
        secondaryColor = buttonTextColor
    }

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // These casts hold because only the FAB constructor sets classId to 0, and it
                // accepts exactly these non-null types.
                val modifier = modifierOrTitle as Modifier
                val shape = shapeOrMessage as Shape
                val elevation = elevationOrLabel as CardElevation
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(12582961)
                HtmlTextKt.SmallFAB_X_z6DiA(
                    onClick,
                    modifier,
                    shape,
                    primaryColor,
                    secondaryColor,
                    elevation,
                    composer,
                    updateChangedFlags
                )
            }

            else -> {
                // Mode 1 reads back the three nullable strings. It then runs its body unless the
                // low two bits of changed equal exactly 2: changed = 2 skips to the group end,
                // while 0 or 3 recomposes.
                val title = modifierOrTitle as String?
                val message = shapeOrMessage as String?
                val buttonText = elevationOrLabel as String?

                if (composer.shouldExecute((changed and 0b11) != 2, changed and 1)) {
                    // The outer container is a column with top arrangement and start alignment.
                    // Its measure policy, local scope and materialized modifier are gathered
                    // before the node is started.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring the high half onto the low
                    // half. For example, 0x0000000100000002 gives 2 xor 1 = 3.
                    val hashCode = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // On first composition a new node is created with the ComposeUiNode
                    // constructor. On recomposition the existing node is reused, and the setters
                    // below update its properties.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting, or when the remembered value
                    // differs from the freshly computed one.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        Animation.m(hashCode, composer, hashCode, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(composer, materialized, setModifier)

                    // Title and message each open a replace group, either their own or an empty
                    // one, and the following end(false) closes it, keeping later slots aligned
                    // whether or not the string is null. The title uses headlineSmall from
                    // LocalTypography and the message uses bodyMedium.
                    if (title != null) {
                        composer.startReplaceGroup(1460534884)
                        val headlineSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall
                        val padding = 16f
                        TextKt.Text_Nvy7gAk(
                            title,
                            OffsetKt.`padding_qDBjuR0$default`(Modifier, padding, padding, padding, 0f, 8),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0, null, headlineSmall,
                            composer,
                            48, 0, 131068
                        )
                    } else {
                        composer.startReplaceGroup(1458326506)
                    }
                    composer.end(false)
                    if (message != null) {
                        composer.startReplaceGroup(1460862275)
                        val padding = 16f
                        TextKt.Text_Nvy7gAk(
                            message,
                            OffsetKt.`padding_qDBjuR0$default`(Modifier, padding, padding, 0f, 0f, 12),
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0, null,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                            composer,
                            48, 0, 131068
                        )
                    } else {
                        composer.startReplaceGroup(1458326506)
                    }
                    composer.end(false)
                    // The progress bar fills the width with 16 dp horizontal and 32 dp vertical
                    // padding and is colored with primaryColor, the progress color given to the
                    // constructor.
                    ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(
                        OffsetKt.padding_VpY3zN4(
                            SizeKt.fillMaxWidth(Modifier, 1f), 16f, 32f
                        ),
                        primaryColor,
                        0L, 0, 0f, composer, 6, 28
                    )
                    // A nested row node is built the same way as the column: right-aligned by
                    // Arrangement.End, full width, with 8 dp padding on all sides. It reuses the
                    // column's node constructor and setter references.
                    val arrangementEnd = Arrangement.End
                    val rowModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1f), 8f)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangementEnd, Alignment.Top, composer, 6)
                    val rowCompositeKeyHashCode = composer.compositeKeyHashCode
                    val rowHashCode = (rowCompositeKeyHashCode xor (rowCompositeKeyHashCode ushr 32)).toInt()
                    val rowCompositionLocalScope = composer.currentCompositionLocalScope()
                    val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    AnchoredGroupPath.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, rowCompositionLocalScope, setResolvedCompositionLocals)

                    if (composer.inserting || composer.rememberedValue() != rowHashCode) {
                        Animation.m(rowHashCode, composer, rowHashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, rowMaterialized, setModifier)

                    val function = onClick
                    // The button appears only when both onClick and buttonText are non-null;
                    // otherwise an empty group is opened.
                    if (function != null && buttonText != null) {
                        composer.startReplaceGroup(-1444235279)
                        val changedClick = composer.changed(function)
                        var onButtonClick = composer.rememberedValue()
                        // The wrapper lambda is remembered and rebuilt only when the composer
                        // reports that onClick changed or nothing has been stored yet
                        // (Composer.Empty). As long as onClick stays the same, TextButton receives
                        // the same instance across recompositions.
                        if (changedClick || onButtonClick === Composer.Empty) {
                            onButtonClick = { function() }
                            composer.updateRememberedValue(onButtonClick)
                        }

                        // The button label is drawn with secondaryColor, the button text color
                        // given to the constructor.
                        @Suppress("UNCHECKED_CAST")
                        CardKt.TextButton(
                            onButtonClick as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                -924718916,
                                { _: RowScope, buttonComposer: ComposerImpl, _: Int ->
                                    TextKt.Text_Nvy7gAk(
                                        buttonText,
                                        Modifier,
                                        secondaryColor,
                                        0L,
                                        null,
                                        null,
                                        0L,
                                        null,
                                        0L,
                                        0,
                                        false,
                                        0,
                                        0, null, null,
                                        buttonComposer,
                                        0, 0, 131066
                                    )
                                },
                                composer
                            ), composer, 805306368, 510
                        )
                    } else {
                        composer.startReplaceGroup(-1447670482)
                    }
                    // The closing order matters. end(false) closes the button group, the first
                    // end(true) closes the row node and the second closes the column node;
                    // reordering them would unbalance the node tree.
                    composer.end(false)
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping keeps the previously emitted column, row and their children as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds mode 0, whose invoke passes these values together with onClick to the small FAB
     * function.
     */
    constructor(
        onClick: (() -> Unit)?,
        modifier: Modifier,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        elevation: CardElevation,
        changed: Int,
    ) {
        classId = 0
        this.onClick = onClick
        modifierOrTitle = modifier
        shapeOrMessage = shape
        primaryColor = containerColor
        secondaryColor = contentColor
        elevationOrLabel = elevation
    }
}
