/*
 * Builds the tags screen: tags with their counts can be selected, renamed, deleted and added,
 * filtered by text, sorted, and refreshed by pulling down. TagsScreen collects flows from the tags
 * view model's uiState and from the activity-scoped main view model, fills the scaffold's title,
 * back action, menu and add button, and passes the uiState to TagsContent. TagsContent lays a
 * filter field over the list, measures that field and slides it with a nested scroll connection.
 * It then shows a blank box, an empty state or TagsList, depending on the collected tag list.
 * TagsList and TagsListItem only render rows and send each click back through lambdas, so every
 * change goes through the uiState callbacks.
 */
package org.valnoria.ldssa.ux.annotations.tags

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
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
import androidx.compose.ui.graphics.RectangleShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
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

/**
 * Screen entry point. By default mainViewModel is obtained with the hosting activity as owner, so
 * every caller that does the same in that activity gets one instance, while tagsViewModel uses the
 * current default owner.
 */
@Composable
fun TagsScreen(
    navController: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    tagsViewModel: TagsViewModel = hiltViewModel(),
) {
    val uiState = tagsViewModel.uiState

    val state = uiState.appBarMenuItemsFlow

    val menuItems by state.collectAsStateWithLifecycle()

    val state1 = uiState.selectedCountFlow

    val tagIdsCount by state1.collectAsStateWithLifecycle()

    val state2 = mainViewModel.mainUiState.mediaPlayerInfoFlow

    val mediaPlayerInfo by state2.collectAsStateWithLifecycle()

    // Bottom padding for the add button is the mini player's height only when player info exists
    // and reports itself visible, otherwise 0.dp; a visible 64.dp player lifts the button by
    // 64.dp.
    val playerMiniHeight = if (mediaPlayerInfo != null && mediaPlayerInfo!!.mediaPlayerVisible) {
        mediaPlayerInfo!!.playerMiniHeight
    } else {
        0.dp
    }

    val mainContext = LocalContext.current

    // while tags are selected the title shows how many
    val title: String = if (tagIdsCount > 0) {
        // The count is passed twice: once as the quantity that picks the plural form and once as
        // the format argument, so 3 selected tags give the plural form filled with 3.
        pluralStringResource(R.plurals.num_items, tagIdsCount, tagIdsCount)
    } else {
        stringResource(R.string.tags)
    }
    MainAppScaffoldWithNavBar(
        title = title,
        onNavigationClick = {
            // While tags are selected, back clears the selection; otherwise it leaves the screen.
            if (tagIdsCount > 0) {
                uiState.onClearSelection()
            } else if (!navController.navigateUp()) {
                // navigateUp returns false when there is no destination to go back to, so the
                // activity is finished instead of the back action doing nothing.
                mainContext.requireActivity().finish()
            }
        },
        actions = {
            AppBarMenu(menuItems)
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { uiState.onAddTagClick() },
                modifier = Modifier.padding(bottom = playerMiniHeight),
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        },
        content = {
            TagsContent(
                uiState = uiState,
                mediaPlayerInfoFlow = mainViewModel.mainUiState.mediaPlayerInfoFlow,
            )
        },
    )
    // Called after the scaffold on each composition: these show dialogs from the dialog state
    // flow, carry out navigation requested by tagsViewModel, and hand captured screen state to
    // saveScreenState.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(tagsViewModel, navController)
    HandleCaptureScreenState { tagsViewModel.saveScreenState(it) }
}

/**
 * Lists the tags in a lazy column whose content padding keeps the first row below the overlaid
 * filter field and the last rows clear of the add button and mini player.
 */
@Composable
fun TagsList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    textFieldHeight: Dp,
    tagsList: List<TagViewItem>,
    onTagItemCheck: (item: TagViewItem, checked: Boolean) -> Unit,
    onTagItemClick: (item: TagViewItem) -> Unit,
    onRenameClick: (TagViewItem) -> Unit,
    onDeleteClick: (TagViewItem) -> Unit,
) {
    val state = mediaPlayerInfoFlow.collectAsStateWithLifecycle()

    val mediaPlayerInfo by state
    val topPadding = textFieldHeight
    // A fixed 56.dp is kept free at the bottom, plus the mini player height when it is visible; a
    // 64.dp player gives 120.dp.
    val bottomPadding = if (mediaPlayerInfo != null && mediaPlayerInfo!!.mediaPlayerVisible) {
        mediaPlayerInfo!!.playerMiniHeight + 56.dp
    } else {
        56.dp
    }
    val state1 = rememberLazyListState()
    val localFocusManager = LocalFocusManager.current
    // derivedStateOf turns the scroll index into a boolean, so readers only recompose when it
    // flips between the first row and any later row, not on every index change; remember keeps it
    // across recompositions.
    val state2 = remember {
        derivedStateOf {
            state1.firstVisibleItemIndex > 0
        }
    }

    // While the first row is scrolled out of view, focus is cleared during composition, which
    // takes input focus off the filter field.
    if (state2.value) {
        localFocusManager.clearFocus()
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state1,
        contentPadding = PaddingValues(
            top = topPadding,
            bottom = bottomPadding
        ),
    ) {
        // Each row's lambdas wrap the list callbacks together with that row's item, so the buttons
        // in TagsListItem need no arguments.
        items(tagsList) {
            TagsListItem(
                tagViewItem = it,
                onTagItemCheck = onTagItemCheck,
                onTagItemClick = {
                    onTagItemClick(it)
                },
                onRenameClick = {
                    onRenameClick(it)
                },
                onDeleteClick = {
                    onDeleteClick(it)
                }
            )
        }
    }
    // a new list starts at the top again
    LaunchedEffect(tagsList) {
        // The effect key is the list, so a list that differs from the previous one, after a new
        // filter or sort, restarts it and jumps back to the first row; an equal list does not.
        state1.scrollToItem(0)
    }
}

/**
 * One row: the tag name as an unlimited-lines headline, its count underneath, a leading button
 * that toggles selection, and trailing rename and delete buttons.
 */
@Composable
fun TagsListItem(
    tagViewItem: TagViewItem,
    onTagItemCheck: (item: TagViewItem, checked: Boolean) -> Unit,
    onTagItemClick: () -> Unit,
    onRenameClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Text(
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                text = tagViewItem.name,
            )
        },
        modifier = Modifier.clickable { onTagItemClick() },
        supportingContent = {
            Text(text = tagViewItem.count.toString())
        },
        leadingContent = if (!tagViewItem.selected) {
            {
                // An unselected row shows the tag icon and reports checked = true; a selected row
                // shows a check circle and reports false.
                IconButton(onClick = { onTagItemCheck(tagViewItem, true) }) {
                    Icon(imageVector = Icons.Filled.Sell, contentDescription = null)
                }
            }
        } else {
            {
                IconButton(onClick = { onTagItemCheck(tagViewItem, false) }) {
                    Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                }
            }
        },
        trailingContent = {
            Row {
                IconButton(onClick = onRenameClick) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
                IconButton(onClick = onDeleteClick) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
    )
}

/**
 * Filter text field with a clear button and an overflow menu for the sort order; the menu list is
 * rebuilt on each composition from the collected sort type.
 */
@Composable
fun TagsFilterTextField(
    filterText: String,
    tagSortTypeFlow: StateFlow<TagSortType>,
    modifier: Modifier = Modifier,
    onFilterTextChanged: (text: String) -> Unit,
    onFilterClear: () -> Unit,
    onSortChanged: (sortType: TagSortType) -> Unit,
) {
    val tagSortType by tagSortTypeFlow.collectAsStateWithLifecycle()

    // One entry per sort type listed here; only the entry equal to the collected tagSortType gets
    // a check icon, so the mark follows the flow.
    val menuItems = listOf(
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.MOST_RECENT.toStringResId(),
            trailingIcon = if (tagSortType != TagSortType.MOST_RECENT) null else Icons.Filled.Check,
            onClick = {
                onSortChanged(TagSortType.MOST_RECENT)
            },
        ),
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.ALPHABETICAL.toStringResId(),
            trailingIcon = if (tagSortType != TagSortType.ALPHABETICAL) null else Icons.Filled.Check,
            onClick = {
                onSortChanged(TagSortType.ALPHABETICAL)
            },
        ),
        OverflowMenuItem.MenuItem(
            textResId = TagSortType.COUNT.toStringResId(),
            trailingIcon = if (tagSortType != TagSortType.COUNT) null else Icons.Filled.Check,
            onClick = {
                onSortChanged(TagSortType.COUNT)
            },
        ),
    )
    FilterTextField(
        filterText,
        onValueChange = {
            onFilterTextChanged(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        trailingIcon = {
            Row {
                // The clear button is only shown when there is text to clear.
                if (filterText.isNotEmpty()) {
                    IconButton(onClick = onFilterClear) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
                OverflowMenu(menuItems = menuItems)
            }
        },
    )
}

/**
 * Stacks the filter field over the list area inside a pull-to-refresh box and picks what the list
 * area shows from the tag list flow.
 */
@Composable
fun TagsContent(
    uiState: TagsUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    val density = LocalDensity.current
    val state = uiState.filterTextFlow

    val filterText by state.collectAsStateWithLifecycle()

    val state1 = uiState.tagsFlow

    val tagsList by state1.collectAsStateWithLifecycle()

    val state2 = uiState.refreshingFlow

    val refreshing by state2.collectAsStateWithLifecycle()

    // The indicator spins while refreshingFlow is true; a completed pull calls uiState.onSync.
    val refreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = uiState.onSync
    )
    var updatedTextFieldSize by remember {
        mutableStateOf(IntSize.Zero)
    }

    // The measured pixel height is converted to dp and is recomputed only when the field's size
    // changes; for example, 168 px at density 3.0 gives 56.dp of top padding for the list.
    val textFieldHeight by remember(updatedTextFieldSize) {
        mutableStateOf(with(density) { updatedTextFieldSize.height.toDp() })
    }

    var scrollOffset by remember {
        mutableFloatStateOf(0f)
    }
    // slides the filter field out of view while the list scrolls
    val nestedScrollConnection = remember(updatedTextFieldSize) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // While filter text is present the field stays where it is. Every path returns
                // Offset.Zero, so nothing is consumed and the list still receives the whole
                // scroll.
                if (filterText.isNotEmpty()) {
                    return Offset.Zero
                }
                val newOffset = scrollOffset + available.y
                // The offset is clamped between minus the field height and 0. With a 168 px field
                // and an offset of -100, a drag of -120 would give -220, which is clamped to -168,
                // fully hidden; dragging the other way brings it back toward 0.
                scrollOffset = newOffset.coerceIn(-updatedTextFieldSize.height.toFloat(), 0f)
                return Offset.Zero
            }
        }
    }
    Box(
        modifier = Modifier.pullRefresh(refreshState).fillMaxSize().nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 1 draws the field above the list. The offset lambda reads scrollOffset during
        // layout, and onSizeChanged writes the size back, which recreates both the scroll
        // connection and textFieldHeight.
        Box(modifier = Modifier.zIndex(1.0f).offset {
            IntOffset(0, scrollOffset.toInt())
        }.onSizeChanged {
            updatedTextFieldSize = it
        }) {
            TagsFilterTextField(
                filterText = filterText,
                tagSortTypeFlow = uiState.tagSortTypeFlow,
                onFilterTextChanged = {
                    if (it != filterText) {
                        // Typing new text resets the offset to 0, so the field is fully shown
                        // again.
                        scrollOffset = 0f
                    }
                    uiState.onFilterText(it)
                },
                onFilterClear = {
                    uiState.onFilterText("")
                },
                onSortChanged = {
                    uiState.onTagSortTypeChange(it)
                },
            )
        }

        // A null list means no data has arrived yet, so a plain background box covers the area; an
        // empty list shows the no-tags EmptyState instead.
        if (tagsList == null) {
            Box(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape)
            )
        } else if (tagsList?.isEmpty() == true) {
            EmptyState(
                title = stringResource(R.string.no_tags),
                icon = Icons.Filled.Sell,
                description = stringResource(R.string.no_tags_description)
            )
        } else {
            // The checked flag from the row is dropped: selection always goes through onTagClick
            // with just the tag id, and delete wraps the single id in a list.
            tagsList?.let { tags ->
                TagsList(
                    mediaPlayerInfoFlow = mediaPlayerInfoFlow,
                    textFieldHeight = textFieldHeight,
                    tagsList = tags,
                    onTagItemCheck = {
                        item, _ -> uiState.onTagClick(item.tagId)
                    },
                    onTagItemClick = {
                        uiState.onTagItemClick(it)
                    },
                    onRenameClick = {
                        uiState.onRenameClick(it)
                    },
                    onDeleteClick = {
                        uiState.onDeleteClick(listOf(it.tagId))
                    }
                )
            }
        }
        // The indicator is aligned to the top center and driven by the same refreshState as the
        // pullRefresh modifier on the outer box.
        PullRefreshIndicator(
            modifier = Modifier.align(Alignment.TopCenter),
            refreshing = refreshing,
            state = refreshState
        )
    }
}
