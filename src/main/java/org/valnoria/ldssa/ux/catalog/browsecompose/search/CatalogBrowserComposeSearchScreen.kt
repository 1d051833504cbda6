/*
 * Builds the catalog search screen from a state holder taken from a Hilt view model. Each of its
 * flows is cast to StateFlow and collected with lifecycle awareness. A selection arrives on
 * resultFlow; an effect passes its id to the activity-scoped NavResultViewModel and then reports
 * the selection back to the state holder. The content shows a filter field above one LazyColumn,
 * which lists browse shortcuts and recent items in RECENT mode and search results otherwise.
 * Filter edits set a flag that a second effect consumes to scroll back to the top. The
 * audio-options bottom sheet, dialogs and navigation are handled beside the scaffold.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.HandlePlaylistAudioOptionsBottomSheet
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.playlist.PlaylistAudioTypesBottomSheetUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * NavResultViewModel and MainViewModel are requested with the activity as owner, so they are
 * shared with other screens of that activity; the search view model is scoped to this destination.
 */
@Composable
fun CatalogBrowserComposeSearchScreen(
    navController: NavController,
    navResultViewModel: NavResultViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CatalogBrowserComposeSearchViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    // The cast lets the flow be collected without an initial value. It throws ClassCastException
    // if the flow is not a StateFlow at runtime; only the StateFlow type itself is checked, since
    // the type argument is erased.
    val resultState = (uiState.resultFlow as StateFlow<PopWithLocaleAndItemId?>).collectAsStateWithLifecycle()
    val audioTypesBottomSheetState = (uiState.audioTypesBottomSheetFlow as StateFlow<PlaylistAudioTypesBottomSheetUiState?>).collectAsStateWithLifecycle()
    val mediaPlayerInfoState = mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val browserModeType = uiState.browserModeType

    // This runs in an effect keyed on the result, so it runs once for each new non-null result.
    // The id is sent to the shared result flow before the search state is told of the
    // selection.
    val result = resultState.value
    LaunchedEffect(result) {
        if (result != null) {
            // The activity-scoped result view model receives the id, so it is available outside
            // this destination after the screen is popped.
            navResultViewModel._resultFlow.send(result.localeAndItemId)
            uiState.onItemSelected(result)
        }
    }

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_content),
        navIcon = if (browserModeType.isPlaylistBrowserMode()) Icons.Filled.Done else Icons.AutoMirrored.Filled.ArrowBack,
        onNavigationClick = { navController.popBackStack() },
        content = {
            CatalogBrowserComposeSearchContent(uiState)
        },
    )

    // The sheet state comes from the search state holder and the media info from the shared
    // MainViewModel, while isPlaying is always passed as false.
    HandlePlaylistAudioOptionsBottomSheet(
        uiState = audioTypesBottomSheetState.value,
        isPlaying = false,
        mediaPlayerInfo = mediaPlayerInfoState.value,
    )

    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>, null)

    HandleNavigation(viewModel, navController)
}

/**
 * Collects every list, filter and mode flow itself, so it recomposes on its own when any of them
 * changes.
 */
@Composable
fun CatalogBrowserComposeSearchContent(
    uiState: CatalogBrowserComposeSearchUiState
) {
    val filterText by (uiState.filterTextFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val browserSearchMode by (uiState.browserSearchModeFlow as StateFlow<BrowserSearchMode>).collectAsStateWithLifecycle()
    val recentItems by (uiState.recentItemsFlow as StateFlow<List<CatalogBrowserComposeSearchRecentUiModel>>).collectAsStateWithLifecycle()
    val recentItemsInPlaylist by (uiState.recentItemsInPlaylistFlow as StateFlow<List<CatalogBrowserComposeSearchRecentUiModel>>).collectAsStateWithLifecycle()
    val itemsList by (uiState.itemsListFlow as StateFlow<List<CatalogBrowserComposeSearchAllUiModel>>).collectAsStateWithLifecycle()
    val searchItemsInPlaylist by (uiState.searchItemsInPlaylistFlow as StateFlow<List<CatalogBrowserComposeSearchAllUiModel>>).collectAsStateWithLifecycle()
    val browserDataItems by (uiState.browserDataItemsFlow as StateFlow<List<BrowserDataItem>>).collectAsStateWithLifecycle()
    val browserModeType = uiState.browserModeType

    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // A one-shot flag: a filter change sets it to true and the effect at the end of this function
    // resets it after scrolling.
    val scrollToTop = remember { mutableStateOf(false) }
    // derivedStateOf makes this read change only when scrolling starts or stops, not on every
    // scroll frame.
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }

    // hide the keyboard while the list is being scrolled
    if (isScrolling) {
        focusManager.clearFocus()
    }

    Column {
        // Typing and clearing both set the scroll flag, so a new filter result is always shown
        // from its first row.
        CatalogBrowserComposeFilterTextField(
            filterText = filterText,
            textFieldOverflowMenuItemsFlow = uiState.textFieldOverflowMenuItemsFlow as StateFlow<List<AppBarMenuItem>>,
            onFilterTextChange = {
                uiState.setFilterText(it)
                scrollToTop.value = true
            },
            onClearFilterClick = {
                uiState.setFilterText("")
                scrollToTop.value = true
            },
        )

        LazyColumn(state = listState) {
            // For example, an empty search with mode RECENT shows the browse shortcuts as one lazy
            // item, then one row per recent; any other mode shows only itemsList.
            if (browserSearchMode == BrowserSearchMode.RECENT) {
                item {
                    BrowserListItems(browserDataItems) { uiState.onBrowseClick(it) }
                }
                // Recent is the only case handled in the when, so other model types produce an
                // empty lazy item.
                items(recentItems) { item ->
                    when (item) {
                        is CatalogBrowserComposeSearchRecentUiModel.Recent -> {
                            // Membership is found by equality against each element of
                            // recentItemsInPlaylist, a linear scan repeated for every row.
                            RecentListItem(
                                recent = item,
                                browserModeType = browserModeType,
                                isInPlaylist = recentItemsInPlaylist.any { it == item },
                                onItemClick = { uiState.onRecentItemClick(item) },
                                onAudioTypesClick = { uiState.onRecentAudioTypesClick(item) },
                                onAddToPlaylistClick = { uiState.onAddRecentItemToPlaylistClick(item) },
                            )
                        }
                    }
                }
            } else {
                // Only Goto results get playlist handling; ContentItem results always use the
                // plain onItemClick path.
                items(itemsList) { item ->
                    when (item) {
                        is CatalogBrowserComposeSearchAllUiModel.Goto -> {
                            GotoListItem(
                                gotoItem = item,
                                browserModeType = browserModeType,
                                isInPlaylist = searchItemsInPlaylist.any { it == item },
                                onItemClick = { uiState.onItemClick(item) },
                                onAudioTypesClick = { uiState.onSearchAudioTypesClick(item) },
                                onAddToPlaylistClick = { uiState.onAddSearchItemToPlaylistClick(item) },
                            )
                        }
                        is CatalogBrowserComposeSearchAllUiModel.ContentItem -> {
                            ContentItemListItem(
                                item = item,
                                onClick = { uiState.onItemClick(item) },
                            )
                        }
                    }
                }
            }
        }
    }

    // The effect relaunches whenever the flag flips. For example, true scrolls to item 0 and
    // writes false, which relaunches the effect with false and does nothing. A second edit made
    // while the flag is still true does not relaunch it.
    LaunchedEffect(scrollToTop.value) {
        if (scrollToTop.value) {
            listState.scrollToItem(0)
            scrollToTop.value = false
        }
    }
}

/**
 * The overflow menu flow is collected here rather than by the caller, so menu changes recompose
 * only the text field.
 */
@Composable
fun CatalogBrowserComposeFilterTextField(
    filterText: String,
    textFieldOverflowMenuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    onFilterTextChange: (String) -> Unit,
    onClearFilterClick: () -> Unit,
) {
    val overflowMenuItems by textFieldOverflowMenuItemsFlow.collectAsStateWithLifecycle()

    FilterTextField(
        value = filterText,
        onValueChange = onFilterTextChange,
        placeholder = { Text(stringResource(R.string.search)) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            Row {
                // The clear button appears only while there is text; the overflow menu is always
                // shown after it.
                if (filterText.isNotEmpty()) {
                    IconButton(onClick = { onClearFilterClick() }) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
                AppBarMenu(overflowMenuItems)
            }
        },
    )
}
