/*
 * Emits a Box-style layout node and composes one multiple-lessons card per lesson subitem inside
 * it. The node is created on first composition and reused afterwards, and its measure policy,
 * composition locals, key hash and modifier are applied before the child group opens. classId 0
 * fills the box with compact cards and any other value with medium cards, each card with its own
 * remembered click callback. When Compose reports nothing changed, the body can be skipped.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import org.valnoria.ldssa.ux.home.cards.banner.BannerCardLambda21
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

// Lays out a card for every lesson subitem inside a Box
class EQandRSLessonTopicCardLambda7(val data: EldersQuorumReliefSocietyLessonData, val classId: Int) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // The parameters count as changed unless the two low bits equal exactly 2. For
                // example, changed 2 gives 2 & 3 = 2, so the body may be skipped; changed 3 gives
                // 3 and always runs it.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xoring its high half into
                    // its low half; for 0x0000000100000002 that gives 1 xor 2 = 3.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // This start and the matching end(true) below bracket the node. A node is
                    // created only while inserting; on later passes the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs, so an unchanged hash triggers no update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // The cards live in a replace group with a fixed key per variant. An empty
                    // subitem list leaves the group empty, but the Box node still exists.
                    composer.startReplaceGroup(1298907388)
                    for (subitem in data.unitProgramSubitems) {
                        val url = subitem.url
                        val imageAssetId = subitem.imageAssetId
                        val title = subitem.title
                        val description = subitem.description

                        // Each iteration reads the next remembered slot, so every subitem keeps
                        // its own callback. On first composition the slot holds Empty, and a
                        // BannerCardLambda21 is stored there and reused afterwards.
                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Companion.Empty) {
                            onClick = BannerCardLambda21(2)
                            composer.updateRememberedValue(onClick)
                        }
                        // Every card is shown with the flag true and no width, taking its url,
                        // image, title and description from the subitem.
                        @Suppress("UNCHECKED_CAST")
                        EQandRSLessonTopicCardKt.CompactMultipleLessonsCard_zyf5BA8(
                            url,
                            imageAssetId,
                            title,
                            description,
                            true,
                            null,
                            onClick as (String) -> Unit,
                            composer,
                            1597440,
                            32
                        )
                    }
                    // The ends must mirror the starts: first the replace group, then the node.
                    // Dropping or swapping either one leaves the composer's group stack
                    // unbalanced.
                    composer.end(false)
                    composer.end(true)
                } else {
                    // When the body is skipped, the node and its cards stay as last composed.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // Same steps as above with a different replace-group key; here the cards are
                    // medium and their stored callback is BannerCardLambda21(3).
                    composer.startReplaceGroup(-1736777897)
                    for (subitem in data.unitProgramSubitems) {
                        val url = subitem.url
                        val imageAssetId = subitem.imageAssetId
                        val title = subitem.title
                        val description = subitem.description

                        var onClick = composer.rememberedValue()
                        if (onClick === Composer.Companion.Empty) {
                            onClick = BannerCardLambda21(3)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        EQandRSLessonTopicCardKt.MediumMultipleLessonsCard_zyf5BA8(
                            url,
                            imageAssetId,
                            title,
                            description,
                            true,
                            null,
                            onClick as (String) -> Unit,
                            composer,
                            1597440,
                            32
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
