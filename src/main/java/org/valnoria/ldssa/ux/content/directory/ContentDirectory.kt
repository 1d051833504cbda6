/*
 * Shows a directory of content items, given as a map from a section key to that section's items,
 * as a lazy list or an adaptive grid. ContentDirectoryChildScreen reads result data from its view
 * model, and ContentDirectoryContent picks either the collation grid or ContentDirectory.
 * ContentDirectory picks a plain layout or one with a filter bar, and each of those picks list or
 * grid from listModeFlow. The list and grid variants report their first visible index through
 * onScrollPositionChange and drop focus while scrolling. The filter-bar variants share three
 * pieces of state: the bar's measured size, its slide offset, and a filterTextChanged flag that an
 * edit sets and the next arriving map consumes.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.ux.content.directory.music.AlbumArt
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.ldssa.R

/**
 * Uses the plain layout only when the mode is not CONTENT_SUBITEM_SELECTION and the filter is
 * hidden. For example, DEFAULT with the filter hidden gets Directory, while
 * CONTENT_SUBITEM_SELECTION gets the filter-bar variant even with the filter hidden. checkedItems
 * and the check, uncheck and long-click callbacks are passed only to the filter-bar variant.
 */
@Composable
fun ContentDirectory(
    listModeFlow: StateFlow<Boolean>,
    mediaPlayerInfo: MediaPlayerInfo? = null,
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
    checkedItems: List<ContentDirectoryItem> = emptyList(),
    browserModeType: BrowserModeType = BrowserModeType.DEFAULT,
    catalogBrowserModeType: CatalogBrowserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
    showSearchFilterFlow: StateFlow<Boolean>,
    filterTextFlow: StateFlow<String>,
    setFilterText: (String) -> Unit,
    onItemCheck: (ContentDirectoryItem) -> Unit = {},
    onClearChecks: () -> Unit = {},
    onItemUncheck: (ContentDirectoryItem) -> Unit = {},
    onItemLongClick: (ContentDirectoryItem) -> Unit = {},
) {
    // Toggling this flag swaps between two different subtrees. Any list or grid state remembered
    // in the old branch is dropped, so the scroll position starts over after the switch.
    val showSearchFilter by showSearchFilterFlow.collectAsStateWithLifecycle()

    if (browserModeType != BrowserModeType.CONTENT_SUBITEM_SELECTION && !showSearchFilter) {
        Directory(
            listModeFlow = listModeFlow,
            mediaPlayerInfo = mediaPlayerInfo,
            contentDirectoryListMap = contentDirectoryListMap,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = onItemClick,
        )
    } else {
        DirectoryWithFilterSearchBar(
            browserModeType = browserModeType,
            catalogBrowserModeType = catalogBrowserModeType,
            listModeFlow = listModeFlow,
            contentDirectoryListMap = contentDirectoryListMap,
            checkedItems = checkedItems,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = onItemClick,
            onItemCheck = onItemCheck,
            onClearChecks = onClearChecks,
            onItemUncheck = onItemUncheck,
            onItemLongClick = onItemLongClick,
            filterTextFlow = filterTextFlow,
            setFilterText = setFilterText,
            mediaPlayerInfo = mediaPlayerInfo,
        )
    }
}

/**
 * A list or grid with no search bar and no selection controls. Its content has no header offset,
 * so the first item sits right at the top.
 */
@Composable
private fun Directory(
    listModeFlow: StateFlow<Boolean>,
    mediaPlayerInfo: MediaPlayerInfo? = null,
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
) {
    // true gives the list and false gives the grid. Each branch remembers its own scroll state, so
    // switching layouts does not carry the position across.
    val listMode by listModeFlow.collectAsStateWithLifecycle()
    val localFocusManager = LocalFocusManager.current
    if (listMode) {
        val listState = rememberLazyListState()
        // derivedStateOf makes this composable recompose only when scrolling starts or stops, not
        // on every scroll frame. While the flag is true, clearFocus runs during composition and
        // drops focus held anywhere on the screen.
        val hideKeyboard by remember { derivedStateOf { listState.isScrollInProgress } }
        if (hideKeyboard) {
            localFocusManager.clearFocus()
        }
        // Keyed on listState, so one collector runs for the life of that state. snapshotFlow emits
        // the current index at once and then only when it changes. With a null callback the
        // collector still runs but does nothing.
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex }
                .collect { onScrollPositionChange?.invoke(it) }
        }
        ContentDirectoryList(
            mediaPlayerInfo = mediaPlayerInfo,
            listState = listState,
            directoryItemsMap = contentDirectoryListMap,
            onItemClick = { onItemClick(it) },
        )
    } else {
        // Mirrors the list branch above, using the grid's own state.
        val gridState = rememberLazyGridState()
        val hideKeyboard by remember { derivedStateOf { gridState.isScrollInProgress } }
        if (hideKeyboard) {
            localFocusManager.clearFocus()
        }
        LaunchedEffect(gridState) {
            snapshotFlow { gridState.firstVisibleItemIndex }
                .collect { onScrollPositionChange?.invoke(it) }
        }
        ContentDirectoryGrid(
            mediaPlayerInfo = mediaPlayerInfo,
            gridState = gridState,
            directoryItemsMap = contentDirectoryListMap,
            onItemClick = { onItemClick(it) },
        )
    }
}

/**
 * listModeFlow is typed to allow null. A StateFlow<Boolean> can be passed here because StateFlow
 * is covariant in its value type.
 */
@Composable
private fun DirectoryWithFilterSearchBar(
    browserModeType: BrowserModeType,
    catalogBrowserModeType: CatalogBrowserModeType,
    listModeFlow: StateFlow<Boolean?>,
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    checkedItems: List<ContentDirectoryItem> = emptyList(),
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
    onItemCheck: (ContentDirectoryItem) -> Unit,
    onClearChecks: () -> Unit,
    onItemUncheck: (ContentDirectoryItem) -> Unit,
    onItemLongClick: (ContentDirectoryItem) -> Unit,
    filterTextFlow: StateFlow<String>,
    setFilterText: (String) -> Unit,
    mediaPlayerInfo: MediaPlayerInfo? = null,
) {
    // While this flow holds null, and playlist mode is off, only an empty background box is drawn.
    val listMode by listModeFlow.collectAsStateWithLifecycle()
    // Playlist browsing always uses the list layout
    val showList = if (catalogBrowserModeType.isPlaylistBrowserMode()) true else listMode

    // Covers the case where the list mode is null and playlist mode is off; no items are shown.
    if (showList == null) {
        Box(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        )
    } else if (showList == true) {
        // The checkbox selection callbacks reach only the list variant. The grid variant gets none
        // of them.
        DirectoryListWithFilterSearchBar(
            browserModeType = browserModeType,
            catalogBrowserModeType = catalogBrowserModeType,
            contentDirectoryListMap = contentDirectoryListMap,
            checkedItems = checkedItems,
            mediaPlayerInfo = mediaPlayerInfo,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = onItemClick,
            onItemCheck = onItemCheck,
            onClearChecks = onClearChecks,
            onItemUncheck = onItemUncheck,
            onItemLongClick = onItemLongClick,
            filterTextFlow = filterTextFlow,
            setFilterText = setFilterText,
        )
    } else {
        // The grid variant gets no catalogBrowserModeType and no checkedItems, so the grid never
        // shows selection state.
        DirectoryGridWithFilterSearchBar(
            browserModeType = browserModeType,
            mediaPlayerInfo = mediaPlayerInfo,
            contentDirectoryListMap = contentDirectoryListMap,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = onItemClick,
            filterTextFlow = filterTextFlow,
            setFilterText = setFilterText,
        )
    }
}

/**
 * The search bar is drawn above the list and shifted up by searchBarOffsetHeightPx, which ranges
 * from 0 (fully shown) to minus the bar's height (fully hidden). The list reserves the bar's
 * measured height as top padding, so the first row starts below the bar when the bar is fully
 * shown.
 */
@Composable
private fun DirectoryListWithFilterSearchBar(
    browserModeType: BrowserModeType,
    catalogBrowserModeType: CatalogBrowserModeType,
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    checkedItems: List<ContentDirectoryItem> = emptyList(),
    mediaPlayerInfo: MediaPlayerInfo? = null,
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
    onItemCheck: (ContentDirectoryItem) -> Unit,
    onClearChecks: () -> Unit,
    onItemUncheck: (ContentDirectoryItem) -> Unit,
    onItemLongClick: (ContentDirectoryItem) -> Unit,
    filterTextFlow: StateFlow<String>,
    setFilterText: (String) -> Unit,
) {
    val filterText by filterTextFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    // Set by onSizeChanged after the first layout. Until then it is 0x0, so the header padding is
    // 0 dp and the offset clamp range is just 0 to 0.
    var searchBarSize by remember { mutableStateOf(IntSize(0, 0)) }
    // Recomputed only when the size changes, using the density of that moment. For example, 168 px
    // at density 3 gives 56 dp of top padding.
    val searchBarHeight by remember(searchBarSize) { mutableStateOf(with(density) { searchBarSize.height.toDp() }) }
    // A float in pixels, read in the offset lambda below during placement.
    var searchBarOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    // Slides the search bar out of view while scrolling, unless a filter is being typed
    val nestedScrollConnection = remember(searchBarSize) {
        // Recreated when the bar's size changes, so the clamp uses the current height. filterText
        // is a delegated local, so each scroll reads its latest value rather than a copy taken
        // when the object was made.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // While a filter is entered, the bar keeps whatever offset it had, which may be
                // partly hidden, and the list scrolls on its own.
                if (filterText.isNotEmpty()) {
                    return Offset.Zero
                }
                // Example with a 150 px bar: starting at 0, a drag of -40 gives -40. A further
                // -200 gives -240, clamped to -150. Then +60 gives -90.
                val newOffset = searchBarOffsetHeightPx + available.y
                searchBarOffsetHeightPx = newOffset.coerceIn(-searchBarSize.height.toFloat(), 0f)
                // Nothing is consumed, so the list still scrolls by the full delta while the bar
                // moves alongside it.
                return Offset.Zero
            }
        }
    }

    val listState = rememberLazyListState()
    // Set when the filter is edited or cleared. Cleared by the effect at the end of this function
    // once a new map arrives. It is plain remembered state, so it survives recomposition but not
    // leaving the composition.
    var filterTextChanged by remember { mutableStateOf(false) }
    val localFocusManager = LocalFocusManager.current
    val hideKeyboard by remember { derivedStateOf { listState.isScrollInProgress } }

    // Dropping focus while the list scrolls takes it away from the filter field above.
    if (hideKeyboard) {
        localFocusManager.clearFocus()
    }

    // Reports the first visible index the same way as Directory. The index counts rows only,
    // because this list is built without album art.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { onScrollPositionChange?.invoke(it) }
    }

    // nestedScroll on the outer box receives pre-scroll events from the list inside it. That is
    // how list drags reach the connection above.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    ) {
        // zIndex 1 draws the bar over the list. The offset is given as a lambda, so it is read
        // during placement and sliding does not recompose. onSizeChanged reports the unshifted
        // size.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = searchBarOffsetHeightPx.roundToInt()) }
                .onSizeChanged { searchBarSize = it },
        ) {
            // Both editing and clearing set the flag, even if the text ends up the same. This
            // means the next differing map scrolls the list to the top. Unlike the grid variant,
            // the bar's offset is not reset here.
            FilterTextField(
                value = filterText,
                onValueChange = {
                    setFilterText(it)
                    filterTextChanged = true
                },
                modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.background, shape = RectangleShape).padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text(text = stringResource(id = browserModeType.getHint())) },
                onClearClick = {
                    setFilterText("")
                    filterTextChanged = true
                },
            )
        }
        // headerOffset equals the bar's height, so at rest no row sits under the bar.
        ContentDirectoryList(
            mediaPlayerInfo = mediaPlayerInfo,
            headerOffset = searchBarHeight,
            listState = listState,
            directoryItemsMap = contentDirectoryListMap,
            catalogBrowserModeType = catalogBrowserModeType,
            checkedItems = checkedItems,
            onItemClick = { onItemClick(it) },
            onCheckAll = { contentDirectoryListMap.values.flatten().filter { it !in checkedItems }.forEach { onItemCheck(it) } },
            onUncheckAll = { onClearChecks() },
            onItemCheck = { onItemCheck(it) },
            onClearChecks = { onClearChecks() },
            onItemUncheck = { onItemUncheck(it) },
            onItemLongClick = { onItemLongClick(it) },
        )
    }

    // Scroll back to the top when the filtered results arrive
    LaunchedEffect(contentDirectoryListMap) {
        // Runs on first composition, when the flag is false so nothing happens, and again each
        // time a map unequal to the last one arrives. If an edit produces an equal map, the effect
        // does not restart, and the flag stays set until a later map differs.
        if (filterTextChanged) {
            // Jumps without animation. The bar offset is left as it was.
            listState.scrollToItem(0)
            filterTextChanged = false
        }
    }
}

/**
 * Same structure as the list variant, without selection. Here a real text change also brings the
 * search bar back into full view.
 */
@Composable
private fun DirectoryGridWithFilterSearchBar(
    browserModeType: BrowserModeType,
    mediaPlayerInfo: MediaPlayerInfo? = null,
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
    filterTextFlow: StateFlow<String>,
    setFilterText: (String) -> Unit,
) {
    val filterText by filterTextFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    var searchBarSize by remember { mutableStateOf(IntSize(0, 0)) }
    val searchBarHeight by remember(searchBarSize) { mutableStateOf(with(density) { searchBarSize.height.toDp() }) }
    var searchBarOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    // Slides the search bar out of view while scrolling, unless a filter is being typed
    val nestedScrollConnection = remember(searchBarSize) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterText.isNotEmpty()) {
                    return Offset.Zero
                }
                val newOffset = searchBarOffsetHeightPx + available.y
                searchBarOffsetHeightPx = newOffset.coerceIn(-searchBarSize.height.toFloat(), 0f)
                return Offset.Zero
            }
        }
    }

    val gridState = rememberLazyGridState()
    var filterTextChanged by remember { mutableStateOf(false) }
    val localFocusManager = LocalFocusManager.current
    val hideKeyboard by remember { derivedStateOf { gridState.isScrollInProgress } }
    if (hideKeyboard) {
        localFocusManager.clearFocus()
    }
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect { onScrollPositionChange?.invoke(it) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection),
    ) {
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = searchBarOffsetHeightPx.roundToInt()) }
                .onSizeChanged { searchBarSize = it },
        ) {
            FilterTextField(
                value = filterText,
                onValueChange = {
                    if (it != filterText) {
                        // With the offset at 0, the bar stays fully shown, because the pre-scroll
                        // handler stops moving it while the filter is not empty.
                        searchBarOffsetHeightPx = 0f
                        filterTextChanged = true
                    }
                    setFilterText(it)
                },
                modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.background, shape = RectangleShape).padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { Text(text = stringResource(id = browserModeType.getHint())) },
                onClearClick = {
                    setFilterText("")
                    filterTextChanged = true
                },
            )
        }
        ContentDirectoryGrid(
            mediaPlayerInfo = mediaPlayerInfo,
            headerOffset = searchBarHeight,
            gridState = gridState,
            directoryItemsMap = contentDirectoryListMap,
            onItemClick = { onItemClick(it) },
        )
    }

    // Scroll back to the top when the filtered results arrive
    LaunchedEffect(contentDirectoryListMap) {
        // Same rule as the list variant: scroll to the top once per filter change, when the
        // resulting map differs.
        if (filterTextChanged) {
            gridState.scrollToItem(0)
            filterTextChanged = false
        }
    }
}

/**
 * Columns are adaptive with a 96 dp minimum and 8 dp spacing. Example: a 360 dp width minus 32 dp
 * of side padding leaves 328 dp. (328+8)/(96+8) rounds down to 3 columns, each (328−16)/3 = 104 dp
 * wide.
 */
@Composable
internal fun ContentDirectoryGrid(
    mediaPlayerInfo: MediaPlayerInfo? = null,
    headerOffset: Dp = 0.dp,
    gridState: LazyGridState,
    directoryItemsMap: Map<String, List<ContentDirectoryItem>>,
    renditions: ImageRenditions? = null,
    imageAssetId: ImageAssetId? = null,
    titleBold: Boolean = false,
    titleSingleLine: Boolean = false,
    onItemClick: (ContentDirectoryItem) -> Unit,
    onItemLongClick: () -> Unit = {},
    onBack: () -> Unit = {},
    showAlbumArt: Boolean = false,
    onPlayClick: () -> Unit = {},
    onShuffleClick: () -> Unit = {},
) {
    // The bottom padding grows by the mini player's height only when the player is marked visible.
    // Example: a visible 64 dp player gives 8+64 = 72 dp bottom padding. A null mediaPlayerInfo,
    // or a hidden player, gives 8 dp.
    val mediaPlayerVisible = mediaPlayerInfo?.mediaPlayerVisible ?: false
    val mediaPlayerHeight = if (mediaPlayerVisible) mediaPlayerInfo?.playerMiniHeight ?: 0.dp else 0.dp
    LazyVerticalGrid(
        columns = GridCells.Adaptive(96.dp),
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 8.dp + headerOffset, 16.dp, 8.dp + mediaPlayerHeight),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = gridState,
    ) {
        // A music directory with album art opens with it and the play and shuffle buttons, across
        // the whole width.
        if (showAlbumArt && renditions != null && imageAssetId != null) {
            // maxLineSpan makes the album art fill a whole row, and it is shifted below the header
            // offset like the rest of the grid.
            item(span = { GridItemSpan(maxLineSpan) }) {
                AlbumArt(renditions = renditions, id = imageAssetId, onPlayClick = onPlayClick, onShuffleClick = onShuffleClick)
            }
        }
        // Sections are laid out one after another in the map's iteration order, with no section
        // headings. Every cell gets the same renditions and imageAssetId passed to the grid, a
        // null title shows as empty text, and no title number is shown.
        directoryItemsMap.values.forEach { directoryItems ->
            items(directoryItems) { item ->
                ContentDirectoryGridItem(
                    title = item.title ?: "",
                    renditions = renditions,
                    imageAssetId = imageAssetId,
                    titleNumber = null,
                    titleBold = titleBold,
                    titleSingleLine = titleSingleLine,
                    onItemClick = { onItemClick(item) },
                )
            }
        }
    }
}

/**
 * A card with aspect ratio 0.6, width over height. A 104 dp wide cell is therefore about 173 dp
 * tall, and an image, when present, takes whatever height the text leaves.
 */
@Composable
fun ContentDirectoryGridItem(
    title: String,
    renditions: ImageRenditions? = null,
    imageAssetId: ImageAssetId? = null,
    preTitle: String? = null,
    titleNumber: String?,
    subtitle: String? = null,
    titleBold: Boolean = false,
    titleSingleLine: Boolean = false,
    onItemClick: () -> Unit,
) {
    ElevatedCard(
        onClick = onItemClick,
        modifier = Modifier.aspectRatio(0.6f),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // When both are given, imageAssetId is used as the image model and renditions is
            // ignored. With neither, the card shows only text.
            if (imageAssetId != null || renditions != null) {
                AsyncImage(
                    model = imageAssetId ?: renditions,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            Column(modifier = Modifier.padding(8.dp)) {
                if (preTitle != null) {
                    Text(text = preTitle, style = MaterialTheme.typography.labelSmall)
                }
                // A number is joined to the title with one space, e.g. "3 Title". maxLines of
                // Int.MAX_VALUE means no line limit.
                Text(
                    text = if (titleNumber != null) "$titleNumber $title" else title,
                    fontWeight = if (titleBold) FontWeight.Bold else null,
                    maxLines = if (titleSingleLine) 1 else Int.MAX_VALUE,
                    overflow = TextOverflow.Ellipsis,
                )
                if (subtitle != null) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * Has no side padding. The top padding is the header offset and the bottom padding is the mini
 * player's height. Rows are grouped by section only for the check-all state.
 */
@Composable
internal fun ContentDirectoryList(
    mediaPlayerInfo: MediaPlayerInfo? = null,
    headerOffset: Dp = 0.dp,
    listState: LazyListState,
    directoryItemsMap: Map<String, List<ContentDirectoryItem>>,
    renditions: ImageRenditions? = null,
    imageAssetId: ImageAssetId? = null,
    titleBold: Boolean = false,
    titleSingleLine: Boolean = false,
    catalogBrowserModeType: CatalogBrowserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
    checkedItems: List<ContentDirectoryItem> = emptyList(),
    onItemClick: (ContentDirectoryItem) -> Unit,
    onCheckAll: () -> Unit = {},
    onUncheckAll: () -> Unit = {},
    onItemCheck: (ContentDirectoryItem) -> Unit = {},
    onClearChecks: () -> Unit = {},
    onItemUncheck: (ContentDirectoryItem) -> Unit = {},
    onItemLongClick: (ContentDirectoryItem) -> Unit = {},
    showAlbumArt: Boolean = false,
    onPlayClick: () -> Unit = {},
    onShuffleClick: () -> Unit = {},
) {
    val mediaPlayerVisible = mediaPlayerInfo?.mediaPlayerVisible ?: false
    val mediaPlayerHeight = if (mediaPlayerVisible) mediaPlayerInfo?.playerMiniHeight ?: 0.dp else 0.dp
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = headerOffset, bottom = mediaPlayerHeight),
    ) {
        // A music directory with album art opens with it and the play and shuffle buttons.
        if (showAlbumArt && renditions != null && imageAssetId != null) {
            item {
                AlbumArt(renditions = renditions, id = imageAssetId, onPlayClick = onPlayClick, onShuffleClick = onShuffleClick)
            }
        }
        // allChecked is worked out per section: true when every item of that section is in
        // checkedItems. Example: section [a,b] with [a,b,c] checked gives true, and with [a]
        // checked gives false.
        directoryItemsMap.values.forEach { directoryItems ->
            val allChecked = checkedItems.isNotEmpty() && checkedItems.containsAll(directoryItems)
            // COLLECTION items are not selectable, so they get no checkboxes and a click opens
            // them. Membership is tested with List.contains, which compares by equals. The
            // check-all box passes onCheckAll, which in the filter list spans all sections, not
            // just this one.
            items(directoryItems) { item ->
                ContentDirectoryListItem(
                    title = item.title ?: "",
                    renditions = renditions,
                    imageAssetId = imageAssetId,
                    titleNumber = null,
                    titleBold = titleBold,
                    isChecked = item in checkedItems,
                    isSelectable = item.type != ContentDirectoryItemType.COLLECTION,
                    isAllChecked = allChecked,
                    catalogBrowserModeType = catalogBrowserModeType,
                    titleSingleLine = titleSingleLine,
                    onItemClick = { onItemClick(item) },
                    onCheckAll = onCheckAll,
                    onUncheckAll = onUncheckAll,
                    onUncheck = { onItemUncheck(item) },
                    onCheck = { onItemCheck(item) },
                )
            }
        }
    }
}

/**
 * A Material ListItem whose slots depend on playlist mode, selectability, images and compact mode.
 * Indentation is 16 dp per level unless compact; for example, level 2 gives 32 dp.
 */
@Composable
fun ContentDirectoryListItem(
    title: String,
    compact: Boolean = false,
    indentLevel: Int = 0,
    renditions: ImageRenditions? = null,
    imageAssetId: ImageAssetId? = null,
    preTitle: String? = null,
    titleNumber: String?,
    subtitle: String? = null,
    titleBold: Boolean = false,
    isChecked: Boolean = false,
    isSelectable: Boolean = false,
    isAllChecked: Boolean = false,
    catalogBrowserModeType: CatalogBrowserModeType = CatalogBrowserModeType.CATALOG_SUBITEM_SELECTION,
    titleSingleLine: Boolean = false,
    onItemClick: () -> Unit,
    onCheckAll: () -> Unit = {},
    onUncheckAll: () -> Unit = {},
    onUncheck: () -> Unit = {},
    onCheck: () -> Unit = {},
) {
    // clickable comes before padding, so the indented blank space is part of the click target too.
    val modifier = Modifier
        .clickable {
            // In playlist mode a click toggles the selection instead of opening the item
            if (catalogBrowserModeType.isPlaylistBrowserMode() && isSelectable) {
                // In playlist mode, clicking a selectable row does the same as its trailing
                // checkbox and never opens the item.
                if (isChecked) onUncheck() else onCheck()
            } else {
                onItemClick()
            }
        }
        .padding(start = ((if (!compact) indentLevel else 0) * 16).dp)

    ListItem(
        headlineContent = {
            Text(
                text = if (titleNumber != null) "$titleNumber $title" else title,
                fontWeight = if (titleBold) FontWeight.Bold else null,
                maxLines = if (titleSingleLine) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
        overlineContent = if (preTitle != null) {
            { Text(text = preTitle) }
        } else {
            null
        },
        supportingContent = if (subtitle != null) {
            { Text(text = subtitle) }
        } else {
            null
        },
        leadingContent = if (imageAssetId == null && renditions == null || compact || catalogBrowserModeType.isPlaylistBrowserMode()) {
            // This branch is reached when there is no image, or the row is compact, or playlist
            // mode is on, because && binds tighter than ||. Playlist rows therefore never show an
            // image. The slot then holds the check-all box for a selectable playlist row, and
            // nothing otherwise.
            if (catalogBrowserModeType.isPlaylistBrowserMode() && isSelectable) {
                {
                    // Shows the section-wide state. Tapping it while everything is checked calls
                    // onUncheckAll; otherwise it calls onCheckAll.
                    Checkbox(
                        checked = isAllChecked,
                        onCheckedChange = { if (isAllChecked) onUncheckAll() else onCheckAll() },
                    )
                }
            } else {
                null
            }
        } else {
            {
                // A 48 dp cropped thumbnail. The asset id is preferred over renditions, as in the
                // grid card.
                AsyncImage(
                    model = imageAssetId ?: renditions,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(48.dp),
                )
            }
        },
        trailingContent = if (catalogBrowserModeType.isPlaylistBrowserMode() && isSelectable) {
            {
                // This row's own checkbox. Tapping it toggles this one item with the same
                // callbacks as a row click.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { if (isChecked) onUncheck() else onCheck() },
                )
            }
        } else {
            null
        },
    )
}

/**
 * Uses smaller cells, a 64 dp minimum with 4 dp spacing. Example: 328 dp available gives
 * (328+4)/(64+4) = 4 columns of 79 dp. There is no header offset, no mini player padding and no
 * focus clearing here.
 */
@Composable
fun CollationContentDirectory(
    contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    onScrollPositionChange: ((Int) -> Unit)?,
    onItemClick: (ContentDirectoryItem) -> Unit,
) {
    val gridState = rememberLazyGridState()

    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect { onScrollPositionChange?.invoke(it) }
    }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(64.dp),
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = gridState,
    ) {
        // getValue cannot fail here, because each key comes from the same map it is looked up in.
        contentDirectoryListMap.keys.forEach { key ->
            val itemList = contentDirectoryListMap.getValue(key)

            // A section with exactly one item fills a whole row. Example: {A:[x], B:[y,z]} puts x
            // on its own row and y and z side by side on the next.
            if (itemList.size == 1) {
                val subItem = itemList.first()
                item(span = { GridItemSpan(maxLineSpan) }) {
                    CollationContentDirectoryItems(item = subItem) { onItemClick(it) }
                }
            } else {
                items(contentDirectoryListMap.getValue(key)) {
                    CollationContentDirectoryItems(item = it) { onItemClick(it) }
                }
            }
        }
    }
}

/**
 * COLLECTION items get a text card sized to the title. All other types get a fixed 64 dp square
 * with the title centered.
 */
@Composable
fun CollationContentDirectoryItems(
    item: ContentDirectoryItem,
    onItemClick: (ContentDirectoryItem) -> Unit,
) {
    if (item.type == ContentDirectoryItemType.COLLECTION) {
        CollationContentDirectoryCollectionCard(item = item, onItemClick = onItemClick)
    } else {
        CollationContentDirectoryItemCard(item = item, onItemClick = onItemClick)
    }
}

@Composable
fun CollationContentDirectoryCollectionCard(
    item: ContentDirectoryItem,
    onItemClick: (ContentDirectoryItem) -> Unit,
) {
    // A null title shows as empty text, with 16 dp padding around it.
    ElevatedCard(onClick = { onItemClick(item) }) {
        Text(
            text = item.title ?: "",
            modifier = Modifier.padding(16.dp),
        )
    }
}

@Composable
fun CollationContentDirectoryItemCard(
    item: ContentDirectoryItem,
    onItemClick: (ContentDirectoryItem) -> Unit,
) {
    // A fixed 64 dp size, narrower than the cell when the adaptive column is wider. A long title
    // is not clipped to one line here.
    ElevatedCard(
        modifier = Modifier.size(64.dp),
        onClick = { onItemClick(item) },
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = item.title ?: "")
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ContentDirectoryChildScreen(
    navController: NavController,
    model: ContentDirectoryItemsViewModel = hiltViewModel(),
    onScrollPositionChange: ((Int) -> Unit)? = null,
) {
    // resultDataFlow is cast to a nullable StateFlow, and nothing is drawn until it holds a value.
    // The cast checks only that the object is a StateFlow, not its element type. A wrong element
    // type would fail only when the value is used.
    val uiState = model.uiState

    (uiState.resultDataFlow as StateFlow<ContentDirectoryResultData?>).collectAsStateWithLifecycle().value
        ?.let { ContentDirectoryContent(uiState, it, onScrollPositionChange) }

    // Composed on every pass, whether or not result data has arrived yet.
    HandleNavigation(model, navController)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ContentDirectoryContent(
    uiState: ContentDirectoryItemsUiState,
    contentDirectoryResultData: ContentDirectoryResultData,
    onScrollPositionChange: ((Int) -> Unit)?,
) {
    // The collation grid is used only when the data both contains collation and supports the
    // collation view. Otherwise the standard directory is shown.
    if (contentDirectoryResultData.containsCollation && contentDirectoryResultData.collationViewSupported) {
        CollationContentDirectory(
            contentDirectoryListMap = contentDirectoryResultData.contentDirectoryListMap,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = { (uiState.onItemClick as (ContentDirectoryItem) -> Unit)(it) },
        )
    } else {
        // Only the listed arguments are passed on. checkedItems stays empty, mediaPlayerInfo stays
        // null, the check callbacks are no-ops, and the catalog mode is CATALOG_SUBITEM_SELECTION.
        // onItemClick is cast on each click rather than once.
        ContentDirectory(
            listModeFlow = uiState.listModeFlow as StateFlow<Boolean>,
            contentDirectoryListMap = contentDirectoryResultData.contentDirectoryListMap,
            onScrollPositionChange = onScrollPositionChange,
            onItemClick = { (uiState.onItemClick as (ContentDirectoryItem) -> Unit)(it) },
            browserModeType = uiState.browserModeType,
            showSearchFilterFlow = uiState.showSearchFilterFlow as StateFlow<Boolean>,
            filterTextFlow = uiState.filterTextFlow as StateFlow<String>,
            setFilterText = uiState.setFilterText as (String) -> Unit,
        )
    }
}

/**
 * The hint shown in an empty directory filter field.
 */
private fun BrowserModeType.getHint(): Int = R.string.filter
