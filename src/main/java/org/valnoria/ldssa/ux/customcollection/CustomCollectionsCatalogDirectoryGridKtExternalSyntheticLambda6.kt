/*
 * Draws one cell of a draggable catalog grid: a full-size, clickable, shadowed box that holds the
 * item card, a large badge at the top end and a dropdown menu. The menu's open state lives in a
 * remembered MutableState that is synced on each composition from the shared GridDragDropState.
 * That drag state also feeds the remembered click and dismiss callbacks. Each callback is rebuilt
 * only when the drag state or the lambda it wraps changes, so the same instances survive
 * recompositions. The body runs only when the composer allows it and otherwise skips to the end of
 * its group.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import io.ktor.http.ContentTypesKt
import io.ktor.util.TextKt
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKtExternalSyntheticLambda0
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItemKtExternalSyntheticLambda3
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItemKtExternalSyntheticLambda5
import org.valnoria.ldssa.ux.main.MainScreenKtExternalSyntheticLambda2

/**
 * Content of a draggable grid cell: the catalog card, its badge and the item's dropdown menu.
 */
class CustomCollectionsCatalogDirectoryGridKtExternalSyntheticLambda6(
    @JvmField val dragDropState: GridDragDropState,
    @JvmField val index: Int,
    @JvmField val onClick: Function0<*>,
    @JvmField val itemKey: String,
    @JvmField val onLongPress: Function0<*>,
    @JvmField val item: CatalogDirectoryItem,
    @JvmField val itemWidth: Float,
    @JvmField val menuItems: List<*>,
    @JvmField val onMenuItemClick: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(draggingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val isDragging = draggingArg as Boolean
        val composer = composerArg as ComposerImpl
        // When the bits in mask 6 are clear, the flags record whether isDragging differs from the
        // last composition: 4 if it changed, 2 if not.
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(isDragging)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Remembered values are read in a fixed order (menu state, click, long press, dismiss,
            // menu click). Adding or moving a remember shifts which stored value each call
            // returns.
            var rememberedMenuState = composer.rememberedValue()
            val empty = `Composer$Companion`.Empty
            if (rememberedMenuState === empty) {
                // Starts closed on first composition and keeps its value across recompositions.
                rememberedMenuState = AnchoredGroupPath.`mutableStateOf$default`(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(rememberedMenuState)
            }
            val menuExpanded = rememberedMenuState as MutableState<Any?>
            val dragDropState = this.dragDropState
            // Show the menu for the item being dragged, hide it once the drag state closes its menu
            val draggingItemIndex = dragDropState.draggingItemIndex
            if (draggingItemIndex != null && draggingItemIndex == index && dragDropState.expandedMenu) {
                menuExpanded.value = true
            }
            if (!dragDropState.expandedMenu) {
                menuExpanded.value = false
            }
            val fillMaxSize = SizeKt.FillWholeMaxSize
            val stateChanged = composer.changedInstance(dragDropState)
            val onClick = this.onClick
            val clickChanged = stateChanged or composer.changed(onClick)
            var rememberedOnClick = composer.rememberedValue()
            // The click wrapper captures dragDropState and onClick, so it is rebuilt when either
            // changes; keeping the old one would call a stale lambda.
            if (clickChanged || rememberedOnClick === empty) {
                rememberedOnClick = ScreensGridItemKtExternalSyntheticLambda3(dragDropState, onClick, 2)
                composer.updateRememberedValue(rememberedOnClick)
            }
            // The modifier chain is fill-max-size, clickable, surface-colour background on a
            // rectangle, then a shadow of 0.5 while the cell is dragged and 0 otherwise.
            val modifier = ClipKt.`shadow_s4CzXII$default`(
                ImageKt.background_bw27NRU(
                    ImageKt.`clickable_oSLSa3U$default`(fillMaxSize, false, null, null, rememberedOnClick as Function0<*>, 15),
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surface,
                    ColorKt.RectangleShape,
                ),
                if (isDragging) 0.5f else 0f,
                null,
                false,
                30,
            )
            val onLongPress = this.onLongPress
            val longPressChanged = composer.changed(onLongPress)
            var rememberedOnLongPress = composer.rememberedValue()
            if (longPressChanged || rememberedOnLongPress === empty) {
                rememberedOnLongPress = HelpTipsScreenKtExternalSyntheticLambda0(10, onLongPress)
                composer.updateRememberedValue(rememberedOnLongPress)
            }
            val onDragStart = rememberedOnLongPress as Function0<*>
            // Attaches the long-press drag container to the whole cell, with itemKey identifying
            // the cell and the remembered long-press wrapper passed as its drag-start callback.
            val dragModifier = ContentTypesKt.`gridLongPressDragContainer$default`(modifier, dragDropState, itemKey, onDragStart)

            // Box node holding the card and its badge
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
            val compositeKeyHashCode = composer.compositeKeyHashCode
            // Folds the 64-bit key hash into 32 bits by XORing the high half into the low half;
            // for example, 0x0000000100000002 becomes 3.
            val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(composer, dragModifier)
            val constructor = `ComposeUiNode$Companion`.Constructor
            // Opens the layout node that the card, badge and menu are emitted into; it stays open
            // until composer.end(true) below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
            val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
            // The key hash is written when the node is inserted, or when the stored value differs
            // from the one just computed.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
            val item = this.item
            // The card is emitted before the badge, so within the Box the badge at TopEnd draws
            // over the card.
            TextKt.CatalogGridItemCard(
                item.type, item.titleHtml, item.imageAssetId, item.imageRenditions,
                item.badgeCount, itemWidth, composer, 0, 0,
            )
            val badgeCount = item.badgeCount
            val type = item.type
            val alignment = `Alignment$Companion`.TopEnd
            TextKt.CatalogGridItemLargeBadge(
                badgeCount, type,
                BoxScopeInstance.INSTANCE.align(`Modifier$Companion`.`$$INSTANCE`, alignment), composer, 0,
            )
            val isMenuExpanded = menuExpanded.value as Boolean
            val stateChangedForDismiss = composer.changedInstance(dragDropState)
            var rememberedOnDismiss = composer.rememberedValue()
            if (stateChangedForDismiss || rememberedOnDismiss === empty) {
                // The dismiss wrapper captures dragDropState and menuExpanded. Only a new drag
                // state instance rebuilds it, because menuExpanded is the same remembered object
                // on every composition.
                rememberedOnDismiss = ScreensGridItemKtExternalSyntheticLambda5(dragDropState, menuExpanded, 1)
                composer.updateRememberedValue(rememberedOnDismiss)
            }
            val onDismiss = rememberedOnDismiss as Function0<*>
            val onMenuItemClick = this.onMenuItemClick
            val menuClickChanged = composer.changed(onMenuItemClick)
            var rememberedOnMenuItemClick = composer.rememberedValue()
            if (menuClickChanged || rememberedOnMenuItemClick === empty) {
                rememberedOnMenuItemClick = MainScreenKtExternalSyntheticLambda2(onMenuItemClick, 15)
                composer.updateRememberedValue(rememberedOnMenuItemClick)
            }
            val onMenuClick = rememberedOnMenuItemClick as Function1<*, *>
            // The popup is emitted inside the Box node before the node is closed, and it shows
            // only while menuExpanded holds true.
            HtmlTextKt.DropdownMenuPopup(isMenuExpanded, menuItems, onDismiss, onMenuClick, composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
