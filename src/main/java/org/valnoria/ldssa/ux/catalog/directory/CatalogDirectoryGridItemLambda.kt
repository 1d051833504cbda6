/*
 * Holds the arguments for one of two catalog item renderings and draws it when invoked with a
 * composer. The first constructor (classId 0) keeps a menu list and menu callback, and invoke
 * re-enters CatalogDirectoryGridItem with them unchanged. The second (classId 1) keeps a drag-drop
 * state and a key, and draws a reorderable row: a drag handle icon, a 12dp-wide small badge box,
 * and a 48dp card box with a large badge at its top end. Two fields are shared between the modes
 * and are cast back according to classId, so they must match the constructor that set them.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.size.Dimension
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

class CatalogDirectoryGridItemLambda : Function2<Composer, Int, Unit> {
    private val classId: Int
    private val item: CatalogDirectoryItem
    /**
     * Holds the menu item list for classId 0 and the ListDragDropState for classId 1. invoke casts
     * it by classId.
     */
    private val menuItemsOrDragDropState: Any
    /**
     * The item click for classId 0, and the callback fired by the drag handle for classId 1.
     */
    private val callback: () -> Unit
    /**
     * Holds the menu click callback for classId 0 and the drag key String for classId 1.
     */
    private val menuItemClickOrKey: Any
    private val alpha: Float

    /**
     * Menu variant: invoke forwards item, menuItems, onClick, onMenuItemClick and alpha to
     * CatalogDirectoryGridItem.
     */
    constructor(
        item: CatalogDirectoryItem,
        menuItems: List<*>,
        onClick: () -> Unit,
        onMenuItemClick: Function1<*, *>,
        alpha: Float,
        changed: Int,
    ) {
        this.classId = 0
        this.item = item
        this.menuItemsOrDragDropState = menuItems
        this.callback = onClick
        this.menuItemClickOrKey = onMenuItemClick
        this.alpha = alpha
    }

    /**
     * Drag variant: dragDropState and key are handed to the drag handle's modifier, and callback
     * runs when that handle fires.
     */
    constructor(
        item: CatalogDirectoryItem,
        dragDropState: ListDragDropState,
        key: String,
        callback: () -> Unit,
        alpha: Float,
    ) {
        this.classId = 1
        this.item = item
        this.menuItemsOrDragDropState = dragDropState
        this.menuItemClickOrKey = key
        this.callback = callback
        this.alpha = alpha
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        if (classId == 0) {
            val menuItems = menuItemsOrDragDropState as List<*>
            val onMenuItemClick = menuItemClickOrKey as Function1<*, *>
            // The flags passed on are 1 run through updateChangedFlags, not the value this call
            // received in p2.
            CatalogDirectoryGridItem(item, menuItems, callback, onMenuItemClick, alpha, p1, updateChangedFlags(1))
        } else {
            val dragDropState = menuItemsOrDragDropState as ListDragDropState
            val key = menuItemClickOrKey as String
            // The body runs unless the low two bits of p2 are exactly 2. For example, p2 = 2 may
            // skip, while p2 = 3 or p2 = 0 always runs.
            if (p1.shouldExecute(parametersChanged = (p2 and 3) != 2, flags = p2 and 1)) {
                // Row: drag handle, small badge, card with large badge
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, p1, 48)
                val rowKeyHashCode = p1.compositeKeyHashCode
                // Same 64-bit to Int fold as the other nodes: the high half is xored into the low
                // half.
                val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
                val rowLocalMap = p1.currentCompositionLocalMap
                val rowModifier = p1.materializeModifier(Modifier)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(ComposeUiNode.Constructor)
                } else {
                    p1.useNode()
                }
                Updater<ComposeUiNode>(p1).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != rowKeyHash) {
                    p1.updateRememberedValue(rowKeyHash)
                    p1.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(rowModifier, ComposeUiNode.SetModifier)

                // Drag handle
                val dragHandle = Dimension.getDragHandle()
                // type is read once and shared by the small badge and the large badge.
                val type = item.type
                // The handle's accessibility label is formatted with the item title after HTML
                // conversion to an annotated string.
                val contentDescription = stringResource(
                    R.string.accessibility_drag_handle,
                    arrayOf<Any>(item.titleHtml.htmlToAnnotatedString()),
                    p1,
                )
                val handleModifier = Modifier.padding(vertical = 16.dp)
                // The drag wrapper is rebuilt only when callback is reported changed or nothing
                // has been remembered yet. Otherwise listDragHandleDragContainer receives the
                // remembered lambda.
                val invalid = p1.changed(callback)
                var onDrag = p1.rememberedValue()
                if (invalid || onDrag === Composer.Empty) {
                    onDrag = { callback() }
                    p1.updateRememberedValue(onDrag)
                }
                Icon(
                    dragHandle,
                    contentDescription,
                    handleModifier.listDragHandleDragContainer(dragDropState, key, onDrag as () -> Unit),
                    0L,
                    p1,
                    0,
                    8,
                )

                // Small badge
                val smallBadgeModifier = Modifier.requiredWidth(12.dp).padding(top = 6.dp)
                val smallBadgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val smallBadgeKeyHashCode = p1.compositeKeyHashCode
                val smallBadgeKeyHash = (smallBadgeKeyHashCode xor (smallBadgeKeyHashCode ushr 32)).toInt()
                val smallBadgeLocalMap = p1.currentCompositionLocalMap
                val smallBadgeMaterialized = p1.materializeModifier(smallBadgeModifier)
                // The small badge node is closed right after its content, so it sits in the row as
                // a sibling of the handle and the card.
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(ComposeUiNode.Constructor)
                } else {
                    p1.useNode()
                }
                Updater<ComposeUiNode>(p1).set(smallBadgePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(smallBadgeLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != smallBadgeKeyHash) {
                    p1.updateRememberedValue(smallBadgeKeyHash)
                    p1.apply(smallBadgeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(smallBadgeMaterialized, ComposeUiNode.SetModifier)
                CatalogListItemRowSmallBadge(item.badgeCount, type, p1, 0)
                // Closing here keeps the open-node count back at one (the row) before the card box
                // starts.
                p1.endNode()

                // Card
                val cardModifier = Modifier.width(48.dp)
                // The card box stays open while the large badge box is built, so the badge becomes
                // its child and overlays the card.
                val cardPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val cardKeyHashCode = p1.compositeKeyHashCode
                val cardKeyHash = (cardKeyHashCode xor (cardKeyHashCode ushr 32)).toInt()
                val cardLocalMap = p1.currentCompositionLocalMap
                val cardMaterialized = p1.materializeModifier(cardModifier)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(ComposeUiNode.Constructor)
                } else {
                    p1.useNode()
                }
                Updater<ComposeUiNode>(p1).set(cardPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(cardLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != cardKeyHash) {
                    p1.updateRememberedValue(cardKeyHash)
                    p1.apply(cardKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(cardMaterialized, ComposeUiNode.SetModifier)
                CatalogListItemRowCard(item, alpha, p1, 0, 0)

                // Large badge over the card's top end
                val largeBadgeModifier = Modifier.fillMaxWidth(1.0f)
                // TopEnd alignment inside a full-width box places the large badge at the top-end
                // corner of the 48dp card area.
                val largeBadgePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopEnd, false)
                val largeBadgeKeyHashCode = p1.compositeKeyHashCode
                val largeBadgeKeyHash = (largeBadgeKeyHashCode xor (largeBadgeKeyHashCode ushr 32)).toInt()
                val largeBadgeLocalMap = p1.currentCompositionLocalMap
                val largeBadgeMaterialized = p1.materializeModifier(largeBadgeModifier)
                p1.startReusableNode()
                if (p1.inserting) {
                    p1.createNode(ComposeUiNode.Constructor)
                } else {
                    p1.useNode()
                }
                Updater<ComposeUiNode>(p1).set(largeBadgePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(largeBadgeLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != largeBadgeKeyHash) {
                    p1.updateRememberedValue(largeBadgeKeyHash)
                    p1.apply(largeBadgeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(largeBadgeMaterialized, ComposeUiNode.SetModifier)
                CatalogListItemRowLargeBadge(item.badgeCount, type, p1, 0)

                // Close the large badge box, the card box and the row
                p1.endNode()
                p1.endNode()
                // This branch opens four nodes (row, small badge, card, large badge) and closes
                // four, counting the earlier one. Adding or removing a node means updating both
                // counts.
                p1.endNode()
            } else {
                p1.skipToGroupEnd()
            }
        }
    }
}
