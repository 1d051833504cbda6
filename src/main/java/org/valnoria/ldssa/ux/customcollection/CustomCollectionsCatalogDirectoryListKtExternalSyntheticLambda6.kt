/*
 * Renders a draggable catalog list row inside a Material surface. The row content comes from
 * CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda8, which receives every field
 * unchanged. The body is skipped when the composer reports nothing to run.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState

/**
 * Wraps a draggable list row in a surface that is raised while the row is dragged.
 */
class CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda6(
    @JvmField val dragDropState: ListDragDropState,
    @JvmField val onClick: Function0<*>,
    @JvmField val item: CatalogDirectoryItem,
    @JvmField val imageWidth: Float,
    @JvmField val itemKey: String,
    @JvmField val onLongPress: Function0<*>,
    @JvmField val menuItems: List<*>,
    @JvmField val onMenuItemClick: Function1<*, *>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(draggingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val isDragging = draggingArg as Boolean
        val composer = composerArg as ComposerImpl
        var changed = changedArg as Int
        // If the bits in mask 6 are clear, isDragging is compared with its last value: 4 marks a
        // change, 2 marks no change.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(isDragging)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // Passes 4f instead of 0f in the sixth argument while dragging. The content is wrapped
            // by Expect_jvmKt.rememberComposableLambda with a fixed key, so the same composable
            // lambda is kept across recompositions.
            SurfaceKt.Surface_T9BRK9s(
                null, null, 0L, 0L, 0.0f, if (isDragging) 4f else 0f,
                Expect_jvmKt.rememberComposableLambda(
                    2024924695,
                    CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda8(
                        dragDropState, onClick, item, imageWidth, itemKey, onLongPress, menuItems, onMenuItemClick,
                    ),
                    composer,
                ),
                composer, 12582912, 95,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
