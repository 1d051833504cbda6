/*
 * Holds three different composable bodies behind one Function2, chosen by classId, which each
 * constructor fixes. Variant 0 draws header text in a full-width column, 1 draws it on a
 * full-width Surface, and 2 calls ColorBox_sW7UJKQ. The untyped fields first, second and third
 * carry each variant's arguments, and invoke casts them back by classId. So a field's real type
 * depends on which constructor built the instance, and mixing them fails with a cast error.
 */
package org.valnoria.mobile.ui.compose.material3.text

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import org.valnoria.ldssa.ui.compose.dialog.`ConflictSelectionDialogKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKt

class ListItemTextHeaderLambda : Function2<ComposerImpl, Int, Unit> {
    val classId: Int
    val text: String
    /**
     * PaddingValues for variant 0, a Shape for 1, the click handler for 2.
     */
    val first: Any
    /**
     * Packed color in every variant: text color for 0, surface color for 1, background color for
     * 2.
     */
    val second: Long
    /**
     * TextStyle for 0, a list for 1, a Modifier for 2.
     */
    val third: Any

    constructor(text: String, paddingValues: PaddingValues, color: Long, style: TextStyle) {
        this.classId = 0
        this.text = text
        this.first = paddingValues
        this.second = color
        this.third = style
    }

    constructor(shape: Shape, color: Long, text: String, overflow: List<*>) {
        this.classId = 1
        this.text = text
        this.first = shape
        this.second = color
        this.third = overflow
    }

    constructor(title: String, backgroundColor: Long, onClick: Function0<*>, modifier: Modifier, number: Int) {
        this.classId = 2
        this.text = title
        this.first = onClick
        this.second = backgroundColor
        this.third = modifier
    }

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (this.classId) {
            // Header text in a full-width column
            0 -> {
                val paddingValues = this.first as PaddingValues
                val style = this.third as TextStyle
                // Runs the body unless the flags say nothing changed and skipping is allowed.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val measurePolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
                    val compositeKeyHashCode: Long = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring its two halves; for
                    // 0x1_00000002 this gives 0x1_00000003, whose low 32 bits are 3.
                    val keyHash: Int = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val companion = Modifier.Companion
                    val modifier: Modifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    // A layout node is created on first insertion; on recomposition the existing
                    // node is reused and only its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash setter runs only when the node is new or the remembered hash
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // The text fills the column's width and is inset by the given padding, so the
                    // padding sits inside the full-width area.
                    val paddedModifier: Modifier = OffsetKt.padding(SizeKt.fillMaxWidth(companion, 1.0f), paddingValues)
                    TextKt.Text_Nvy7gAk(this.text, paddedModifier, this.second, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064)
                    // Closes the node group opened by startReusableNode; it must pair with that
                    // call.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Header text on a full-width surface
            1 -> {
                val shape = this.first as Shape
                val overflow = this.third as List<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier: Modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                    // The Surface content is a remembered composable lambda built from the text
                    // and the list.
                    val content: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(909082620,
                        `ConflictSelectionDialogKt$$ExternalSyntheticLambda2`(this.text, 1, overflow), composer)
                    SurfaceKt.Surface_T9BRK9s(modifier, shape, this.second, 0L, 0.0f, 0.0f, content, composer, 12582918, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val onClick = this.first as Function0<*>
                val modifier = this.third as Modifier
                // The incoming changed flags are ignored and only the lowest bit is passed on,
                // which forces ColorBox_sW7UJKQ to run.
                val updateChangedFlags: Int = AnchoredGroupPath.updateChangedFlags(1)
                ShareImageScreenKt.ColorBox_sW7UJKQ(this.text, this.second, onClick, modifier, composer, updateChangedFlags)
            }
        }
    }

}
