/*
 * Draws the inside of a study tools text button as one layout node holding an icon and a label.
 * Both are tinted with the color scheme's primary color, and the label is read from
 * info.textResId. The column variant centers a 40 dp icon above titleSmall text, 4 dp apart. The
 * row variant places a default-size icon beside SemiBold titleLarge text, 8 dp apart. Both
 * branches follow the same steps: decide whether to skip, build a measure policy, create or reuse
 * the node, set its policy, locals, key hash and modifier, emit the children, then end the node.
 */
package org.valnoria.ldssa.ux.home.cards.studytools

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import unnamed.StudyPlanCalloutKt

/**
 * Content of a study tools text button: icon plus label.
 * [classId] 0 stacks them in a column, any other value lays them out in a row.
 */
class StudyToolsCardKtExternalSyntheticLambda6(
    val info: IconButtonWithTextInfo,
    val classId: Int,
) : Function3<RowScope, ComposerImpl, Int, Unit> {

    /**
     * The RowScope receiver is not read; each branch builds its own column or row node inside it.
     */
    override fun invoke(scope: RowScope, impl: ComposerImpl, changed: Int) {
        // The node itself gets only the bare Modifier; the only extra modifier is the icon size in
        // the column branch.
        val companion = Modifier.Companion
        when (classId) {
            0 -> {
                // shouldExecute uses the changed flags to decide whether this content must run;
                // when it returns false, the group is skipped below and nothing up to end(true)
                // runs.
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val start = Arrangement.Start
                    // The column policy spaces the children 4 dp apart and centers them vertically
                    // and horizontally.
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                        Alignment.CenterHorizontally,
                        impl,
                        54,
                    )
                    val compositeKeyHashCode = impl.compositeKeyHashCode
                    // Folds the Long hash into an Int by XORing its high and low 32-bit halves;
                    // for example, high 0x1 and low 0x3 give 0x2.
                    val keyHash = ((compositeKeyHashCode ushr 32) xor compositeKeyHashCode).toInt()
                    val map = impl.currentCompositionLocalScope()
                    val modifier = impl.materializeModifier(companion)
                    val constructor = ComposeUiNode.Constructor
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused, and the setters below update it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs from keyHash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        Animation.m(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
                    val buttonIcon = info.buttonIcon
                    val iconModifier = companion.size(40.dp)
                    val local = ColorSchemeKt.LocalColorScheme
                    // The tint is read from the current color scheme on each run, so a theme
                    // change recolors the icon; the content description is null.
                    IconKt.Icon_ww6aTOc(buttonIcon, null, iconModifier, (impl.consume(local) as ColorScheme).primary, impl, 384, 0)
                    // The label text is resolved from the resource id on each run and uses the
                    // same primary color as the icon.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(info.textResId, impl), null,
                        (impl.consume(local) as ColorScheme).primary, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, (impl.consume(TypographyKt.LocalTypography) as Typography).titleSmall, impl, 0,
                        0, 131066,
                    )
                    // end(true) closes the node opened by startReusableNode; the two calls must
                    // stay paired or the composition's group structure breaks.
                    impl.end(true)
                } else {
                    // Skipping keeps the node and children emitted last time unchanged.
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The row policy spaces the children 8 dp apart and centers them vertically.
                    val policy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(8.dp),
                        Alignment.CenterVertically,
                        impl,
                        54,
                    )
                    val compositeKeyHashCode = impl.compositeKeyHashCode
                    val keyHash = ((compositeKeyHashCode ushr 32) xor compositeKeyHashCode).toInt()
                    val map = impl.currentCompositionLocalScope()
                    val modifier = impl.materializeModifier(companion)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        Animation.m(keyHash, impl, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
                    val buttonIcon = info.buttonIcon
                    val local = ColorSchemeKt.LocalColorScheme
                    // No modifier is passed, so this icon keeps its default size, unlike the 40 dp
                    // icon in the column branch.
                    IconKt.Icon_ww6aTOc(buttonIcon, null, null, (impl.consume(local) as ColorScheme).primary, impl, 0, 4)
                    // titleLarge is copied with SemiBold weight, so the theme's own style is left
                    // unchanged.
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(info.textResId, impl), null,
                        (impl.consume(local) as ColorScheme).primary, 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, null,
                        (impl.consume(TypographyKt.LocalTypography) as Typography).titleLarge.copy(fontWeight = FontWeight.SemiBold),
                        impl, 0, 0, 131066,
                    )
                    // Closes the row node, matching the startReusableNode call above.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
