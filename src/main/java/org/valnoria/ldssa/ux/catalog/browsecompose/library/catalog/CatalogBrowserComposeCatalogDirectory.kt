/*
 * Draws the catalog browser's folders as either a single-column list or an adaptive grid of cards.
 * Both variants take the same directory items and report a tap with the tapped item, so the caller
 * decides what the tap means. List rows show the item's HTML title as styled text beside a folder
 * icon. Grid cells pass the item's type, title, image, renditions and badge count to the shared
 * catalog grid card.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemCard

// The catalog browser's list and grid, moved here from the merged files
// org/valnoria/mobile/ui/compose/WindowSize.kt and org/valnoria/mobile/network/ext/RetrofitExt.kt.

@Composable
fun CatalogBrowserComposeCatalogList(
    directoryItems: List<CatalogDirectoryItem>,
    onItemClick: (CatalogDirectoryItem) -> Unit,
) {
    // Remembered across recompositions, so the scroll position survives a change to the items.
    val state = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = state,
    ) {
        // Adds one lazy item per directory entry with no key, so rows are tracked by position
        // rather than by identity.
        directoryItems.forEach { listItem ->
            item {
                CatalogBrowserComposeCatalogListItem(
                    item = listItem,
                    onClick = { onItemClick(listItem) },
                )
            }
        }
    }
}

@Composable
fun CatalogBrowserComposeCatalogListItem(
    item: CatalogDirectoryItem,
    onClick: () -> Unit,
) {
    // The title is HTML, so it is converted to an annotated string rather than shown as raw
    // markup. The folder icon has no content description.
    ListItem(
        headlineContent = { Text(text = item.titleHtml.htmlToAnnotatedString()) },
        modifier = Modifier.clickable(onClick = onClick),
        leadingContent = { Icon(imageVector = Icons.Default.Folder, contentDescription = null) },
    )
}


@Composable
fun CatalogBrowserComposeCatalogGrid(
    directoryItems: List<CatalogDirectoryItem>,
    onItemClick: (CatalogDirectoryItem) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // Adaptive columns are at least 104dp wide. A 360dp wide grid leaves 328dp after the 16dp side
    // padding, which fits three columns of about 109dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(90.dp + 14.dp),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // This overload of items takes the list directly and makes one cell per directory item.
        items(directoryItems) { item ->
            CatalogBrowserComposeCatalogGridItem(
                item = item,
                onClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
fun CatalogBrowserComposeCatalogGridItem(
    item: CatalogDirectoryItem,
    onClick: () -> Unit,
) {
    // The whole cell is clickable, not just the card, and the card sits at the start of the cell.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart,
    ) {
        CatalogGridItemCard(item.type, item.titleHtml, item.imageAssetId, item.imageRenditions, item.badgeCount)
    }
}

