/*
 * Renders a reorderable grid of screen cards from a ScreensUiState and routes drag, click and
 * remove actions back to that state. ScreensContent collects the screen list and scroll position,
 * then shows either an empty box or the grid. ScreensGrid sizes adaptive cells, wires a drag-drop
 * state whose moves reorder the collected list directly, and hands each card its callbacks. The
 * reorder is sent to the state only when a drag ends, and the saved scroll position is applied
 * just once.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.ui.compose.draggable.rememberGridDragDropState
import org.valnoria.ldssa.ux.locations.screens.ElevatedDraggableScreenCard
import org.valnoria.ldssa.ux.locations.screens.ScreensUiState
import org.valnoria.ldssa.ux.locations.screens.TocScreenPagerListItem

/**
 * Shows the grid of screens, or an empty box while there are none
 */
@Composable
fun ScreensContent(
    state: ScreensUiState,
    screenId: String,
    initialScrollPosition: Int,
) {
    // Both flows are collected with lifecycle awareness, so updates pause while the lifecycle is
    // below started.
    val screensList by state.screensListFlow.collectAsStateWithLifecycle()
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // With no screens, none of the grid, its drag state or its scroll restore is composed.
        if (screensList.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            // onMove example: from=0, to=2 on [A,B,C,D] removes A to give [B,C,D], then inserts it
            // at 2 to give [B,C,A,D]. onDragEnd then passes the whole reordered list to
            // onReorderScreens.
            ScreensGrid(
                screenId = screenId,
                screens = screensList,
                scrollPosition = scrollPosition,
                onMove = { from, to -> screensList.add(to, screensList.removeAt(from)) },
                onClick = { item -> state.onScreenClick(screenId, item) },
                onSetRemoving = { item -> state.onSetRemoving(item, initialScrollPosition) },
                onRemove = { item, index -> state.onRemove(item, index) },
                onDragEnd = { state.onReorderScreens(screensList) },
            )
        }
    }
}

/**
 * onMove is called by the drag state with item indexes while a drag is in progress. onDragEnd is
 * left to each card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
@Composable
fun ScreensGrid(
    screenId: String,
    screens: List<TocScreenPagerListItem>,
    scrollPosition: Int,
    onMove: (Int, Int) -> Unit,
    onClick: (TocScreenPagerListItem) -> Unit,
    onSetRemoving: (TocScreenPagerListItem) -> Unit,
    onRemove: (TocScreenPagerListItem, Int) -> Unit,
    onDragEnd: () -> Unit,
) {
    val listState = rememberLazyGridState()
    // Saveable, so the flag survives recreation such as rotation and the scroll is not applied
    // again over the user's own scrolling.
    var scrollRestored by rememberSaveable { mutableStateOf(false) }
    val dragState = rememberGridDragDropState(listState) { from, to ->
        onMove(from, to)
    }

    val configuration: Configuration = LocalConfiguration.current
    // smallestScreenWidthDp is the shorter side, so rotating the device keeps the same cell size.
    val compact = configuration.smallestScreenWidthDp < 600
    val cellSize = if (compact) 138.dp else 168.dp

    // Adaptive fits as many columns as allow at least cellSize each. On a 411dp width, padding
    // leaves 379dp. Three 138dp cells plus two 16dp gaps need 446dp, so the grid has two columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(cellSize),
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // catalogEntryId keys must be unique within the list, because lazy grids reject duplicate
        // keys. Stable keys also let animateItem animate moves.
        itemsIndexed(
            items = screens,
            key = { _, item -> item.catalogEntryId },
        ) { index, item ->

            val dragging = item.catalogEntryId == dragState.draggingItemKey

            // The index passed to onRemove is the one captured when this item was last composed.
            ElevatedDraggableScreenCard(
                screenId = screenId,
                item = item,
                onClick = { onClick(it) },
                onSetRemoving = onSetRemoving,
                onRemove = { onRemove(item, index) },
                onDragEnd = onDragEnd,
                isDragging = dragging,
                isRemoving = item.isRemoving,
                modifier = Modifier
                    .animateItem()
                    .then(dragState.handleDrag(item.catalogEntryId)),
            )
        }
    }

    // restore the saved scroll position once
    LaunchedEffect(scrollRestored) {
        // scrollPosition is read only on this first run. Later emissions do not scroll the grid
        // again.
        if (!scrollRestored) {
            listState.scrollToItem(scrollPosition)
            scrollRestored = true
        }
    }
}
