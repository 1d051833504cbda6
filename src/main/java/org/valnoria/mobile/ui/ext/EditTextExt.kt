/*
 * Renders a bookmarks screen in Jetpack Compose as a pull-to-refresh list whose rows can be
 * reordered by dragging. BookmarksScreen reads a Hilt-provided BookmarksViewModel's uiState and
 * hands the list, flags and callbacks down to BookmarksList. BookmarksList wires pull refresh and
 * a drag-drop state onto one LazyColumn, and each row is drawn by BookmarksListItem. Drag moves
 * reach the view model through onSwapItem with from and to indexes. Dialog state and navigation
 * events are handled after the scaffold.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.dragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.pdf.HandleDialogUiState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookmarksList(
    bookmarks: SnapshotStateList<BookmarkViewItem>,
    isEditing: Boolean,
    isRefreshingFlow: StateFlow<Boolean>,
    onRefresh: () -> Unit,
    onBookmarkClick: (BookmarkViewItem) -> Unit,
    getMenuOptions: (BookmarkViewItem, Int) -> List<Any>,
    onSwapItem: (Int, Int) -> Unit,
    onDragStopped: () -> Unit,
) {
    // Collected with lifecycle awareness, so the flow is only read while the screen's lifecycle is
    // at least started.
    val isRefreshingState = isRefreshingFlow.collectAsStateWithLifecycle()

    // The same refreshing value feeds both this state and the indicator below, so the spinner and
    // the gesture handling agree.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshingState.value, onRefresh = onRefresh)

    val listState = rememberLazyListState()
    // The drag state shares listState with the LazyColumn so it can map drag positions to visible
    // items; a move reported as (0, 1) becomes onSwapItem(0, 1).
    val dragDropState = rememberListDragDropState(lazyListState = listState, onMove = { from, to -> onSwapItem(from, to) })

    // extra bottom room so the last item is not hidden while editing
    val bottomContentPadding = if (isEditing) {
        72.dp
    } else {
        // Outside editing the bottom padding matches the 1.dp on the other three sides.
        1.dp
    }

    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                1.dp,
                1.dp,
                1.dp,
                bottomContentPadding,
            ),
        ) {
            // Keying by bookmarkUuid keeps each row's identity across swaps, so a dragged row
            // follows its bookmark rather than its old index; uuids must be unique in the list, as
            // LazyColumn rejects duplicate keys. Menu options are rebuilt from the current index
            // on each recomposition.
            itemsIndexed(items = bookmarks, key = { _, bookmark -> bookmark.bookmarkUuid }) { index, bookmark ->
                BookmarksListItem(
                    isDragging = dragDropState.draggingItemKey == bookmark.bookmarkUuid,
                    dragDropState = dragDropState,
                    bookmark = bookmark,
                    onClick = { onBookmarkClick(bookmark) },
                    menuOptions = getMenuOptions(bookmark, index),
                    onDragStopped = onDragStopped,
                )
            }
        }

        // Drawn after the list inside the Box, so it sits on top of the rows at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshingState.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun BookmarksListItem(
    isDragging: Boolean,
    dragDropState: ListDragDropState,
    bookmark: BookmarkViewItem,
    onClick: () -> Unit,
    menuOptions: List<Any>,
    onDragStopped: () -> Unit,
) {
    // Only the row whose key matches the drag state's draggingItemKey gets a shadow, lifting it
    // visually above its neighbours.
    val elevation = if (isDragging) {
        4.dp
    } else {
        0.dp
    }

    Surface(
        shadowElevation = elevation,
    ) {
        // The drag container uses the same uuid as the LazyColumn item key, which is what lets the
        // drag state match this row to draggingItemKey.
        BookmarkListItem(
            item = bookmark,
            onClick = onClick,
            menuOptions = menuOptions,
            modifier = Modifier.dragContainer(
                dragDropState = dragDropState,
                key = bookmark.bookmarkUuid,
                onDragStopped = onDragStopped,
            ),
        )
    }
}

@Composable
fun BookmarksScreen(
    navController: NavHostController,
    viewModel: BookmarksViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    val uiState = viewModel.uiState

    // The list is re-read on every emission, and each new value is passed down to BookmarksList.
    val bookmarks = uiState.bookmarksListFlow.collectAsStateWithLifecycle()

    MainAppScaffoldWithNavBar(
        title = stringResource(id = R.string.bookmarks),
        onSearchClick = { navController.navigateToSearch(context) },
        showSearch = true,
        content = {
            BookmarksList(
                bookmarks = bookmarks.value,
                isEditing = uiState.isEditing.value,
                isRefreshingFlow = uiState.isRefreshingFlow,
                onRefresh = uiState.onRefresh,
                onBookmarkClick = uiState.onBookmarkClick,
                getMenuOptions = uiState.getMenuOptions,
                onSwapItem = uiState.onSwapItem,
                onDragStopped = uiState.onDragStopped,
            )
        },
        floatingActionButton = {
            AddBookmarkButton(showAddBookmarkDialog = uiState.showAddBookmarkDialog)
        },
    )

    // Dialogs and navigation are handled outside the scaffold content, so they run whatever the
    // list shows.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
}
