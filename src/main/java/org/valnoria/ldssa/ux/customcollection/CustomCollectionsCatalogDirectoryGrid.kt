/*
 * Lays out one directory of collection entries as an adaptive grid or as a list with a trailing
 * menu button, and both can be reordered by drag. Each keeps one menuIndex, so at most one popup
 * menu is open at a time. Its drag state reports each move through a callback that clears
 * menuIndex before passing the indices to onItemMove. The grid finds the end of a drag by watching
 * draggingItemIndex, while the list hands onDragEnd to the long-press container on its card.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.ui.compose.draggable.DraggableGridItem
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.dragContainer
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberGridDragDropState
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemCard
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemLargeBadge
import org.valnoria.ldssa.ux.catalog.directory.CatalogListItemRowCard
import org.valnoria.ldssa.ux.catalog.directory.CatalogListItemRowTitle
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

// The custom collections (or the items of one) as a grid and as a list, for
// CustomCollectionsCatalogDirectory; written from the lowered lambdas beside this file. A long press
// starts dragging the entry and opens its menu (createCustomCollectionsCatalogDirectoryMenuItems);
// the menu closes once the entry moves. Each move goes to onItemMove, and onDragEnd runs when the
// drag is over. A tap opens the entry, except while its menu is open.

@Composable
fun CustomCollectionsCatalogDirectoryGrid(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    directoryItems: List<CatalogDirectoryItem>,
    onItemClick: (CatalogDirectoryItem, Int) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    scrollPosition: ScrollPosition,
    onItemMove: (Int, Int) -> Unit,
    onDragEnd: () -> Unit,
) {
    // Collected with the lifecycle, so the padding below follows the mini player only while the
    // screen is at least started.
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Zero when there is no player info or the player is hidden; otherwise the mini height, say
    // 64.dp, plus the 8.dp added below gives a bottom padding of 72.dp, so the last row can scroll
    // clear of the player.
    val miniPlayerHeight = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0.dp

    // The index of the entry whose menu is open, if any.
    var menuIndex by remember { mutableStateOf<Int?>(null) }

    // The grid opens at the saved first visible index and its offset.
    val gridState = rememberLazyGridState(scrollPosition.index, scrollPosition.offset)
    // menuIndex names a position, not an entry: after a move from 2 to 5 another entry sits at
    // index 2, so a kept menuIndex of 2 would show the menu over that entry, and clearing it first
    // prevents this.
    val dragDropState = rememberGridDragDropState(gridState) { fromIndex, toIndex ->
        menuIndex = null
        onItemMove(fromIndex, toIndex)
    }
    // The order is final once no entry is dragged any more.
    var dragging by remember { mutableStateOf(false) }
    // The effect reruns on each change of draggingItemIndex. The dragging flag makes onDragEnd
    // fire only on a change from some index to null: null at first composition does nothing, null
    // to 3 sets the flag, 3 to 4 keeps it, and 4 to null clears it and calls onDragEnd once.
    LaunchedEffect(dragDropState.draggingItemIndex) {
        if (dragDropState.draggingItemIndex != null) {
            dragging = true
        } else if (dragging) {
            dragging = false
            onDragEnd()
        }
    }

    // Adaptive(104.dp) fits as many columns of at least 104.dp as the width allows: 360.dp less
    // 32.dp of side padding leaves 328.dp, which gives three columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier.fillMaxSize().dragContainer(dragDropState),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = miniPlayerHeight + 8.dp),
    ) {
        // Keyed by uniqueId, else itemId, else position, so an entry keeps its identity while it
        // moves; an entry with neither id is keyed by its index and changes key whenever it moves.
        itemsIndexed(directoryItems, key = { index, item -> item.uniqueId ?: item.itemId?.value ?: index }) { index, item ->
            DraggableGridItem(dragDropState, index) { isDragging ->
                LaunchedEffect(isDragging) {
                    // Only the start of a drag sets menuIndex, and nothing happens when isDragging
                    // turns false, so a drag that ends without a move leaves the menu open.
                    if (isDragging) menuIndex = index
                }
                // The popup picks from this same list, so the position it returns maps back to the
                // Int passed to onMenuItemClick.
                val menuItems = createCustomCollectionsCatalogDirectoryMenuItems(item)
                // The surface background fills the cell behind the card, and the 0.5.dp shadow
                // marks the entry being dragged.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { if (menuIndex != index) onItemClick(item, index) }
                        .background(MaterialTheme.colorScheme.surface, RectangleShape)
                        .shadow(if (isDragging) 0.5.dp else 0.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    CatalogGridItemCard(item.type, item.titleHtml, item.imageAssetId, item.imageRenditions, item.badgeCount)
                    CatalogGridItemLargeBadge(item.badgeCount, item.type, Modifier.align(Alignment.TopEnd))
                    // The popup hands back the position of the picked entry.
                    DropdownMenuPopup(
                        menuIndex == index,
                        menuItems,
                        { menuIndex = null },
                        { menuItemIndex -> onMenuItemClick(item, menuItems[menuItemIndex]) },
                    )
                }
            }
        }
    }
}

/**
 * Takes the same inputs as the grid. Here only the leading card starts a drag, the more button
 * opens the menu without dragging, and onDragEnd goes to the card's drag container instead of
 * being derived from the drag index.
 */
@Composable
fun CustomCollectionsCatalogDirectoryList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    directoryItems: List<CatalogDirectoryItem>,
    onItemClick: (CatalogDirectoryItem, Int) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    scrollPosition: ScrollPosition,
    onItemMove: (Int, Int) -> Unit,
    onDragEnd: () -> Unit,
) {
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Unlike the grid there is no extra 8.dp: the bottom padding is the mini player height alone,
    // or 0.dp when the player is hidden.
    val miniPlayerHeight = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0.dp

    // The index of the entry whose menu is open, if any.
    var menuIndex by remember { mutableStateOf<Int?>(null) }

    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)
    val dragDropState = rememberListDragDropState(lazyListState) { fromIndex, toIndex ->
        menuIndex = null
        onItemMove(fromIndex, toIndex)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(start = 1.dp, top = 1.dp, end = 1.dp, bottom = miniPlayerHeight),
    ) {
        itemsIndexed(directoryItems, key = { index, item -> item.uniqueId ?: item.itemId?.value ?: index }) { index, item ->
            val itemKey: Any = item.uniqueId ?: item.itemId?.value ?: index
            DraggableListItem(dragDropState, index) { isDragging ->
                val menuItems = createCustomCollectionsCatalogDirectoryMenuItems(item)
                // The row is raised while it is dragged.
                Surface(shadowElevation = if (isDragging) 4.dp else 0.dp) {
                    ListItem(
                        modifier = Modifier.clickable { if (menuIndex != index) onItemClick(item, index) },
                        leadingContent = {
                            // The card is the drag handle: a long press on it starts the drag and
                            // opens the menu.
                            Box(
                                modifier = Modifier
                                    .width(48.dp)
                                    .listLongPressDragContainer(dragDropState, itemKey, { menuIndex = index }, onDragEnd),
                            ) {
                                CatalogListItemRowCard(item)
                                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                                    CatalogGridItemLargeBadge(item.badgeCount, item.type, Modifier)
                                }
                            }
                        },
                        headlineContent = {
                            Box(modifier = Modifier.padding(top = 8.dp)) {
                                CatalogListItemRowTitle(item.titleHtml)
                            }
                        },
                        trailingContent = {
                            Box {
                                // The more button opens the menu without a drag. Because menuIndex
                                // is shared, opening it here closes any other row's menu.
                                IconButton(onClick = { menuIndex = index }) {
                                    Icon(Icons.Default.MoreVert, contentDescription = null)
                                }
                                DropdownMenuPopup(
                                    menuIndex == index,
                                    menuItems,
                                    { menuIndex = null },
                                    { menuItemIndex -> onMenuItemClick(item, menuItems[menuItemIndex]) },
                                )
                            }
                        },
                    )
                }
            }
        }
    }
}
