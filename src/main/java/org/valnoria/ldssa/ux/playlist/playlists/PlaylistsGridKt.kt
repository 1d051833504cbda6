/*
 * Draws the playlists screen: PlaylistsScreen builds a scaffold with a title, app bar actions and
 * a pull-to-refresh body, and attaches handlers for the bottom sheet, dialogs, navigation, screen
 * state and sign-in events. The body reads list mode, playlists and sort type from
 * PlaylistsUiState, then shows either an empty state or a sort button above a list or grid of
 * playlists. Each grid card and list row has an overflow menu built from string resource ids. A
 * tapped entry is matched by its id to a callback that passes the playlist's id back to
 * PlaylistsUiState. The fifth menu entry is "download audio" or "remove audio", depending on
 * whether that playlist's downloaded flow holds true.
 */
package org.valnoria.ldssa.ux.playlist.playlists

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QueueMusic
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.SortByPlaylistButton
import org.valnoria.ldssa.ui.compose.draggable.PlaylistsGridItem
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData
import org.valnoria.ldssa.ui.compose.HandlePlaylistAudioOptionsBottomSheet
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.ldssa.ui.compose.CompositeImages
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox

/**
 * Collects the UI state's flows while the lifecycle is active, and picks the empty state, list or
 * grid from the latest values.
 */
@Composable
fun PlaylistsContent(state: PlaylistsUiState) {
    val listMode by state.listModeFlow.collectAsStateWithLifecycle()
    val playlists by state.playlistsFlow.collectAsStateWithLifecycle()
    val sortType by state.playlistsSortTypeFlow.collectAsStateWithLifecycle()

    // Each callback is remembered per state instance, so children get the same lambda on every
    // recomposition until the state object changes.
    val onAddPlaylistClick = remember(state) { { state.onCreatePlaylistClick() } }
    val onPlaylistItemClick = remember(state) { { playlistId: PlaylistId -> state.onPlaylistClick(playlistId) } }
    val onPlayClick = remember(state) { { playlistId: PlaylistId -> state.onPlayClick(playlistId) } }
    val onRenameClick = remember(state) { { playlistId: PlaylistId -> state.onRenameClick(playlistId) } }
    val onDuplicateClick = remember(state) { { playlistId: PlaylistId -> state.onDuplicateClick(playlistId) } }
    val onShareClick = remember(state) { { playlistId: PlaylistId -> state.onShareClick(playlistId) } }
    val onRemoveAudioClick = remember(state) { { playlistId: PlaylistId -> state.onRemoveAudioClick(playlistId) } }
    val onRemoveClick = remember(state) { { playlistId: PlaylistId -> state.onDeletePlaylistClick(playlistId) } }
    val onDownloadAudioClick = remember(state) { { playlistId: PlaylistId -> state.onDownloadAudioClick(playlistId) } }
    val onSortClick = remember(state) { { playlistsSortType: PlaylistsSortType -> state.onSetSortType(playlistsSortType) } }

    // A null playlists value draws nothing at all, so the screen stays blank until the first list
    // arrives. An empty list shows the empty state instead.
    playlists?.let { uiModel ->
        if (uiModel.isEmpty()) {
            // The empty state's button starts playlist creation, the same action as the app bar's
            // add button.
            EmptyState(
                title = stringResource(R.string.playlists_empty_title),
                icon = Icons.Default.QueueMusic,
                description = stringResource(R.string.playlist_add_description),
                buttonText = stringResource(R.string.playlist_add_title),
                onClick = onAddPlaylistClick,
            )
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The sort button sits alone in a full-width row so that Arrangement.End pushes it
                // to the trailing edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every PlaylistsSortType entry is offered. The chosen one goes to
                    // onSetSortType and comes back through playlistsSortTypeFlow as
                    // selectedSortType.
                    SortByPlaylistButton(
                        sortOptions = PlaylistsSortType.entries,
                        onSetSortType = onSortClick,
                        selectedSortType = sortType,
                    )
                }
                // The mode is nullable, so only an explicit true picks the list. Both null and
                // false fall through to the grid.
                if (listMode == true) {
                    PlaylistsList(
                        list = uiModel,
                        onItemClick = onPlaylistItemClick,
                        onPlayClick = onPlayClick,
                        onRenameClick = onRenameClick,
                        onDuplicateClick = onDuplicateClick,
                        onShareClick = onShareClick,
                        onRemoveAudioClick = onRemoveAudioClick,
                        onRemoveClick = onRemoveClick,
                        onDownloadAudioClick = onDownloadAudioClick,
                    )
                } else {
                    // Parameter order differs from PlaylistsList, which is why every callback is
                    // passed by name.
                    PlaylistsGrid(
                        list = uiModel,
                        onItemClick = onPlaylistItemClick,
                        onPlayClick = onPlayClick,
                        onRenameClick = onRenameClick,
                        onDuplicateClick = onDuplicateClick,
                        onShareClick = onShareClick,
                        onRemoveAudioClick = onRemoveAudioClick,
                        onRemoveClick = onRemoveClick,
                        onDownloadAudioClick = onDownloadAudioClick,
                    )
                }
            }
        }
    }
}

/**
 * Lays the playlists out as cards in a scrolling grid; a tap opens a playlist and a long press
 * toggles its action menu.
 */
@Composable
fun PlaylistsGrid(
    list: List<PlaylistCardData>?,
    onItemClick: (PlaylistId) -> Unit,
    onPlayClick: (PlaylistId) -> Unit,
    onRenameClick: (PlaylistId) -> Unit,
    onDuplicateClick: (PlaylistId) -> Unit,
    onShareClick: (PlaylistId) -> Unit,
    onDownloadAudioClick: (PlaylistId) -> Unit,
    onRemoveAudioClick: (PlaylistId) -> Unit,
    onRemoveClick: (PlaylistId) -> Unit,
) {
    // With an adaptive 104dp minimum, the column count is (width + 8) / (104 + 8), rounded down.
    // For example, a 360dp screen leaves 328dp after the 16dp side padding, and 336 / 112 gives 3
    // columns.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        columns = GridCells.Adaptive(minSize = 104.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (list != null) {
            // No key is given, so each card's remembered menu state is tied to its position in the
            // list rather than to a playlist.
            items(list) { playlistCardData ->
                val allItemsDownloaded = playlistCardData.allItemsDownloadedFlow.collectAsStateWithLifecycle()
                // Tracks whether this card's dropdown is open. A long press flips it, and
                // dismissing the dropdown clears it.
                val hasOverflowMenu = remember { mutableStateOf(false) }
                val viewListItem = playlistCardData.viewListItem
                Box(modifier = Modifier
                    .fillMaxSize()
                    .combinedClickable(
                        onClick = { onItemClick(playlistCardData.viewListItem.id) },
                        // long press opens or closes the overflow menu
                        onLongClick = { hasOverflowMenu.value = !hasOverflowMenu.value },
                    )
                    .background(MaterialTheme.colorScheme.surface, shape = RectangleShape),
                    contentAlignment = Alignment.CenterStart) {
                    // Null image asset ids are dropped before the card draws its artwork.
                    PlaylistsGridItem(
                        imageAssetIds = playlistCardData.imageAssetIds.filterNotNull(),
                        itemCount = viewListItem.itemCount,
                        title = viewListItem.title,
                        shareType = viewListItem.shareType,
                    )
                    // The position of an entry in this list is the index DropdownMenuPopup reports
                    // on a tap. A null or false downloaded value gives "download audio"; only true
                    // gives "remove audio".
                    val menuItems = listOf(
                            R.string.play,
                            R.string.rename,
                            R.string.duplicate,
                            R.string.share,
                            if (allItemsDownloaded.value != true) R.string.download_audio else R.string.playlist_remove_audio,
                            R.string.delete
                        )
                    // The tapped index is mapped back to its resource id, and the `when` picks the
                    // matching callback by that id.
                    DropdownMenuPopup(
                        itemStringResIds = menuItems,
                        showMenu = hasOverflowMenu.value,
                        onDismissRequest = { hasOverflowMenu.value = false },
                        onMenuItemClick = {
                            when (menuItems[it]) {
                                R.string.play -> onPlayClick(playlistCardData.viewListItem.id)
                                R.string.rename -> onRenameClick(playlistCardData.viewListItem.id)
                                R.string.duplicate -> onDuplicateClick(playlistCardData.viewListItem.id)
                                R.string.share -> onShareClick(playlistCardData.viewListItem.id)
                                // Only one of this entry or the next is ever in the menu, because
                                // the fifth entry is chosen by the downloaded flag.
                                R.string.download_audio -> onDownloadAudioClick(playlistCardData.viewListItem.id)
                                R.string.playlist_remove_audio -> onRemoveAudioClick(playlistCardData.viewListItem.id)
                                R.string.delete -> onRemoveClick(playlistCardData.viewListItem.id)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows the playlists as rows in a scrolling column. topPadding and listState can be supplied by
 * the caller; otherwise the padding is 0dp and the state is remembered here.
 */
@Composable
fun PlaylistsList(
    list: List<PlaylistCardData>?,
    topPadding: Dp = 0.dp,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (PlaylistId) -> Unit,
    onRemoveClick: (PlaylistId) -> Unit,
    onPlayClick: (PlaylistId) -> Unit,
    onRenameClick: (PlaylistId) -> Unit,
    onDuplicateClick: (PlaylistId) -> Unit,
    onShareClick: (PlaylistId) -> Unit,
    onDownloadAudioClick: (PlaylistId) -> Unit,
    onRemoveAudioClick: (PlaylistId) -> Unit,
) {
    // The 56dp bottom content padding lets the last row scroll clear of whatever overlaps the
    // bottom edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = topPadding, bottom = 56.dp),
    ) {
        if (list != null) {
            // Each row collects its own downloaded flow. An item's flag changing therefore
            // recomposes only that row.
            items(items = list) { playlistCardData ->
                val allItemsDownloaded by playlistCardData.allItemsDownloadedFlow.collectAsStateWithLifecycle()
                val viewListItem = playlistCardData.viewListItem
                // Every callback is wrapped in a no-argument lambda that supplies this row's
                // playlist id, so PlaylistsListItem never sees ids.
                PlaylistsListItem(
                    title = viewListItem.title,
                    subtitle = pluralStringResource(R.plurals.playlist_tracks, viewListItem.itemCount, viewListItem.itemCount),
                    selected = allItemsDownloaded == true,
                    imageAssetIds = playlistCardData.imageAssetIds,
                    onItemClick = { onItemClick(playlistCardData.viewListItem.id) },
                    onPlayClick = { onPlayClick(playlistCardData.viewListItem.id) },
                    onRemoveClick = { onRemoveClick(playlistCardData.viewListItem.id) },
                    onRenameClick = { onRenameClick(playlistCardData.viewListItem.id) },
                    onDuplicateClick = { onDuplicateClick(playlistCardData.viewListItem.id) },
                    onShareClick = { onShareClick(playlistCardData.viewListItem.id) },
                    onDownloadAudioClick = { onDownloadAudioClick(playlistCardData.viewListItem.id) },
                    onRemoveAudioClick = { onRemoveAudioClick(playlistCardData.viewListItem.id) },
                )
            }
        }
    }
}

/**
 * Builds one list row: tapping the row opens the playlist, the leading slot shows artwork and the
 * trailing slot holds the action menu.
 */
@Composable
fun PlaylistsListItem(
    title: String,
    subtitle: String,
    selected: Boolean,
    imageAssetIds: List<ImageAssetId?>,
    onItemClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onRenameClick: () -> Unit,
    onDuplicateClick: () -> Unit,
    onShareClick: () -> Unit,
    onDownloadAudioClick: () -> Unit,
    onRemoveAudioClick: () -> Unit,
) {
    ListItem(
        modifier = Modifier.clickable(onClick = { onItemClick() }),
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { PlaylistsListItemLeading(imageAssetIds) },
        trailingContent = {
            PlaylistsListItemTrailing(
                selected = selected,
                onPlayClick = onPlayClick,
                onRemoveClick = onRemoveClick,
                onRenameClick = onRenameClick,
                onDuplicateClick = onDuplicateClick,
                onShareClick = onShareClick,
                onDownloadAudioClick = onDownloadAudioClick,
                onRemoveAudioClick = onRemoveAudioClick,
            )
        },
    )
}

/**
 * The MainViewModel is requested with the activity as owner, so it is shared with the other
 * screens of that activity. PlaylistsViewModel uses hiltViewModel's default owner.
 */
@Composable
fun PlaylistsScreen(
    controller: NavController,
    model: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: PlaylistsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState
    val mainUiState = model.mainUiState
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val itemTitle = uiState.itemTitle
    val addToPlaylistMode by uiState.addToPlaylistModeFlow.collectAsStateWithLifecycle()
    val audioTypesBottomSheetUiState by uiState.audioTypesBottomSheetFlow.collectAsStateWithLifecycle()

    // The sign-in launcher is created here and handed to HandleSignInEvents below, which launches
    // it when the UI state's sign-in flows emit. Its result callback is remembered per uiState.
    val signInLauncher = rememberLauncherForActivityResult(
        contract = ChurchSignInResultContract(),
        onResult = remember(uiState) { PlaylistsScreenKtExternalSyntheticLambda0(uiState, 0) }
    )

    // When the mini player is showing, the body is lifted by the player's mini height so the mini
    // player does not cover it; otherwise no extra padding is added.
    val unstickyBottomPadding = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo!!.playerMiniHeight else 0.dp

    // In add-to-playlist mode, the title asks the user to select a playlist.
    val title = if (addToPlaylistMode) {
        stringResource(R.string.playlists_select)
    } else {
        stringResource(R.string.playlists)
    }

    // The subtitle needs both add-to-playlist mode and a non-null item title. Without either one,
    // no subtitle is shown.
    val subtitle = if (addToPlaylistMode && itemTitle != null) {
        stringResource(R.string.playlists_select_subtitle, itemTitle)
    } else {
        null
    }

    MainAppScaffoldWithNavBar(
        title = title,
        subtitle = subtitle,
        onNavigationClick = remember(controller, context) { { controller.popBackStackOrFinishActivity(context) } },
        actions = {
            // The first commit's screen puts its audio types button (PlaylistsNavIcon(uiState, addToPlaylistMode)) in the top bar.
            if (addToPlaylistMode) TextButton(onClick = remember(uiState) { PlaylistsScreenKtExternalSyntheticLambda7(uiState, 3) }) { Text(stringResource(R.string.playlists_audio_types)) }
            PlaylistsActions(uiState)
        },
        content = { innerPadding -> PlaylistsContentSlot(uiState, unstickyBottomPadding, innerPadding) },
    )

    // The bottom sheet is passed mediaPlayerInfo together with the collection mode.
    HandlePlaylistAudioOptionsBottomSheet(
        audioTypesBottomSheetUiState,
        uiState.navCollectionMode,
        mediaPlayerInfo = mediaPlayerInfo,
    )

    // These handlers draw nothing in the scaffold. They react to dialog, navigation,
    // screen-capture and sign-in state coming from the view models.
    HandleDialogUiState(dialogUiStateFlow = uiState.dialogUiStateFlow)

    HandleNavigation(viewModelNav = viewModel, controller = controller)

    // The remembered lambda forwards each captured screen state to uiState.saveScreenState.
    HandleCaptureScreenState(captureScreenState = remember(uiState) { { uiState.saveScreenState(it) } })

    HandleSignInEvents(
        signInLauncher = signInLauncher,
        showSignInEventFlow = uiState.showSignInEventFlow,
        showSignInAgainEventFlow = uiState.showSignInAgainEventFlow,
        restartAppEventFlow = uiState.restartAppEventFlow
    )
}

/**
 * The app bar actions: a button that creates a playlist, then the overflow menu.
 */
@Composable
private fun PlaylistsActions(uiState: PlaylistsUiState) {
    // onCreatePlaylistClick is passed as the click handler itself, the same action the empty
    // state's button triggers.
    IconButton(onClick = uiState.onCreatePlaylistClick) {
        Icon(Icons.Default.Add, stringResource(R.string.add))
    }
    // The overflow entries come from the UI state's appBarMenuItems.
    AppBarMenu(uiState.appBarMenuItems)
}

/**
 * The playlists under the app bar, refreshed by a pull, above [bottomPadding] kept for the mini
 * player.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlaylistsContentSlot(uiState: PlaylistsUiState, bottomPadding: Dp, innerPadding: PaddingValues) {
    // The refresh indicator follows refreshingFlow. Pulling calls uiState.refresh, and the
    // indicator stays until that flow emits false.
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = uiState.refresh,
        modifier = Modifier.padding(innerPadding).padding(bottom = bottomPadding),
    ) {
        PlaylistsContent(uiState)
    }
}

/**
 * Null asset ids are filtered out, and the rest are drawn together as one 56dp composite image.
 */
@Composable
private fun PlaylistsListItemLeading(imageAssetIds: List<ImageAssetId?>) {
    CompositeImages(imageAssetIds.filterNotNull(), Modifier.size(56.dp))
}

/**
 * The overflow menu of a list row, with the same entries as a grid card's menu; [selected] tells
 * that all the playlist's audio is downloaded.
 */
@Composable
private fun PlaylistsListItemTrailing(
    selected: Boolean,
    onPlayClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onRenameClick: () -> Unit,
    onDuplicateClick: () -> Unit,
    onShareClick: () -> Unit,
    onDownloadAudioClick: () -> Unit,
    onRemoveAudioClick: () -> Unit,
) {
    // Unlike the grid's long-press toggle, here only the icon button opens the menu and only
    // dismissing it closes it.
    val hasOverflowMenu = remember { mutableStateOf(false) }
    // Built the same way as the grid card's menu. The entry's index is what DropdownMenuPopup
    // reports, so order matters.
    val menuItems = listOf(
        R.string.play,
        R.string.rename,
        R.string.duplicate,
        R.string.share,
        if (!selected) R.string.download_audio else R.string.playlist_remove_audio,
        R.string.delete
    )
    // Wrapping the button and the popup in one Box places the dropdown next to the icon.
    Box {
        IconButton(onClick = { hasOverflowMenu.value = true }) {
            Icon(Icons.Default.MoreVert, null)
        }
        DropdownMenuPopup(
            itemStringResIds = menuItems,
            showMenu = hasOverflowMenu.value,
            onDismissRequest = { hasOverflowMenu.value = false },
            onMenuItemClick = {
                when (menuItems[it]) {
                    R.string.play -> onPlayClick()
                    R.string.rename -> onRenameClick()
                    R.string.duplicate -> onDuplicateClick()
                    R.string.share -> onShareClick()
                    R.string.download_audio -> onDownloadAudioClick()
                    R.string.playlist_remove_audio -> onRemoveAudioClick()
                    R.string.delete -> onRemoveClick()
                }
            }
        )
    }
}
