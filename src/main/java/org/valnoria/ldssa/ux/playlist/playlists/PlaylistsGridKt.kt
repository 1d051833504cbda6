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
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.ui.compose.DropdownMenuPopup
import org.valnoria.ldssa.ui.compose.EmptyState
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData
import org.valnoria.ldssa.ux.playlist.HandlePlaylistAudioOptionsBottomSheet
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun PlaylistsContent(state: PlaylistsUiState) {
    val listMode by state.listModeFlow.collectAsStateWithLifecycle()
    val playlists by state.playlistsFlow.collectAsStateWithLifecycle()
    val sortType by state.playlistsSortTypeFlow.collectAsStateWithLifecycle()

    // Each handler is remembered against state. The lambda instances stay the same across
    // recompositions and are rebuilt only when state changes, so children taking them are not
    // handed new callbacks every frame.
    val onAddPlaylistClick = remember(state) { { state.addPlaylist() } }
    val onPlaylistItemClick = remember(state) { { playlistId: PlaylistId -> state.onPlaylistItemClick(playlistId) } }
    val onPlayClick = remember(state) { { playlistId: PlaylistId -> state.onPlayClick(playlistId) } }
    val onRenameClick = remember(state) { { playlistId: PlaylistId -> state.onRenameClick(playlistId) } }
    val onDuplicateClick = remember(state) { { playlistId: PlaylistId -> state.onDuplicateClick(playlistId) } }
    val onShareClick = remember(state) { { playlistId: PlaylistId -> state.onShareClick(playlistId) } }
    val onRemoveAudioClick = remember(state) { { playlistId: PlaylistId -> state.onRemoveAudioClick(playlistId) } }
    val onRemoveClick = remember(state) { { playlistId: PlaylistId -> state.onRemoveClick(playlistId) } }
    val onDownloadAudioClick = remember(state) { { playlistId: PlaylistId -> state.onDownloadAudioClick(playlistId) } }
    val onSortClick = remember(state) { { playlistsSortType: PlaylistsSortType -> state.onSortClick(playlistsSortType) } }

    // A null value means the playlists are not available yet, and nothing is drawn. An empty list
    // is a loaded result and gets the empty state with an add action.
    playlists?.let { uiModel ->
        if (uiModel.isEmpty()) {
            EmptyState(
                title = stringResource(R.string.playlists_empty_title),
                imageVector = Icons.Default.QueueMusic,
                contentDescription = stringResource(R.string.playlist_add_description),
                actionText = stringResource(R.string.playlist_add_title),
                onActionClick = onAddPlaylistClick,
            )
        } else {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    SortByPlaylistButton(
                        values = PlaylistsSortType.entries,
                        onSortClick = onSortClick,
                        sortType = sortType,
                    )
                }
                // The flag is nullable. Only an explicit true picks the list, so both null and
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
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        columns = GridCells.Adaptive(minSize = 104.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null list yields an empty grid rather than the empty state, which is shown only by the
        // content above.
        if (list != null) {
            items(list) { playlistCardData ->
                val allItemsDownloaded = playlistCardData.allItemsDownloadedFlow.collectAsStateWithLifecycle()
                // Whether the menu is open lives only in composition for this grid cell. It is
                // lost when the cell leaves composition, and nothing outside the card can open or
                // close it.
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
                    // The card is drawn first and the popup after it in the same box, so the menu
                    // anchors to this card.
                    PlaylistsGridItem(
                        imageAssetIds = playlistCardData.imageAssetIds,
                        itemCount = viewListItem.itemCount,
                        title = viewListItem.title,
                        shareType = viewListItem.shareType,
                    )
                    DropdownMenuPopup(
                        menuItems = listOf(
                            R.string.play,
                            R.string.rename,
                            R.string.duplicate,
                            R.string.share,
                            if (!allItemsDownloaded.value) R.string.download_audio else R.string.playlist_remove_audio,
                            R.string.delete
                        ),
                        isExpanded = hasOverflowMenu.value,
                        onMenuClick = { hasOverflowMenu.value = false },
                        onMenuItemClick = {
                            when (it) {
                                // Menu entries are matched by their string resource id, so each id
                                // in the list above must have a branch here. Only one of the
                                // download and remove-audio branches can fire for a card, because
                                // the menu lists just one of them at a time.
                                R.string.play -> onPlayClick(playlistCardData.viewListItem.id)
                                R.string.rename -> onRenameClick(playlistCardData.viewListItem.id)
                                R.string.duplicate -> onDuplicateClick(playlistCardData.viewListItem.id)
                                R.string.share -> onShareClick(playlistCardData.viewListItem.id)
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
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = topPadding, bottom = 56.dp),
    ) {
        // A null list yields an empty column.
        if (list != null) {
            items(items = list) { playlistCardData ->
                val allItemsDownloaded by playlistCardData.allItemsDownloadedFlow.collectAsStateWithLifecycle()
                val viewListItem = playlistCardData.viewListItem
                PlaylistsListItem(
                    title = viewListItem.title,
                    subtitle = pluralStringResource(R.plurals.playlist_tracks, viewListItem.itemCount, viewListItem.itemCount),
                    selected = allItemsDownloaded,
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

@Composable
fun PlaylistsListItem(
    title: String,
    subtitle: String,
    selected: Boolean,
    imageAssetIds: List<String>,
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

    // The launcher is registered during composition. The sign-in result goes back to the ui state,
    // and the callback is remembered so it changes only with the state.
    val signInLauncher = rememberLauncherForActivityResult(
        contract = ChurchSignInResultContract(),
        onResult = remember(uiState) { { uiState.onSignInResult(it) } }
    )

    // Padding is zero unless the mini player is visible, in which case its height is reserved.
    val unstickyBottomPadding = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo!!.playerMiniHeight else 0f

    // Add-to-playlist mode swaps the title for a selection prompt.
    val title = if (addToPlaylistMode) {
        stringResource(R.string.playlists_select)
    } else {
        stringResource(R.string.playlists)
    }

    // The subtitle names the item being added, and appears only in add-to-playlist mode when that
    // title is known.
    val subtitle = if (addToPlaylistMode && itemTitle != null) {
        stringResource(R.string.playlists_select_subtitle, itemTitle)
    } else {
        null
    }

    MainAppScaffoldWithNavBar(
        title = title,
        subtitle = subtitle,
        onUpClick = remember(controller, context) { { controller.navigateBack(context) } },
        navigationIcon = { PlaylistsNavIcon(uiState, addToPlaylistMode) },
        actions = { PlaylistsActions(uiState) },
        content = { PlaylistsContentSlot(uiState, unstickyBottomPadding) },
    )

    // The bottom sheet, dialogs, navigation, screen capture and sign-in events are collected here,
    // next to the scaffold. This lets them react while the screen is composed.
    HandlePlaylistAudioOptionsBottomSheet(
        bottomSheetUiState = audioTypesBottomSheetUiState,
        navCollectionMode = uiState.navCollectionMode,
        mediaPlayerInfo = mediaPlayerInfo,
    )

    HandleDialogUiState(dialogUiStateFlow = uiState.dialogUiStateFlow)

    HandleNavigation(viewModelNav = viewModel, controller = controller)

    // The screen reports its capture state to the ui state through this callback, which is
    // remembered against the ui state.
    HandleCaptureScreenState(windowSecureNotify = remember(uiState) { { uiState.windowSecure(it) } })

    HandleSignInEvents(
        signInLauncher = signInLauncher,
        showSignInEventFlow = uiState.showSignInEventFlow,
        showSignInAgainEventFlow = uiState.showSignInAgainEventFlow,
        restartAppEventFlow = uiState.restartAppEventFlow
    )
}
