/*
 * Composable lambda for one catalog directory list item, where classId picks the layout: 0 and any
 * unknown value emit a box with the item's title and top padding, and 1 emits a horizontal row
 * made of a narrow small badge box and a 48-wide card box. Every node goes through the same steps
 * on the composer: start a reusable node, create it on first insertion or reuse it otherwise, then
 * set the measure policy, composition locals, key hash and modifier, and only then emit the
 * children. The captured size goes to the title and the card, while the badge count and type go to
 * both badges.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import kotlin.uuid.UuidKt

/**
 * item supplies the title, badge and card data; size is passed unchanged to the title and the
 * card; classId is read only by invoke to choose the layout.
 */
class CatalogDirectoryListItemContent(
    private val item: CatalogDirectoryItem,
    private val size: Float,
    private val classId: Int
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, changed: Int): Unit {
        // Two of the three branches build identical title trees, so a classId outside 0 and 1
        // renders the same as 0.
        return when (classId) {
            0 -> {
                titleContent(
                    composer,
                    changed
                )
            }

            1 -> {
                rowContent(
                    composer,
                    changed
                )
            }

            else -> {
                defaultTitleContent(
                    composer,
                    changed
                )
            }
        }
    }

    // Box padded 8dp from the top, holding the title
    private fun titleContent(
        composer: ComposerImpl,
        changed: Int
    ): Unit {
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd leaves the box and title from the last composition
        // in place.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHashCode = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int by xoring its high half into its low half; for
            // example, 0x0000000100000002 gives 1 xor 2 = 3.
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val map = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // This must come before createNode or useNode; the setters below then apply to that
            // node, which stays open until end(true) after the title.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The call below runs on first insertion or when the stored value differs from hash,
            // so an unchanged key hash is not written again on recomposition.
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // The title is emitted inside the box's node, using the item's titleHtml and size,
            // with zero flags for its own parameters.
            UuidKt.CatalogListItemRowTitle(item.titleHtml, size, composer, 0, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Box padded 8dp from the top, holding the title
    private fun defaultTitleContent(
        composer: ComposerImpl,
        changed: Int
    ): Unit {
        // Repeats titleContent step for step and is reached for every classId other than 0 and 1,
        // so an edit to one of the two title layouts leaves the other unchanged.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val modifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
            val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val map = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            UuidKt.CatalogListItemRowTitle(item.titleHtml, size, composer, 0, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    // Row with the small badge box, then the card box holding the card and the large badge box
    private fun rowContent(
        composer: ComposerImpl,
        changed: Int
    ): Unit {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            val vertical = Alignment.CenterVertically
            // The row places its children from the start edge and centres them vertically; the
            // modifier set on the row node below is the bare Modifier, with no size or padding.
            val policy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val hash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val map = composer.currentCompositionLocalScope()
            val companion = Modifier
            val modifier = ZIndexModifierKt.materializeModifier(composer, companion)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setter keys and the constructor are read once here and reused for all three
            // child boxes.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, map, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                Animation.m(hash, composer, hash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(composer, modifier, setModifier)

            // Small badge column: its width is forced to 12 whatever the incoming constraints are,
            // with a top inset of 6, while its other paddings keep their defaults.
            val smallBadgeModifier = OffsetKt.`padding_qDBjuR0$default`(
                SizeKt.requiredWidth_3ABfNKs(companion, 12.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13
            )
            val alignment = Alignment.TopStart
            val smallBadgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val smallBadgeKeyHashCode = composer.compositeKeyHashCode
            val smallBadgeHash = (smallBadgeKeyHashCode xor (smallBadgeKeyHashCode ushr 32)).toInt()
            val smallBadgeMap = composer.currentCompositionLocalScope()
            val smallBadgeMaterialized = ZIndexModifierKt.materializeModifier(composer, smallBadgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, smallBadgePolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, smallBadgeMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != smallBadgeHash) {
                Animation.m(smallBadgeHash, composer, smallBadgeHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, smallBadgeMaterialized, setModifier)
            // Badge count and type are read once here; type is reused for the large badge, but
            // badgeCount is read from item again there.
            val badgeCount = item.badgeCount
            val type = item.type
            UuidKt.CatalogListItemRowSmallBadge(badgeCount, type, composer, 0)
            // Closes the small badge node, so the next box becomes its sibling inside the row.
            composer.end(true)

            // The card column is set 48 wide with width, which, unlike requiredWidth, still gives
            // way to the row's constraints.
            val cardModifier = SizeKt.width_3ABfNKs(companion, 48.0f)
            val cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
            val cardKeyHashCode = composer.compositeKeyHashCode
            val cardHash = (cardKeyHashCode xor (cardKeyHashCode ushr 32)).toInt()
            val cardMap = composer.currentCompositionLocalScope()
            val cardMaterialized = ZIndexModifierKt.materializeModifier(composer, cardModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, cardPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, cardMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != cardHash) {
                Animation.m(cardHash, composer, cardHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, cardMaterialized, setModifier)
            // No end call follows the card, so the large badge box below is started while the card
            // box's node is still open.
            UuidKt.CatalogListItemRowCard(item, size, composer, 0, 0)

            val largeBadgeModifier = SizeKt.fillMaxWidth(companion, 1.0f)
            // This box fills the available width and aligns its content to TopEnd, which puts the
            // large badge at the trailing top corner of the space it is given.
            val largeBadgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopEnd, false)
            val largeBadgeKeyHashCode = composer.compositeKeyHashCode
            val largeBadgeHash = (largeBadgeKeyHashCode xor (largeBadgeKeyHashCode ushr 32)).toInt()
            val largeBadgeMap = composer.currentCompositionLocalScope()
            val largeBadgeMaterialized = ZIndexModifierKt.materializeModifier(composer, largeBadgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, largeBadgePolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, largeBadgeMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != largeBadgeHash) {
                Animation.m(largeBadgeHash, composer, largeBadgeHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, largeBadgeMaterialized, setModifier)
            UuidKt.CatalogListItemRowLargeBadge(item.badgeCount, type, composer, 0)
            // Runs once after the large badge; no separate end(true) is issued here for the large
            // badge box, the card box or the row.
            `ColumnScope$_CC`.m(composer, true, true, true)
        } else {
            // Skipping keeps the whole row, both badge boxes and the card from the last
            // composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
