/*
 * Restartable wrapper that holds one catalog directory item's arguments and, when invoked with a
 * composer, calls CatalogDirectoryListItem again with them, so this one item can be recomposed on
 * its own.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.collections.ArraysKt___ArraysKt
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

class CatalogDirectoryListItemComposable(
    private val item: CatalogDirectoryItem,
    private val list: List<*>,
    private val onClick: () -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val size: Float,
    private val changed: Int,
    private val changed1: Int
) : Function2<ComposerImpl, Int, Unit> {
    // Restarts the item with the captured flags; the flags passed in here are not used
    override fun invoke(composer: ComposerImpl, changed: Int): Unit {
        // Recomputes the changed flags from the captured value with its lowest bit set; the second
        // captured flag set, changed1, is passed on untouched.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        ArraysKt___ArraysKt.CatalogDirectoryListItem(
            item,
            list,
            onClick,
            onLongClick,
            size,
            composer,
            updateChangedFlags,
            changed1
        )
        return Unit
    }
}
