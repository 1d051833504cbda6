/*
 * Composes the entry at index p2 of the captured items list, in a lazy grid for classId 0 or a
 * lazy list for any other value, using CatalogDirectoryGridItem or CatalogDirectoryListItem. For
 * that item it builds the menu entries and remembers two adapters bound to it: one for clicks and
 * one for menu clicks. Unavailable items are drawn at 0.38 alpha instead of 1. Both branches
 * follow the same steps and differ only in scope type, group key and the row composable called.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem

class CatalogDirectoryGridItemContent(
    private val items: List<CatalogDirectoryItem>,
    private val onItemClick: (CatalogDirectoryItem) -> Unit,
    private val onMenuItemClick: (Int, CatalogDirectoryItem) -> Unit,
    private val classId: Int,
) : Function4<Any, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Int, p3: Composer, p4: Int) {
        when (classId) {
            0 -> {
                val scope = p1 as LazyGridItemScope
                // Builds the dirty flags. If p4 has none of bits 6 set, the scope's state is added
                // as 4 (changed) or 2 (same); likewise, bits 0x30 receive 32 or 16 for the index.
                // For example, p4 = 0 with an unchanged scope and index gives 2 or 16 = 18.
                var dirty = if ((p4 and 6) == 0) (if (p3.changed(scope)) 4 else 2) or p4 else p4
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or if (p3.changed(p2)) 32 else 16
                }
                // Skipping is possible only when dirty masked with 0x93 equals 146 (0x80 + 0x10 +
                // 0x02). That needs both arguments reported unchanged and the 0x80 bit coming from
                // p4. With p4 = 0 the value is 18, so the body runs.
                if (p3.shouldExecute(parametersChanged = (dirty and 0x93) != 146, flags = dirty and 1)) {
                    // Get the item
                    val item = this.items[p2]
                    // The replace group brackets this item's remembered slots so they line up in
                    // the same order on each pass. It must be closed by endReplaceGroup.
                    p3.startReplaceGroup(22877018)

                    // Create the menu items
                    val menuItems = createCatalogDirectoryMenuItems(item)

                    val invalidClick = p3.changed(onItemClick) or p3.changedInstance(item)
                    // Each rememberedValue call reads the next slot, so the click adapter and the
                    // menu adapter occupy consecutive slots. Swapping these two blocks would swap
                    // what each slot holds.
                    var onClick = p3.rememberedValue()
                    if (invalidClick || onClick === Composer.Empty) {
                        onClick = CatalogDirectoryGridItemClick(onItemClick, item, 0)
                        p3.updateRememberedValue(onClick)
                    }
                    val invalidMenuClick = p3.changed(onMenuItemClick) or p3.changedInstance(item)
                    var onMenuClick = p3.rememberedValue()
                    if (invalidMenuClick || onMenuClick === Composer.Empty) {
                        // The menu adapter passes the chosen menu index and this item on to
                        // onMenuItemClick.
                        onMenuClick = CatalogDirectoryGridMenuClick(0, onMenuItemClick, item)
                        p3.updateRememberedValue(onMenuClick)
                    }

                    // Show the item
                    CatalogDirectoryGridItem(
                        item,
                        menuItems,
                        onClick as () -> Unit,
                        onMenuClick as (Int) -> Unit,
                        if (item.available) 1f else 0.38f,
                        p3,
                        0,
                    )
                    p3.endReplaceGroup()
                } else {
                    p3.skipToGroupEnd()
                }
            }

            else -> {
                // Same steps as the grid branch, except the row is drawn with
                // CatalogDirectoryListItem, which takes one more trailing argument.
                val scope = p1 as LazyItemScope
                var dirty = if ((p4 and 6) == 0) (if (p3.changed(scope)) 4 else 2) or p4 else p4
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or if (p3.changed(p2)) 32 else 16
                }
                if (p3.shouldExecute(parametersChanged = (dirty and 0x93) != 146, flags = dirty and 1)) {
                    // Get the item
                    val item = this.items[p2]
                    p3.startReplaceGroup(716471141)

                    // Create the menu items
                    val menuItems = createCatalogDirectoryMenuItems(item)

                    val invalidClick = p3.changed(onItemClick) or p3.changedInstance(item)
                    var onClick = p3.rememberedValue()
                    if (invalidClick || onClick === Composer.Empty) {
                        onClick = CatalogDirectoryGridItemClick(onItemClick, item, 1)
                        p3.updateRememberedValue(onClick)
                    }
                    val invalidMenuClick = p3.changed(onMenuItemClick) or p3.changedInstance(item)
                    var onMenuClick = p3.rememberedValue()
                    if (invalidMenuClick || onMenuClick === Composer.Empty) {
                        onMenuClick = CatalogDirectoryGridMenuClick(1, onMenuItemClick, item)
                        p3.updateRememberedValue(onMenuClick)
                    }

                    // Show the item
                    CatalogDirectoryListItem(
                        item,
                        menuItems,
                        onClick as () -> Unit,
                        onMenuClick as (Int) -> Unit,
                        if (item.available) 1f else 0.38f,
                        p3,
                        0,
                        0,
                    )
                    p3.endReplaceGroup()
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
