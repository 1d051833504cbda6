/*
 * Draws catalog directory items as an adaptive grid or as a list, and both layouts share one shape
 * of state. Each collects the banners, the selected item and its menu entries. Each puts the first
 * banner above the items when a countdown date is present, and each reports the scroll position
 * whenever a scroll settles. An item row gets the menu entries only while it is the selected item.
 * Long press, or the list's overflow button, selects the row. Dismissing the menu clears the
 * selection, and a picked popup position is turned back into a string id before it goes to
 * onMenuItemClick.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.util.BannerButtonPositionType
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.home.cards.banner.LibraryBannerCard

// The catalog directory as a grid and as a list, for CatalogDirectory. Written from the grid of the
// merged file kotlin/UnsignedKt.kt, the list of org/valnoria/mobile/network/ApiResponse.kt and the
// lowered lambdas beside this file (the first banner as a header, then one entry per item, an item
// that is not available drawn at 0.38 alpha).
// The item whose menu is open is held in selectedItemFlow, and menuItemsFlow gives that item's
// entries (string resource ids); a picked entry goes to onMenuItemClick with the item.

private const val UNAVAILABLE_ALPHA = 0.38f

/**
 * Grid layout. Its scroll position is stored in the same ScrollPosition shape as the list
 * layout's, so a stored index means the same entry in both only while the banner's presence is
 * unchanged.
 */
@Composable
fun CatalogDirectoryGrid(
    bannersFlow: StateFlow<List<Banner>>,
    selectedItemFlow: MutableStateFlow<CatalogDirectoryItem?>,
    menuItemsFlow: StateFlow<List<Int>>,
    directoryItems: List<CatalogDirectoryItem>,
    onBannerClick: (BannerClickInfo) -> Unit,
    onItemClick: (CatalogDirectoryItem) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    initialScrollPosition: ScrollPosition,
    onScrollPositionChanged: (ScrollPosition) -> Unit,
    bannerCountdownNowDateFlow: StateFlow<Instant>? = null,
) {
    val banners by bannersFlow.collectAsStateWithLifecycle()
    val selectedItem by selectedItemFlow.collectAsStateWithLifecycle()
    val menuItems by menuItemsFlow.collectAsStateWithLifecycle()
    // Without a countdown flow this stays null, and then no banner is drawn at all, even when
    // banners exist.
    val bannerCountdownNowDate = bannerCountdownNowDateFlow?.collectAsStateWithLifecycle()?.value

    // The starting position is used only when the state is first created, because the state is
    // remembered and saved. A later change to initialScrollPosition does not move the grid.
    val gridState = rememberLazyGridState(initialScrollPosition.index, initialScrollPosition.offset)

    // Report the scroll position once scrolling has stopped
    LaunchedEffect(gridState) {
        // snapshotFlow emits the current value first, so the position is reported once on launch
        // and then after every scroll ends. The filter drops the moment a scroll starts.
        snapshotFlow { gridState.isScrollInProgress }
            .filter { !it }
            .collect {
                // firstVisibleItemIndex counts the banner header as index 0 when it is shown. With
                // a banner, the first directory item is stored as index 1.
                onScrollPositionChanged(ScrollPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset))
            }
    }

    // Adaptive fits as many columns of at least 104dp as the width allows. For example, 360dp
    // minus 32dp of side padding leaves 328dp, which gives 3 columns of about 109dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // The banner spans the whole row above the items; only the first banner is shown.
        val banner = banners.firstOrNull()
        // Both a banner and the countdown date are required, and only the first banner in the list
        // is used.
        if (banner != null && bannerCountdownNowDate != null) {
            // maxLineSpan makes the banner take every column, however many the adaptive grid
            // chose.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.padding(bottom = 16.dp)) {
                    // The card's click is turned into click info for the banner's first button.
                    LibraryBannerCard(banner, bannerCountdownNowDate) { onBannerClick(it.toBannerClickInfo()) }
                }
            }
        }
        // Items are laid out by index with no keys, so the grid tracks cells by position when the
        // list changes.
        items(directoryItems.size) { index ->
            val directoryItem = directoryItems[index]
            // The entries are passed only to the row whose item equals the selected one, so at
            // most one popup has entries and is open.
            CatalogDirectoryGridItem(
                directoryItem,
                if (selectedItem == directoryItem) menuItems else emptyList(),
                { onItemClick(directoryItem) },
                { selectedItemFlow.value = directoryItem },
                { selectedItemFlow.value = null },
                { menuItemResId -> onMenuItemClick(directoryItem, menuItemResId) },
                if (directoryItem.available) 1f else UNAVAILABLE_ALPHA,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogDirectoryGridItem(
    directoryItem: CatalogDirectoryItem,
    itemStringResIds: List<Int>,
    onItemClick: () -> Unit,
    onMenuOpen: () -> Unit,
    onMenuDismiss: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    alpha: Float,
) {
    // A tap opens the item, and a long press selects it for the menu. The surface background keeps
    // the cell opaque behind cards drawn at reduced alpha.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .combinedClickable(onLongClick = onMenuOpen, onClick = onItemClick)
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Only the card takes the alpha; the badge drawn over it stays fully opaque.
        CatalogGridItemCard(
            directoryItem.type,
            directoryItem.titleHtml,
            directoryItem.imageAssetId,
            directoryItem.imageRenditions,
            directoryItem.badgeCount,
            alpha,
        )
        // Drawn after the card and aligned to the cell's top end, so it overlaps the card's
        // corner.
        CatalogGridItemLargeBadge(
            directoryItem.badgeCount,
            directoryItem.type,
            Modifier.align(Alignment.TopEnd),
        )
        // In simple reader mode no popup is drawn, though a long press still sets the selection.
        if (!GLConfig.simpleReaderMode) {
            // The popup hands back the position of the picked entry.
            DropdownMenuPopup(
                itemStringResIds.isNotEmpty(),
                itemStringResIds,
                onMenuDismiss,
                { index -> onMenuItemClick(itemStringResIds[index]) },
            )
        }
    }
}

/**
 * List layout. It has the same inputs and selection and scroll rules as the grid, with one
 * full-width entry per item and no content padding.
 */
@Composable
fun CatalogDirectoryList(
    bannersFlow: StateFlow<List<Banner>>,
    selectedItemFlow: MutableStateFlow<CatalogDirectoryItem?>,
    menuItemsFlow: StateFlow<List<Int>>,
    directoryItems: List<CatalogDirectoryItem>,
    onBannerClick: (BannerClickInfo) -> Unit,
    onItemClick: (CatalogDirectoryItem) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    scrollPosition: ScrollPosition,
    onScrollPositionChanged: (ScrollPosition) -> Unit,
    bannerCountdownNowDateFlow: StateFlow<Instant>? = null,
) {
    val banners by bannersFlow.collectAsStateWithLifecycle()
    val selectedItem by selectedItemFlow.collectAsStateWithLifecycle()
    val menuItems by menuItemsFlow.collectAsStateWithLifecycle()
    val bannerCountdownNowDate = bannerCountdownNowDateFlow?.collectAsStateWithLifecycle()?.value

    // As in the grid, the saved starting position is read only when the state is first created.
    val lazyListState = rememberLazyListState(scrollPosition.index, scrollPosition.offset)

    // Report the scroll position once scrolling has stopped
    LaunchedEffect(lazyListState) {
        // Reports the position on launch and after each scroll ends, counting the banner entry as
        // index 0 when it is shown.
        snapshotFlow { lazyListState.isScrollInProgress }
            .filter { !it }
            .collect {
                onScrollPositionChanged(ScrollPosition(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset))
            }
    }

    LazyColumn(
        state = lazyListState,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A list has no spans, so the banner is simply the first list entry.
        val banner = banners.firstOrNull()
        // Requires both a banner and the countdown date, as the grid does.
        if (banner != null && bannerCountdownNowDate != null) {
            item {
                Box(modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                    LibraryBannerCard(banner, bannerCountdownNowDate) { onBannerClick(it.toBannerClickInfo()) }
                }
            }
        }
        // Index-based with no keys, so entries are tracked by position.
        items(directoryItems.size) { index ->
            val directoryItem = directoryItems[index]
            // Only the selected item's row receives menu entries; every other row gets an empty
            // list.
            CatalogDirectoryListItem(
                directoryItem,
                if (selectedItem == directoryItem) menuItems else emptyList(),
                { onItemClick(directoryItem) },
                { selectedItemFlow.value = directoryItem },
                { selectedItemFlow.value = null },
                { menuItemResId -> onMenuItemClick(directoryItem, menuItemResId) },
                if (directoryItem.available) 1f else UNAVAILABLE_ALPHA,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogDirectoryListItem(
    item: CatalogDirectoryItem,
    itemStringResIds: List<Int>,
    onItemClick: () -> Unit,
    onMenuOpen: () -> Unit,
    onMenuDismiss: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    contentAlpha: Float = 1.0f,
) {
    // A long press selects the item for the menu in the same way as the overflow button.
    ListItem(
        modifier = Modifier.combinedClickable(onLongClick = onMenuOpen, onClick = onItemClick),
        leadingContent = {
            // The small badge beside the card, and the large badge over the card's top end.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The fixed 12dp slot is present even when no small badge shows, so every card
                // starts at the same horizontal position.
                Box(modifier = Modifier.requiredWidth(12.dp).padding(top = 6.dp)) {
                    CatalogListItemRowSmallBadge(item.badgeCount, item.type)
                }
                // Card and large badge share a 48dp box, which places the badge over the card's
                // top end.
                Box(modifier = Modifier.width(48.dp)) {
                    CatalogListItemRowCard(item, contentAlpha)
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                        // The card's own alpha does not reach the badge, so a dimmed item still
                        // shows its count at full opacity.
                        CatalogGridItemLargeBadge(item.badgeCount, item.type, Modifier)
                    }
                }
            }
        },
        headlineContent = {
            Box(modifier = Modifier.padding(top = 8.dp)) {
                CatalogListItemRowTitle(item.titleHtml, contentAlpha)
            }
        },
        trailingContent = {
            if (!GLConfig.simpleReaderMode) {
                // The box anchors the popup to the overflow button.
                Box {
                    // The button does the same as a long press: it selects this item, which fills
                    // its menu entries.
                    IconButton(onClick = onMenuOpen) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    // The popup is open whenever this row has entries. It reports the picked
                    // position, which is mapped back to the entry's string id.
                    DropdownMenuPopup(
                        itemStringResIds.isNotEmpty(),
                        itemStringResIds,
                        onMenuDismiss,
                        { index -> onMenuItemClick(itemStringResIds[index]) },
                    )
                }
            }
        },
    )
}

// A banner card click counts as its first button, at the banner's position (0 when it has none).
private fun Banner.toBannerClickInfo(): BannerClickInfo =
    BannerClickInfo(this, position ?: 0, BannerButtonPositionType.BUTTON1)
