/*
 * Packs thirty different three-argument callbacks into one Function3 class and picks which one to
 * run from the integer classId given at construction. invoke casts its three untyped arguments to
 * the types the chosen body needs. It returns a String for branches 7 and 28 and Unit for all
 * others. Most bodies are composable blocks: each asks the ComposerImpl whether to run, then
 * either emits Material 3 Text, Icon or progress UI, or skips to the end of its group. Several
 * bodies build Box or Row layout nodes directly through the composer, in a fixed order: open the
 * node, set its properties, emit its children, close it.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.room.Room

import coil.util.DrawableUtils
import coil.util._FileSystems

import coil3.util.UtilsKt

import kotlin.jvm.functions.Function3

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt

import unnamed.StudyPlanCalloutKt

/**
 * classId is the only state and never changes after construction, so a given instance runs the
 * same branch on every invoke.
 */
class ContentScreenExternalSyntheticLambda31(val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts p0, p1 and p2 to its body's parameter types before calling it. A value of
     * the wrong type, or null where a non-null type such as Int is required, throws at the cast
     * and the body never runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Only 0 through 28 are matched explicitly. Any other classId, such as 29 or -1, falls to
        // the else branch and runs seeHowLabel.
        when (this.classId) {
            0 -> {
                // Branch 0 expects an ItemId, a SubitemId and an ImageAssetId, in that order, and
                // returns Unit once the call finishes.
                ignoreImageOpen(
                    itemId = p0 as ItemId,
                    subitemId = p1 as SubitemId,
                    imageAssetId = p2 as ImageAssetId,
                )
                return Unit
            }
            1 -> {
                // For the RowScope branches, the Int in p2 is passed on as the changed flags, and
                // the body uses these to decide whether to emit or skip its content.
                lastVideoLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            2 -> {
                fidLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            3 -> {
                // Branch 3 is the only composable body here whose first argument must be
                // PaddingValues.
                loadingIndicator(
                    padding = p0 as PaddingValues,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            4 -> {
                // Branches 4 and 5 cast their first argument to the concrete LazyItemScopeImpl
                // class rather than RowScope, so any other scope type throws here.
                browseAllSuggestionsHeader(
                    scope = p0 as LazyItemScopeImpl,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            5 -> {
                recentsHeader(
                    scope = p0 as LazyItemScopeImpl,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            6 -> {
                createStudyPlanLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            7 -> {
                // Branch 7 returns the String built from the StudyPlan instead of Unit.
                return studyPlanName(
                    plan = p0 as StudyPlan,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
            }
            8 -> {
                playLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            9 -> {
                shuffleLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            10 -> {
                restoreDefaultLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            11 -> {
                // Branch 11 takes the same first two arguments as branch 0, but its third must be
                // a VideoAssetId.
                ignoreVideoOpen(
                    itemId = p0 as ItemId,
                    subitemId = p1 as SubitemId,
                    videoAssetId = p2 as VideoAssetId,
                )
                return Unit
            }
            12 -> {
                scrollToTopLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            13 -> {
                // Branch 13 casts its first argument to String, so passing a non-String value
                // throws before any UI is emitted.
                badgeContent(
                    option = p0 as String,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            14 -> {
                editHomeLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            15 -> {
                viewAllHymnsLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            16 -> {
                viewAllConferenceTalksLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            17 -> {
                viewAllConferenceTalksLabel2(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            18 -> {
                signInLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            19 -> {
                signOutLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            20 -> {
                signInLabel2(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            21 -> {
                noThanksLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            22 -> {
                signInLabel3(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            23 -> {
                signOutLabel2(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            24 -> {
                signInLabel4(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            25 -> {
                noThanksLabel2(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            26 -> {
                errorIcon(
                    option = p0 as String,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            27 -> {
                errorIcon2(
                    option = p0 as String,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
            28 -> {
                // Branch 28 returns the decimal text of the Int cast from p0.
                return numberText(
                    value = p0 as Int,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
            }
            else -> {
                // The fallback uses the same casts as the RowScope branches. An unknown classId
                // called with other argument types therefore throws a ClassCastException instead
                // of returning quietly.
                seeHowLabel(
                    scope = p0 as RowScope,
                    composer = p1 as ComposerImpl,
                    changed = p2 as Int,
                )
                return Unit
            }
        }
    }

    // No-op handler
    private fun ignoreImageOpen(itemId: ItemId, subitemId: SubitemId, imageAssetId: ImageAssetId) {
    }

    /**
     * Shows a fixed literal label rather than a resource string, so the text is the same whatever
     * string resources are loaded.
     */
    private fun lastVideoLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        // The first argument is false only when the 0x11 bits of changed equal exactly 16. For
        // example, changed = 16 gives 16 and 0x11 = 16, so false is passed along with bit 1 = 0.
        // changed = 0 gives 0, and changed = 17 gives 17; both pass true. The composer combines
        // this with bit 1 to decide whether the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk("Last Video", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 262142)
        } else {
            // When the body is not run, skipToGroupEnd moves past this group, so the content
            // already recorded for it stays as it was.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Uses the same literal-text pattern as lastVideoLabel, with a different fixed string.
     */
    private fun fidLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk("FID", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a Box node that fills the available space and centres one CircularProgressIndicator.
     * It drives the composer's node operations step by step instead of calling a Box composable.
     */
    private fun loadingIndicator(padding: PaddingValues, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // FillWholeMaxSize makes the Box take all the space its parent allows, so centring
            // places the indicator in the middle of that whole area.
            val element: FillElement = SizeKt.FillWholeMaxSize
            // The measure policy places children at the centre of the Box, and false is passed as
            // its second argument.
            val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
            // Emit a centered Box layout node by hand
            val compositeKeyHashCode = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into 32 bits by XOR-ing the upper half into the lower half
            // and keeping the low 32 bits. For example, 0x0000_0001_0000_0002 gives 0x1_0000_0003,
            // and toInt then yields 3.
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            // Takes the composition locals in scope at this point, so the node resolves them as of
            // this composition.
            val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            // The modifier is run through materializeModifier with this composer before it is
            // stored on the node.
            val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, element)
            val constructor = ComposeUiNode.Companion.Constructor
            // startReusableNode opens the node's group. Every path through this branch must reach
            // the matching end(true) below, or the composer's groups become unbalanced.
            composer.startReusableNode()
            // When inserting, no node exists yet at this position, so one is created from the
            // constructor. Otherwise the node already there is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setters run only after the node exists, in this order: measure policy, resolved
            // locals, key hash, then modifier.
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The hash is written only on first insertion or when the remembered value differs
            // from it. A recomposition with an unchanged key skips this step.
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            // The modifier is set last, after the other node properties have been applied.
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            // Because the indicator is emitted after the setters and before end(true), it becomes
            // the Box's only child. All of its parameters keep their defaults.
            ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
            // end(true) closes the node group that startReusableNode opened above.
            composer.end(true)
        } else {
            // When the composer declines to run the body, the previously emitted Box and indicator
            // are kept by skipping the group.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows a list header with the browse_all_suggestions text, which is looked up through
     * StudyPlanCalloutKt.stringResource every time the body runs.
     */
    private fun browseAllSuggestionsHeader(scope: LazyItemScopeImpl, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AutoSizeTextKt.ListItemTextHeader_T042LqI(
                StudyPlanCalloutKt.stringResource(R.string.browse_all_suggestions, composer),
                null,
                0L,
                null,
                null,
                composer,
                0,
                30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Follows the same header pattern as browseAllSuggestionsHeader, using the recents string
     * instead.
     */
    private fun recentsHeader(scope: LazyItemScopeImpl, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AutoSizeTextKt.ListItemTextHeader_T042LqI(
                StudyPlanCalloutKt.stringResource(R.string.recents, composer),
                null,
                0L,
                null,
                null,
                composer,
                0,
                30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the create_study_plan string as a Text with default styling.
     */
    private fun createStudyPlanLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.create_study_plan, composer), null,
                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Unlike the label bodies, this one is not gated by shouldExecute. It always computes the name
     * and returns it, wrapped in a replace group that gives the call its own group.
     */
    private fun studyPlanName(plan: StudyPlan, composer: ComposerImpl, changed: Int): String {
        composer.startReplaceGroup(1834380040)
        // plan.name is passed to DrawableUtils.fromHtml with 0 and null, and the result is
        // converted with toString before being returned.
        val name = DrawableUtils.fromHtml(plan.name, 0, null).toString()
        // end(false) closes the replace group opened by startReplaceGroup. That group holds no
        // node, so false is passed.
        composer.end(false)
        return name
    }

    /**
     * Builds a Row node holding a play icon followed by the play string, spaced 8 apart and
     * centred vertically.
     */
    private fun playLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // spacedBy(8f) puts 8 units between neighbouring children, so this two-child Row has a
            // single 8-unit gap.
            val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8f),
                Alignment.Companion.CenterVertically, composer, 54)
            // Emit a Row layout node by hand
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            // The Row carries only the empty Modifier.Companion, so it gets no size, padding or
            // other modifier of its own.
            val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            // The icon's content description is null, so the Text emitted next is the only label
            // in this Row.
            IconKt.Icon_ww6aTOc(UtilsKt.getPlayArrow(), null, null, 0L, composer, 48, 12)
            // Emitted after the icon, so the text comes second in the Row's child order.
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.play, composer), null, 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            // Closes the Row node. Only the children emitted since startReusableNode belong to it.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Uses the same Row construction as playLabel; only the icon and the string differ.
     */
    private fun shuffleLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8f),
                Alignment.Companion.CenterVertically, composer, 54)
            // Emit a Row layout node by hand
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            // The shuffle image is named with its full package path because the compose BoxKt
            // imported above has the same simple name.
            IconKt.Icon_ww6aTOc(androidx.glance.layout.BoxKt.getShuffle(), null, null, 0L, composer, 48, 12)
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.shuffle, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the restore_default string as a Text with default styling.
     */
    private fun restoreDefaultLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.restore_default, composer), null, 0L,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    // No-op handler
    private fun ignoreVideoOpen(itemId: ItemId, subitemId: SubitemId, videoAssetId: VideoAssetId) {
    }

    /**
     * Shows the scroll_to_top string as a Text with default styling.
     */
    private fun scrollToTopLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.scroll_to_top, composer), null, 0L,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a small bordered square Box with the text "1" centred inside, drawn in the current
     * colour scheme's primary colour.
     */
    private fun badgeContent(option: String, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val companion = Modifier.Companion
            // Padding comes first in the chain and size 19f after it, so the 19f size applies
            // inside that padding.
            val sized: Modifier = SizeKt.size_3ABfNKs(OffsetKt.`padding_VpY3zN4$default`(companion, 2f, 0.0f, 2),
                19f)
            val colorSchemeLocal: StaticProvidableCompositionLocal = ColorSchemeKt.LocalColorScheme
            // Adds a 1f border in primary with the extraSmall shape from LocalShapes. aspectRatio
            // 1.0 then keeps the width and height equal.
            val bordered: Modifier = OffsetKt.aspectRatio(ImageKt.border_xT4_qwU(sized, 1f,
                (composer.consume(colorSchemeLocal) as ColorScheme).primary,
                (composer.consume(ShapesKt.LocalShapes) as Shapes).extraSmall), 1.0f, false)
            // TopStart is the Box's own child alignment, but the text overrides it with its own
            // align modifier further down.
            val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            // Emit a bordered square Box layout node by hand
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, bordered)
            val constructor = ComposeUiNode.Companion.Constructor
            // This follows the same node sequence as loadingIndicator, with the bordered modifier
            // as the node's modifier.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            val alignment: BiasAlignment = Alignment.Companion.Center
            // BoxScopeInstance.align centres this single child, whatever alignment the Box's
            // measure policy uses.
            val textModifier: Modifier = BoxScopeInstance.INSTANCE.align(companion, alignment)
            // primary is read again from LocalColorScheme for the text, so the border and the text
            // use the same theme colour.
            val primary = (composer.consume(colorSchemeLocal) as ColorScheme).primary
            val weight: FontWeight = FontWeight.ExtraBold
            // Font size 10 and letter spacing 0.4 are built with _FileSystems.getSp and then
            // combined with ExtraBold weight in the TextStyle below.
            val fontSize = _FileSystems.getSp(10)
            val letterSpacing = _FileSystems.getSp(0.4)
            val style = TextStyle(0L, fontSize, weight, null, letterSpacing, 0, 0L, null, 16777081)
            // The badge always shows the literal "1", in primary colour, using the style built
            // above.
            TextKt.Text_Nvy7gAk("1", textModifier, primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                style, composer, 6, 0, 131064)
            // Closes the Box node, with the centred text as its only child.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Builds a Row like playLabel, but its text uses the theme's titleSmall style with the weight
     * changed to Bold.
     */
    private fun editHomeLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8f),
                Alignment.Companion.CenterVertically, composer, 54)
            // Emit a Row layout node by hand
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
            val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
            val constructor = ComposeUiNode.Companion.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
            // The edit image is taken from Room.getEdit() and given a null content description.
            IconKt.Icon_ww6aTOc(Room.getEdit(), null, null, 0L, composer, 48, 12)
            // titleSmall is read from LocalTypography during composition and copied with
            // FontWeight.Bold, so any theme change to titleSmall carries through here.
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.edit_home, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null,
                TextStyle.`copy_p1EtxEg$default`((composer.consume(TypographyKt.LocalTypography) as Typography).titleSmall,
                    0L, 0L, FontWeight.Bold, null, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 131070)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows a fixed literal string rather than a resource, like lastVideoLabel.
     */
    private fun viewAllHymnsLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk("View All Hymns", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the view_all_conference_talks string; it is reached through classId 16.
     */
    private fun viewAllConferenceTalksLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.view_all_conference_talks, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Produces the same text and styling as viewAllConferenceTalksLabel, but is reached through
     * classId 17.
     */
    private fun viewAllConferenceTalksLabel2(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.view_all_conference_talks, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_in string; it is reached through classId 18.
     */
    private fun signInLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_in, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_out string; it is reached through classId 19.
     */
    private fun signOutLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_out, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_in string; it is reached through classId 20.
     */
    private fun signInLabel2(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_in, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the no_thanks string; it is reached through classId 21.
     */
    private fun noThanksLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.no_thanks, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_in string; it is reached through classId 22.
     */
    private fun signInLabel3(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_in, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_out string; it is reached through classId 23.
     */
    private fun signOutLabel2(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_out, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the sign_in string; it is reached through classId 24.
     */
    private fun signInLabel4(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.sign_in, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the no_thanks string; it is reached through classId 25.
     */
    private fun noThanksLabel2(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.no_thanks, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows the image from _FileSystems.getError() with an empty content description, tinted with
     * the error colour of the current colour scheme.
     */
    private fun errorIcon(option: String, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The tint is read from LocalColorScheme at composition time, so it follows whichever
            // colour scheme is provided above this call.
            IconKt.Icon_ww6aTOc(_FileSystems.getError(), "", null,
                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Produces the same icon as errorIcon, but is reached through classId 27.
     */
    private fun errorIcon2(option: String, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            IconKt.Icon_ww6aTOc(_FileSystems.getError(), "", null,
                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Like studyPlanName, this is not gated by shouldExecute and always returns a result. It gives
     * the Int's decimal form, so 42 gives "42" and -7 gives "-7".
     */
    private fun numberText(value: Int, composer: ComposerImpl, changed: Int): String {
        // This group key differs from the one used in studyPlanName, so the two calls open
        // different replace groups.
        composer.startReplaceGroup(195630313)
        val text = value.toString()
        // Closes the replace group before returning, keeping start and end paired even though this
        // body emits no UI.
        composer.end(false)
        return text
    }

    /**
     * Reached for classId 29 or any other value outside 0 to 28. It shows the see_how string.
     */
    private fun seeHowLabel(scope: RowScope, composer: ComposerImpl, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            TextKt.Text_Nvy7gAk(StudyPlanCalloutKt.stringResource(R.string.see_how, composer), null, 0L, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
