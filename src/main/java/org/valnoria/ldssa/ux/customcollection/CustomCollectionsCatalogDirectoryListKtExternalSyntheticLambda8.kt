/*
 * Builds the content of a draggable catalog list row as a Material ListItem. A remembered click
 * wrapper runs the row's onClick only while the drag state's menu is closed. Three composable
 * lambdas, remembered under fixed keys, fill the headline, leading and trailing slots. The
 * headline lambda gets the item and image width, the leading lambda also gets the drag state,
 * itemKey and long-press callback, and the trailing lambda gets the menu items and their click
 * handler. The body is skipped when the composer reports nothing to run.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Modifier$Companion`
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryGridKtExternalSyntheticLambda9
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryListKtExternalSyntheticLambda5
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryListKtExternalSyntheticLambda7

/**
 * Clickable list item of a draggable catalog directory row.
 */
class CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda8(
    @JvmField val dragDropState: ListDragDropState,
    @JvmField val onClick: Function0<*>,
    @JvmField val item: CatalogDirectoryItem,
    @JvmField val imageWidth: Float,
    @JvmField val itemKey: String,
    @JvmField val onLongPress: Function0<*>,
    @JvmField val menuItems: List<*>,
    @JvmField val onMenuItemClick: Function1<*, *>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val dragDropState = this.dragDropState
            val stateChanged = composer.changedInstance(dragDropState)
            val onClick = this.onClick
            val clickChanged = stateChanged or composer.changed(onClick)
            var rememberedOnClick = composer.rememberedValue()
            // The wrapper is rebuilt on first composition or when dragDropState or onClick
            // changes. Kind 0 makes it skip onClick while dragDropState.expandedMenu is true, so
            // tapping a row with its menu open does nothing.
            if (clickChanged || rememberedOnClick === `Composer$Companion`.Empty) {
                rememberedOnClick = CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda9(dragDropState, onClick, 0)
                composer.updateRememberedValue(rememberedOnClick)
            }
            val onItemClick = rememberedOnClick as Function0<*>
            // The click applies to the whole list item, not only to the headline.
            val modifier = ImageKt.`clickable_oSLSa3U$default`(
                `Modifier$Companion`.`$$INSTANCE`, false, null, null, onItemClick, 15,
            )
            val item = this.item
            val imageWidth = this.imageWidth
            // Argument positions follow Material3 ListItem: headline, modifier, overline and
            // supporting (both null), leading, trailing, then default colors and zero elevations.
            ListItemKt.ListItem_HXNGIdc(
                Expect_jvmKt.rememberComposableLambda(
                    -790580491,
                    CatalogDirectoryListKtExternalSyntheticLambda5(item, imageWidth, 2),
                    composer,
                ),
                modifier,
                null,
                null,
                Expect_jvmKt.rememberComposableLambda(
                    -1715631367,
                    CatalogDirectoryGridKtExternalSyntheticLambda9(item, dragDropState, itemKey, onLongPress, imageWidth),
                    composer,
                ),
                Expect_jvmKt.rememberComposableLambda(
                    -1946894086,
                    CatalogDirectoryListKtExternalSyntheticLambda7(item, menuItems, onMenuItemClick, 1),
                    composer,
                ),
                null,
                0.0f,
                0.0f,
                composer,
                221190,
                460,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
