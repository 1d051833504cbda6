/*
 * Shows the user's bookmarks in a list that can be reordered by dragging and refreshed by pulling
 * down. BookmarksScreen places the content in the app scaffold with an optional add button, then
 * passes the view model's dialog flow and navigation events to their handlers.
 * BookmarksScreenContent collects the bookmark flow and copies each emitted list into a local
 * snapshot list. Drag moves change only that copy, and the finished order goes to
 * saveBookmarksOrder when the drag ends. A new emission from the flow replaces the copy, which
 * drops any order that was never saved.
 */
package org.valnoria.ldssa.ux.locations.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun BookmarksScreen(
    controller: NavController,
    model: BookmarksViewModel = hiltViewModel(),
) {
    val uiState = model.uiState

    val title = stringResource(R.string.bookmarks)
    MainAppScaffoldWithNavBar(
        title = title,
        onNavigationClick = { controller.popBackStack() },
        floatingActionButton = {
            if (uiState.fabVisible) {
                // The button appears only while fabVisible is true, and it is padded by the
                // horizontal safe-drawing insets so it stays clear of side cutouts and system
                // bars.
                FloatingActionButton(
                    onClick = uiState.onAddBookmarkClick,
                    modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
    ) {
        BookmarksScreenContent(uiState)
    }
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)
}

@Composable
fun BookmarksScreenContent(
    uiState: BookmarksUiState,
) {
    // The flow can hold null, which means the list has not loaded yet; a non-empty result is
    // copied into a mutable state list that is remembered per emitted value.
    val bookmarksList by uiState.bookmarksListFlow.collectAsStateWithLifecycle()
    // The rows are reordered in place while dragging, so the list is held as a state list.
    val bookmarks = remember(bookmarksList) { mutableStateOf(bookmarksList?.toMutableStateList()) }
    Box {
        val bookmarksValue = bookmarks.value
        // A null list draws a blank full-size box rather than the empty state, so the "no
        // bookmarks" message does not flash before the first load.
        if (bookmarksValue == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else if (bookmarksValue.isEmpty()) {
            EmptyState(
                title = stringResource(R.string.no_bookmarks),
                icon = Icons.Filled.BookmarkBorder,
                description = stringResource(R.string.no_bookmarks_description)
            )
        } else {
            BookmarksList(
                list = bookmarksValue,
                fabVisible = uiState.fabVisible,
                refreshingFlow = uiState.refreshingFlow,
                refresh = uiState.refresh,
                onItemClick = { uiState.onBookmarkClick(it) },
                overflowMenuItems = { bookmarkViewItems, item -> uiState.getMenuItems(bookmarkViewItems, item) },
                onDrag = { from, to -> bookmarks.value?.let { it.add(to, it.removeAt(from)) } },
                onDragEnd = { bookmarks.value?.let { uiState.saveBookmarksOrder(it) } }
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookmarksList(
    list: SnapshotStateList<BookmarkViewItem>,
    fabVisible: Boolean,
    refreshingFlow: StateFlow<Boolean>,
    refresh: () -> Unit,
    onItemClick: (BookmarkViewItem) -> Unit,
    overflowMenuItems: (List<BookmarkViewItem>, BookmarkViewItem) -> List<OverflowMenuItem>,
    onDrag: (Int, Int) -> Unit,
    onDragEnd: () -> Unit,
) {
    val refreshing = refreshingFlow.collectAsStateWithLifecycle()
    // The pull state follows refreshingFlow, and the refresh callback runs when the user pulls
    // past the threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing.value, refresh)

    val listState = rememberLazyListState()
    // The indices from onMove are positions in the list, and they are passed unchanged to onDrag,
    // which changes the same list that this composable renders.
    val dragDropState = rememberListDragDropState(listState, onMove = { from, to -> onDrag(from, to) })

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            // extra bottom space keeps the last item clear of the FAB
            contentPadding = PaddingValues(
                start = 1.dp,
                top = 1.dp,
                end = 1.dp,
                bottom = if (fabVisible) 72.dp else 1.dp,
            ),
        ) {
            // Rows are keyed by annotationId so a moved row keeps its identity and state.
            // LazyColumn requires unique keys, so two bookmarks with the same id would cause an
            // error here.
            itemsIndexed(list, key = { _, item -> item.annotationId.value }) { index, item ->
                DraggableListItem(dragDropState, index) { isDragging ->
                    BookmarksListItem(
                        isDragging = isDragging,
                        state = dragDropState,
                        item = item,
                        onClick = { onItemClick(item) },
                        menuItems = overflowMenuItems(list, item),
                        onDragEnd = onDragEnd
                    )
                }
            }
        }

        // The indicator is declared after the LazyColumn inside the same Box, so it is drawn on
        // top of the list at the top center.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = refreshing.value,
            state = pullRefreshState,
        )
    }
}

@Composable
fun BookmarksListItem(
    isDragging: Boolean,
    state: ListDragDropState,
    item: BookmarkViewItem,
    onClick: () -> Unit,
    menuItems: List<OverflowMenuItem>,
    onDragEnd: () -> Unit,
) {
    Surface(
        modifier = Modifier.listLongPressDragContainer(state, item.annotationId.value, null, onDragEnd),
        shadowElevation = if (isDragging) 4.dp else 0.dp,
    ) {
        ListItem(
            headlineContent = {
                Text(
                    text = item.name.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            supportingContent = {
                Text(
                    text = item.citation.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            trailingContent = { OverflowMenu(menuItems) },
            modifier = Modifier.clickable(onClick = onClick),
        )
    }
}
