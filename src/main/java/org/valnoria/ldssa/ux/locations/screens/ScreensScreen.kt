/*
 * Shows the screens of an Android task as a grid of cards that can be reordered by dragging, and
 * handles opening, closing, renaming and duplicating them. ScreensScreen takes the active screen
 * id from an activity-wide MainViewModel and the UI state from ScreensViewModel, then puts a
 * close-all overflow action and an add button around ScreensContent. ScreensContent collects the
 * list and scroll flows and keeps a local mutable copy of the list, which the grid reorders while
 * a card is dragged. ScreensGrid sends that copy to saveScreensOrder only when a drag ends. Each
 * card shows a header, a thumbnail and a long-press menu whose visibility follows the drag state.
 */
package org.valnoria.ldssa.ux.locations.screens

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.CancelPresentation
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.compose.draggable.DraggableGridItem
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.ui.compose.draggable.dragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberGridDragDropState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry composable for the screens destination; the default MainViewModel comes from the hosting
 * activity's store, so its screenId is the one shared across that activity, while ScreensViewModel
 * is scoped to this destination.
 */
@SuppressLint("ComposeModifierMissing")
@Composable
fun ScreensScreen(
    navController: NavController,
    screenId: AndroidTaskId,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    screensViewModel: ScreensViewModel = hiltViewModel(),
) {
    val context = LocalContext.current as Context
    val activeScreenId = mainViewModel.screenId
    val uiState = screensViewModel.uiState

    // Close-all passes both the active screen id and this task id, so the UI state can tell which
    // screen is active.
    val menuItems = listOf(
        AppBarMenuItem.OverflowMenuItem(
            R.string.screens_close_all,
            Icons.Outlined.CancelPresentation,
            { uiState.removeAllScreens(activeScreenId, screenId) },
        )
    )

    MainAppScaffoldWithNavBar(
        title = stringResource(id = R.string.screens),
        onNavigationClick = { navController.popBackStackOrFinishActivity(context) },
        actions = { AppBarMenu(menuItems) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { uiState.onNewScreenClick() },
                modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            ) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) {
        ScreensContent(
            uiState,
            activeScreenId,
            screenId,
        )
    }

    // Dialogs and navigation events come from the view model as flows and are shown or run here,
    // outside the scaffold content.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(screensViewModel, navController)
}

@Composable
fun ScreensContent(
    screensUiState: ScreensUiState,
    activeScreenId: ScreenId?,
    screenId: AndroidTaskId,
) {
    // The flow can hold null, which orEmpty below turns into an empty grid.
    val screensList by screensUiState.screensListFlow.collectAsStateWithLifecycle()
    // The grid reorders the rows in place while dragging, so the list is held as a state list.
    val screensListState: State<SnapshotStateList<ScreenViewData>> = remember(screensList) { mutableStateOf(screensList.orEmpty().toMutableStateList()) }
    // Read once by ScreensGrid as the starting scroll index; later emissions do not move the grid.
    val scrollPositionState: State<Int> = screensUiState.scrollPositionFlow.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when {
            // An empty or not yet loaded list shows a blank area instead of the grid.
            screensListState.value.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize())
            }

            else -> {
                // Because the local copy is remembered with screensList as its key, a new emission
                // from the flow replaces it and drops any unsaved reorder. A move removes the
                // item, then inserts it at the target index: in [A, B, C], moving from 0 to 2
                // gives [B, C, A].
                ScreensGrid(
                    activeScreenId,
                    screensList = screensListState.value,
                    initialScrollPosition = scrollPositionState.value,
                    // reorder the local list while dragging
                    onMoveScreens = { fromIndex, toIndex ->
                        screensListState.value.add(toIndex, screensListState.value.removeAt(fromIndex))
                    },
                    onItemClick = { selectedScreenId -> screensUiState.onScreenClick(screenId, selectedScreenId) },
                    onCloseClick = { selectedScreenId -> screensUiState.onCloseScreenClick(screenId, selectedScreenId) },
                    onMenuItemClick = { menuItemId, screenViewData ->
                        when (menuItemId) {
                            // Menu items are identified by their string resource ids; any other id
                            // is ignored.
                            R.string.rename -> screensUiState.onRenameScreenClick(screenViewData.id, screenViewData.titleHtml)
                            R.string.duplicate -> screensUiState.onDuplicateScreenClick(screenViewData.id)
                        }
                    },
                    onDragEnd = { screensUiState.saveScreensOrder(screensListState.value) }
                )
            }
        }
    }
}

/**
 * Lays out the cards in an adaptive grid, forwards moves from the drag state to the caller and
 * reports the end of each drag.
 */
@Suppress("LongParameterList")
@Composable
fun ScreensGrid(
    activeScreenId: ScreenId?,
    screensList: List<ScreenViewData>,
    initialScrollPosition: Int,
    onMoveScreens: (Int, Int) -> Unit,
    onItemClick: (screenId: ScreenId) -> Unit,
    onCloseClick: (screenId: ScreenId) -> Unit,
    onMenuItemClick: (menuItemId: Int, screenViewData: ScreenViewData) -> Unit,
    onDragEnd: () -> Unit,
) {
    val screensGridState = rememberLazyGridState()
    // Saveable, so after recreation the flag stays false and the grid keeps its own position
    // instead of jumping back.
    var initScroll by rememberSaveable { mutableStateOf(true) }

    // The drag state calls back with list indices each time the held card passes over another
    // card.
    val dragDropState = rememberGridDragDropState(screensGridState) { fromIndex, toIndex -> onMoveScreens(fromIndex, toIndex) }
    // The order is handed on once a drag ends, that is when no item is held any more.
    val dragging = dragDropState.draggingItemIndex != null
    // This holds the previous value of dragging. When a drag starts it becomes true, and the
    // change back to false fires onDragEnd exactly once. The first run, with both values false,
    // does nothing.
    var wasDragging by remember { mutableStateOf(false) }
    LaunchedEffect(dragging) {
        if (wasDragging && !dragging) onDragEnd()
        wasDragging = dragging
    }
    LazyVerticalGrid(
        GridCells.Adaptive(if (LocalConfiguration.current.smallestScreenWidthDp >= 600) 168.dp else 138.dp),
        modifier = Modifier.fillMaxSize().dragContainer(dragDropState),
        state = screensGridState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Items are keyed by screen id so a card keeps its state as it moves. Ids must be unique,
        // because lazy grids reject duplicate keys.
        this.itemsIndexed(
            key = { _, item -> item.id.value },
            items = screensList,
        ) { index, item ->
            ScreensGridItem(
                activeScreenId = activeScreenId,
                screenViewData = item,
                index = index,
                key = item.id.value,
                dragDropState = dragDropState,
                onItemClick = { onItemClick(item.id) },
                onCloseClick = { onCloseClick(item.id) },
                onMenuItemClick = { menuItemId -> onMenuItemClick(menuItemId, item) },
                onDragEnd = onDragEnd,
            )
        }
    }
    // restore the saved scroll position only on first composition
    LaunchedEffect(initScroll) {
        // Runs only while initScroll is true and clears it afterwards, so later recompositions
        // cannot scroll the grid.
        if (initScroll) {
            screensGridState.scrollToItem(initialScrollPosition)
        }
        initScroll = false
    }
}

/**
 * One draggable card: it is highlighted when it is the active screen and lifts while dragged.
 */
@Suppress("LongParameterList")
@Composable
fun LazyGridItemScope.ScreensGridItem(
    activeScreenId: ScreenId?,
    screenViewData: ScreenViewData,
    index: Int,
    key: Any,
    dragDropState: GridDragDropState,
    onItemClick: () -> Unit,
    onCloseClick: () -> Unit,
    onMenuItemClick: (menuItemId: Int) -> Unit,
    onDragEnd: () -> Unit,
) {
    // The drag state drives showMenu. A long press that has not moved yet opens the menu of the
    // held card; once the card is dragged away, the menu closes.
    val showMenu: MutableState<Boolean> = remember { mutableStateOf(false) }

    // only the item being held open shows its menu
    if (dragDropState.draggingItemIndex == index) {
        // This runs on every recomposition of the held card. When the drag ends, draggingItemIndex
        // no longer matches, so showMenu keeps its last value. A long press released without
        // moving therefore leaves the menu open until it is dismissed or an item is chosen.
        showMenu.value = dragDropState.draggingItemOffset == Offset.Zero
    }

    DraggableGridItem(dragDropState, index) { isDragging ->
        val elevation = animateDpAsState(if (isDragging) 4.dp else 0.dp, label = "elevation")
        val activeScreen = activeScreenId == screenViewData.id
        // The active screen's card takes the secondary container color so it stands out from the
        // others.
        val containerColor = if (activeScreen) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceContainer

        // Every card has the same 192dp height whatever its content, and a tap anywhere on it
        // opens that screen.
        ElevatedCard(
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.value),
            colors = CardDefaults.elevatedCardColors(containerColor = containerColor),
            modifier = Modifier
                .height(192.dp)
                .fillMaxWidth()
                .clickable(onClick = onItemClick),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Placed inside the card's column so the popup is anchored to this card.
                DropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false },
                ) {
                    // Each entry reports its string id, then closes the menu itself, since picking
                    // an item does not trigger onDismissRequest.
                    DropdownMenuItem(
                        onClick = {
                            onMenuItemClick(R.string.rename)
                            showMenu.value = false
                        },
                        text = { Text(text = stringResource(id = R.string.rename)) }
                    )
                    DropdownMenuItem(
                        onClick = {
                            onMenuItemClick(R.string.duplicate)
                            showMenu.value = false
                        },
                        text = { Text(text = stringResource(id = R.string.duplicate)) }
                    )
                }
                ScreensGridItemHeader(activeScreenId, screenViewData, onCloseClick)
                // The weight gives the thumbnail whatever height is left below the header.
                ScreensGridItemContent(screenViewData, Modifier.weight(1f))
            }
        }
    }
}

/**
 * Title row with an optional subtitle and a close button; titles are stored as HTML and turned
 * into styled text.
 */
@Composable
fun ScreensGridItemHeader(
    activeScreenId: ScreenId?,
    screenViewData: ScreenViewData,
    onCloseClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight lets the text column shrink first, so long titles end in an ellipsis before
        // they push the close button off the row.
        Column(modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp).weight(1f)) {
            Text(
                text = screenViewData.titleHtml.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // Copied to a local value so the null check smart-casts it; a null, empty or
            // whitespace-only subtitle leaves just the title.
            val subtitleHtml = screenViewData.subtitleHtml
            if (!subtitleHtml.isNullOrBlank()) {
                Text(
                    text = subtitleHtml.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Don't show close button on active screen
        if (activeScreenId != screenViewData.id) {
            // Tapping the button calls only onCloseClick, not the card's click handler that opens
            // the screen.
            IconButton(onClick = { onCloseClick() }) {
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
        }
    }
}

/**
 * The thumbnail taken when the screen was last shown, filling the rest of the card; a screen
 * with no thumbnail leaves the area empty.
 */
@Composable
fun ScreensGridItemContent(
    screenViewData: ScreenViewData,
    modifier: Modifier = Modifier,
) {
    // Cropping from the top center keeps the top of the thumbnail visible when its shape differs
    // from the card area.
    AsyncImage(
        model = screenViewData.thumbnailFile?.toFile(),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter,
    )
}
