/*
 * Measures one slot to get a height and lays out a second slot with it, emits two boxes, or
 * forwards to a MeasureViewHeight function, depending on classId. Branches 0 and 2 run as a
 * SubcomposeMeasureScope measure block. They sum the heights of content under "viewToMeasure" and
 * hand that height in Dp through SeeScorePageLambda23 to measureContent under "content". Branch 1
 * runs as a composable body that puts content and measureContent into boxes with separate layout
 * ids. The last two branches ignore the incoming flags and pass fixed ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.seescore

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import org.valnoria.media.ui.compose.MeasureViewHeight as MediaMeasureViewHeight

/**
 * classId is fixed at construction and alone picks the branch that invoke runs. p1 and p2 are cast
 * to the types that branch expects, so a mismatched pair throws ClassCastException.
 */
class SeeScorePageLambda17(
    val content: ComposableLambdaImpl,
    val measureContent: ComposableLambdaImpl,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored; only the last one selects the behaviour.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        content: ComposableLambdaImpl,
        measureContent: ComposableLambdaImpl,
        changed: Int,
        classId: Int,
    ) : this(content, measureContent, classId)

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (classId) {
            0 -> {
                val subcompose = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // Each measurable is measured with the default Constraints(), which leave both
                // axes unbounded, so this sums natural heights; an empty slot gives 0. For
                // example, children of 40 px and 24 px give 64 px.
                val viewToMeasureHeight = subcompose.subcompose("viewToMeasure", content).sumOf {
                    it.measure(Constraints()).height
                }
                // The scope's density does the conversion: 64 px at density 2 becomes 32 dp, whose
                // raw Float value is passed on.
                val viewToMeasureHeightDp = with(subcompose) { viewToMeasureHeight.toDp() }
                // Only the first measurable of this slot is measured, with the incoming
                // constraints; subcompose needs a distinct id per slot, hence "content" beside
                // "viewToMeasure".
                val playables = subcompose.subcompose(
                    "content",
                    ComposableLambdaImpl(
                        -563437272,
                        true,
                        SeeScorePageLambda23(measureContent, viewToMeasureHeightDp.value, 0)
                    )
                ).firstOrNull()
                    ?.measure(constraints)

                // The layout takes exactly the measured content size and places it at the
                // top-left; with no content it reports 0 by 0.
                return if (playables != null) {
                    subcompose.layout(playables.width, playables.height, emptyMap()) {
                        playables.place(0, 0)
                    }
                } else {
                    subcompose.layout(0, 0, emptyMap()) {}
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Runs unless the low two flag bits equal 2 and the composer allows skipping;
                // otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Leading button, in a centered box
                    val leadingModifier = Modifier.layoutId("LeadingButton")
                    // The false argument means the box's minimum constraints are not passed down
                    // to its child.
                    val leadingPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val leadingKeyHash = composer.compoundKeyHash
                    val leadingLocalMap = composer.currentCompositionLocalMap
                    val leadingMaterialized = composer.materializeModifier(leadingModifier)
                    // Order matters: create the node only while inserting, else reuse it, then set
                    // policy, locals, key hash and modifier, and only then compose children before
                    // endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(leadingPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(leadingLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    // The remembered key hash makes the hash apply only on insertion or when it
                    // differs from the last pass.
                    if (composer.inserting || composer.rememberedValue() != leadingKeyHash) {
                        composer.updateRememberedValue(leadingKeyHash)
                        composer.apply(leadingKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(leadingMaterialized, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    composer.endNode()

                    // Trailing button, in a centered box
                    val trailingModifier = Modifier.layoutId("TrailingButton")
                    val trailingPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val trailingKeyHash = composer.compoundKeyHash
                    val trailingLocalMap = composer.currentCompositionLocalMap
                    val trailingMaterialized = composer.materializeModifier(trailingModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(trailingPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(trailingLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != trailingKeyHash) {
                        composer.updateRememberedValue(trailingKeyHash)
                        composer.apply(trailingKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(trailingMaterialized, ComposeUiNode.SetModifier)
                    measureContent.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val subcompose = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val viewToMeasureHeight = subcompose.subcompose("viewToMeasure", content).sumOf {
                    it.measure(Constraints()).height
                }
                val viewToMeasureHeightDp = with(subcompose) { viewToMeasureHeight.toDp() }
                // Same measurement as branch 0; only the lambda key and the last
                // SeeScorePageLambda23 argument differ.
                val playables = subcompose.subcompose(
                    "content",
                    ComposableLambdaImpl(
                        -156536143,
                        true,
                        SeeScorePageLambda23(measureContent, viewToMeasureHeightDp.value, 1)
                    )
                ).firstOrNull()
                    ?.measure(constraints)

                return if (playables != null) {
                    subcompose.layout(playables.width, playables.height, emptyMap()) {
                        playables.place(0, 0)
                    }
                } else {
                    subcompose.layout(0, 0, emptyMap()) {}
                }
            }
            3 -> {
                val composer = p1 as Composer
                // p2 is cast only as a type check; its value is dropped and updateChangedFlags(55)
                // is passed instead, here and in the else branch.
                p2 as Int
                // This calls the MeasureViewHeight imported from the media package; the else
                // branch calls this package's one with the same arguments.
                MediaMeasureViewHeight(content, measureContent, composer, updateChangedFlags(55))
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                MeasureViewHeight(content, measureContent, composer, updateChangedFlags(55))
                return Unit
            }
        }
    }
}
