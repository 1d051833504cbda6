/*
 * Renders one of three row variants chosen by kind. Kinds 0 and 1 give a padded horizontal row
 * with an optional icon button and an overflow menu of options. Kinds 2 and 3 give a checkbox that
 * is checked when some option's name equals text. Any other kind gives a topic list item. The row
 * variant emits its layout node by hand, so the reusable-node start, node creation or reuse,
 * property setters and closing end must stay in this order.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.CheckboxKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda3`
import coil.size.Dimension
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.topic.Topic
import org.valnoria.ldssa.ux.annotations.folders.FoldersScreenKt
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicListKt
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuKt

class TagsRowLambda(
    val text: String,
    val onClick: Function0<*>,
    val options: List<*>,
    val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {

    // This overload always selects the topic list item branch, whatever kind is passed.
    constructor(text: String, options: List<*>, onClick: Function0<*>, kind: Int) : this(text, onClick, options, 4)

    constructor(options: List<*>, onClick: Function0<*>, text: String, kind: Int) : this(text, onClick, options, kind)

    override fun invoke(p1: ComposerImpl, p2: Int) {
        when (kind) {
            0, 1 -> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Adds 12 of horizontal padding around the row's contents.
                    val modifier = OffsetKt.`padding_VpY3zN4$default`(Modifier.Companion, 12f, 0f, 2)
                    // Children are spaced 8 apart and centered vertically.
                    val policy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(8f),
                        Alignment.Companion.CenterVertically,
                        p1,
                        54,
                    )
                    val compositeKeyHashCode = p1.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring its high half into its low
                    // half; for example 0x1_00000002 becomes 3.
                    val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = p1.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(p1, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens the node group that end(true) closes after the overflow menu.
                    p1.startReusableNode()
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused.
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    AnchoredGroupPath.set_impl(p1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(p1, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from hash, which avoids needless updates.
                    if (p1.inserting || p1.rememberedValue() != hash) {
                        Animation.m(hash, p1, hash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(p1, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // With empty text the icon button is left out, but a replace group with a
                    // different key is still started, so both paths open exactly one group for the
                    // following end(false).
                    val length = text.length > 0
                    if (length) {
                        p1.startReplaceGroup(if (kind == 0) 1942927092 else 1720913676)
                        CardKt.IconButton(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            if (kind == 0) {
                                TagsScreenKt.`lambda$2092037752`
                            } else {
                                FoldersScreenKt.`lambda$1584436594`
                            },
                            p1,
                            1572864,
                            62,
                        )
                    } else {
                        p1.startReplaceGroup(if (kind == 0) 1931054929 else 1708759785)
                    }
                    // Closes whichever replace group was opened above.
                    p1.end(false)
                    val sort = Dimension.getSort()
                    OverflowMenuKt.OverflowMenu_zkFDczg(
                        options,
                        null,
                        sort,
                        0L,
                        false,
                        0f,
                        null,
                        p1,
                        0,
                        122,
                    )
                    // Closes the reusable node opened by startReusableNode.
                    p1.end(true)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            2, 3 -> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // Kind 2 compares full speaker names and kind 3 compares topic names; an empty
                    // options list gives false, so the box shows unchecked.
                    val anyValue = if (kind == 2) {
                        options.any { (it as SpeakerDirectoryItem).fullName == text }
                    } else {
                        options.any { (it as Topic).name == text }
                    }
                    // Only onClick is tracked, so the remembered handler is rebuilt only when
                    // onClick changes, not when text or options change.
                    val changed = p1.changed(onClick)
                    var localValue: Any? = p1.rememberedValue()
                    if (changed || localValue === Composer.Companion.Empty) {
                        // Kind 2 passes 13 and kind 3 passes 14, together with onClick.
                        localValue = `RoomDatabase$$ExternalSyntheticLambda3`(if (kind == 2) 13 else 14, onClick)
                        p1.updateRememberedValue(localValue)
                    }
                    CheckboxKt.Checkbox(
                        anyValue,
                        localValue as Function1<*, *>,
                        null,
                        false,
                        null,
                        p1,
                        0,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind above 3, including the 4 forced by the first extra constructor, lands
                // here, and the changed flags are computed from 1 rather than from p2.
                TopicListKt.TopicListItem(
                    text,
                    options,
                    onClick,
                    p1,
                    AnchoredGroupPath.updateChangedFlags(1),
                )
            }
        }
    }
}
