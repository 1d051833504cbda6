/*
 * Turns a list drag state and an optional click callback into a no-argument action. The kind
 * chooses between blocking the click while a menu is open and first ending any drag in progress.
 */
package org.valnoria.ldssa.ux.customcollection

import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState

/**
 * Kind 0 runs [onClick] unless the menu is open; other kinds stop the drag and then run [onClick] if set.
 */
class CustomCollectionsCatalogDirectoryListKtExternalSyntheticLambda9(
    @JvmField val dragDropState: ListDragDropState,
    @JvmField val onClick: Function0<*>?,
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // With expandedMenu true nothing runs; otherwise onClick must be non-null here.
                if (!dragDropState.expandedMenu) {
                    onClick!!.invoke()
                }
                return Unit
            }
            1 -> {
                dragDropState.onDragInterrupted()
                val function = onClick
                if (function != null) {
                    function.invoke()
                }
                return Unit
            }
            else -> {
                dragDropState.onDragInterrupted()
                val function = onClick
                if (function != null) {
                    function.invoke()
                }
                return Unit
            }
        }
    }
}
