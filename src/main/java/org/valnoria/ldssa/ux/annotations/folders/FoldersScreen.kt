/*
 * Builds the folder list screen in Compose from the state flows of `FoldersViewModel` and
 * `MainViewModel`. `FoldersScreen` fills the app scaffold: the title shows the selection count,
 * the back action clears the selection, and a floating button sits above the mini player.
 * `FoldersContent` stacks a filter field over the list, adds pull-to-refresh, and uses a nested
 * scroll connection to slide the field away as the list scrolls. That slide offset in pixels is
 * state shared by the scroll connection and the filter's text callback. `FoldersList` pads its
 * rows around the field and the player and jumps back to the top for each new list, while
 * `FoldersListItem` draws one row with its select, rename and delete actions.
 */
package org.valnoria.ldssa.ux.annotations.folders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Class
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.type.FolderSortType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun FoldersScreen(
    noArgController: NavController,
    mainModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    model: FoldersViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    val uiState = model.uiState

    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()
    val selectedFolderIdsCount by uiState.selectedFolderIdsCountFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by mainModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Lifts the floating button above the mini player only while the player is visible; otherwise
    // the padding is 0.dp. The `!!` holds because the `== true` check only passes for a non-null
    // value.
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo!!.playerMiniHeight else 0.dp

    MainAppScaffoldWithNavBar(
        title = if (selectedFolderIdsCount > 0)
            pluralStringResource(R.plurals.num_items, selectedFolderIdsCount, selectedFolderIdsCount)
        else
            stringResource(R.string.notebooks),
        onNavigationClick = {
            if (selectedFolderIdsCount > 0) {
                // While any folders are selected, the navigation icon leaves selection mode
                // instead of leaving the screen.
                uiState.onClearSelected()
            } else if (!noArgController.navigateUp()) {
                // `navigateUp` returns false when there is no back stack entry to pop, so the
                // activity is finished instead.
                context.requireActivity().finish()
            }
        },
        actions = {
            AppBarMenu(appBarMenuItems)
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { uiState.onNewClick() },
                modifier = Modifier.padding(bottom = playerMiniHeight),
            ) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        },
        content = {
            FoldersContent(
                uiState,
                mainModel.mainUiState.mediaPlayerInfoFlow,
            )
        },
    )

    // Dialogs, navigation events and screen capture are wired after the scaffold so they react to
    // the model's flows.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, noArgController)
    HandleCaptureScreenState { screenId ->
        model.appScope.launch(model.ioDispatcher) {
            // Runs on the model's `appScope` with its `ioDispatcher` rather than in a
            // composition-bound scope.
            model.captureScreenState(screenId)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FoldersContent(
    uiState: FoldersUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    val filterText by uiState.filterTextFlow.collectAsStateWithLifecycle()
    val foldersList by uiState.foldersListFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()

    // A pull gesture calls `uiState.refresh`, and the indicator follows the `refreshing` flow.
    val pullRefreshState = rememberPullRefreshState(refreshing, uiState.refresh)

    val density = LocalDensity.current
    // Measured pixel size of the filter field's box, written by `onSizeChanged` below. It stays
    // zero until the first layout pass.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // The filter field's height converted to dp, recreated whenever `containerSize` changes. It
    // becomes the list's top content padding so the first row starts below the field. For example,
    // 168 px at density 3 gives 56.dp.
    var filterTextFieldHeight by remember(containerSize) { mutableStateOf(with(density) { containerSize.height.toDp() }) }
    // Vertical offset of the filter field in pixels, kept in the range -height..0. At 0 the field
    // is fully shown; at -height it is slid fully out of view.
    val filterTextFieldOffsetHeightPx = remember { mutableFloatStateOf(0f) }

    // slides the filter field out of view while scrolling, as long as no filter text is set
    val nestedScrollConnection = remember(containerSize) {
        object : NestedScrollConnection {
            /**
             * The bounds are captured when the connection is created, so `remember(containerSize)`
             * rebuilds the connection whenever the field is remeasured.
             */
            val filterTextFieldHeightPx = containerSize.height.toFloat()

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (filterText.isEmpty()) {
                    val delta = available.y
                    // Worked example with a 168 px field: starting at 0, an upward scroll of -50
                    // moves the offset to -50, a further -150 clamps it at -168, and a downward
                    // +30 brings it back to -138.
                    filterTextFieldOffsetHeightPx.floatValue = (filterTextFieldOffsetHeightPx.floatValue + delta)
                        .coerceIn(-filterTextFieldHeightPx, 0f)
                }
                // Consumes nothing, so the list still receives the full scroll and the field only
                // moves alongside it.
                return Offset.Zero
            }

            /**
             * The fling and post-scroll hooks consume nothing as well, so only pre-scroll deltas
             * move the field.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                return Offset.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return Velocity.Zero
            }
        }
    }

    // The outer box carries both pull-to-refresh and the custom connection, so scroll events from
    // the list inside reach both.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // `zIndex(1f)` draws the field above the list, which fills the same box. The offset only
        // shifts drawing and placement, so the size measured by `onSizeChanged` stays the full
        // height.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = filterTextFieldOffsetHeightPx.floatValue.roundToInt()) }
                .onSizeChanged { containerSize = it }
        ) {
            FoldersFilterTextField(
                filterText,
                uiState.folderSortTypeFlow,
                onFilterTextChange = { text ->
                    if (filterText.isEmpty()) {
                        // Typing the first character snaps the field back into full view. While
                        // text is set, the scroll connection stops moving the field, so it would
                        // otherwise stay partly hidden.
                        filterTextFieldOffsetHeightPx.floatValue = 0f
                    }
                    uiState.setFilterText(text)
                },
                onClearFilter = { uiState.setFilterText("") },
                onSortTypeChanged = uiState.onSortTypeChanged,
            )
        }

        when {
            // A null list means no data yet, so a plain background box covers the area instead of
            // the empty state.
            foldersList == null -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background),
                )
            }

            // The `!!` is needed because the delegated property cannot be smart-cast after the
            // null check.
            foldersList!!.isEmpty() -> {
                EmptyState(
                    title = stringResource(R.string.no_notebooks),
                    icon = Icons.Outlined.Class,
                    description = stringResource(R.string.no_notebooks_description),
                )
            }

            else -> {
                FoldersList(
                    mediaPlayerInfoFlow,
                    filterTextFieldHeight,
                    foldersList!!,
                    uiState.onFolderItemCheck,
                    uiState.onFolderItemClick,
                    uiState.onRenameClick,
                    uiState.onDeleteClick
                )
            }
        }

        // Aligned to the top centre of the outer box, over the filter field's position.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun FoldersFilterTextField(
    filterText: String,
    folderSortTypeFlow: StateFlow<FolderSortType>,
    modifier: Modifier = Modifier,
    onFilterTextChange: (String) -> Unit,
    onClearFilter: () -> Unit,
    onSortTypeChanged: (FolderSortType) -> Unit,
) {
    val filterSortTypeValue by folderSortTypeFlow.collectAsStateWithLifecycle()

    // One menu entry per sort type; only the entry equal to the current sort type shows a check
    // mark.
    val items = listOf(
        OverflowMenuItem.MenuItem(FolderSortType.MOST_RECENT.toStringResId(), onClick = { onSortTypeChanged(FolderSortType.MOST_RECENT) }, trailingIcon = if (filterSortTypeValue == FolderSortType.MOST_RECENT) Icons.Default.Check else null),
        OverflowMenuItem.MenuItem(FolderSortType.ALPHABETICAL.toStringResId(), onClick = { onSortTypeChanged(FolderSortType.ALPHABETICAL) }, trailingIcon = if (filterSortTypeValue == FolderSortType.ALPHABETICAL) Icons.Default.Check else null),
        OverflowMenuItem.MenuItem(FolderSortType.COUNT.toStringResId(), onClick = { onSortTypeChanged(FolderSortType.COUNT) }, trailingIcon = if (filterSortTypeValue == FolderSortType.COUNT) Icons.Default.Check else null),
    )

    FilterTextField(
        filterText,
        onFilterTextChange,
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        trailingIcon = {
            Row {
                // The clear button appears only when there is text to clear; the sort menu is
                // always shown.
                if (filterText.isNotEmpty()) {
                    IconButton(onClick = onClearFilter) {
                        Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                    }
                }
                OverflowMenu(items)
            }
        }
    )
}

@Composable
private fun FoldersList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    filterTextFieldHeight: Dp,
    list: List<FolderViewItem>,
    onFolderItemCheck: (FolderViewItem, Boolean) -> Unit,
    onFolderItemClick: (FolderId) -> Unit,
    onRenameClick: (FolderViewItem) -> Unit,
    onDeleteClick: (FolderViewItem) -> Unit
) {
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val mediaPlayerVisible = mediaPlayerInfo?.mediaPlayerVisible == true
    // Keeps the last rows clear of the bottom: a fixed 56.dp, plus the mini player's height when
    // it is visible. For example, a 64.dp player gives 120.dp.
    val bottomPadding = if (mediaPlayerVisible) mediaPlayerInfo!!.playerMiniHeight + 56.dp else 56.dp

    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // `derivedStateOf` makes this read change only when the scrolling flag flips, not on every
    // scroll frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    if (isScrolling) {
        // Any list scroll takes focus off the filter field.
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = filterTextFieldHeight, bottom = bottomPadding),
    ) {
        // Each row's callbacks close over its own item, so row clicks report that item or its
        // `folderId`.
        items(list) { folderViewItem ->
            FoldersListItem(
                folderViewItem,
                onFolderItemCheck,
                onFolderItemClick = { onFolderItemClick(folderViewItem.folderId) },
                onRenameClick = { onRenameClick(folderViewItem) },
                onDeleteClick = { onDeleteClick(folderViewItem) }
            )
        }
    }

    // Restarts whenever a list unequal to the previous one arrives, for example after filtering,
    // sorting or refreshing, and scrolls back to the first row. An equal list does not restart it.
    LaunchedEffect(list) {
        listState.scrollToItem(0)
    }
}

@Composable
fun FoldersListItem(
    folderViewItem: FolderViewItem,
    onFolderItemCheck: (FolderViewItem, Boolean) -> Unit,
    onFolderItemClick: () -> Unit,
    onRenameClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Tapping anywhere on the row opens the folder; the leading and trailing buttons handle
    // selection, rename and delete separately.
    ListItem(
        headlineContent = { Text(text = folderViewItem.name) },
        modifier = Modifier.clickable(
            onClick = { onFolderItemClick() },
        ),
        supportingContent = { Text(text = pluralStringResource(R.plurals.num_items, folderViewItem.count, folderViewItem.count)) },
        leadingContent = if (!folderViewItem.selected) {
            {
                // An unselected row shows the folder icon, and tapping it marks the row as
                // selected.
                IconButton(onClick = { onFolderItemCheck(folderViewItem, true) }) {
                    Icon(imageVector = Icons.Outlined.Class, contentDescription = null)
                }
            }
        } else {
            {
                // A selected row shows a checked toggle; unchecking it reports false for this
                // item.
                FilledIconToggleButton(
                    checked = true,
                    onCheckedChange = { onFolderItemCheck(folderViewItem, it) },
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            }
        },
        trailingContent = {
            Row {
                // The rename and delete buttons only call the callbacks bound to this row in
                // `FoldersList`.
                IconButton(
                    onClick = onRenameClick,
                ) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
                IconButton(
                    onClick = onDeleteClick,
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        },
    )
}
