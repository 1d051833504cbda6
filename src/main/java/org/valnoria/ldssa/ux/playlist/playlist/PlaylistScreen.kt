/*
 * Renders a playlist screen in Compose: a scaffold with an app bar and add button, and under it
 * either an empty state or a lazy list of rows, each with a download badge, thumbnail and overflow
 * menu. PlaylistScreen collects flows from two view models: the activity-scoped MainViewModel for
 * media player info and PlaylistViewModel for playlist data, menus, dialogs and sign-in events.
 * The data then passes down through PlaylistContent, PlaylistItemsList and PlaylistListItem to
 * OverFlowMenu. User actions travel back up as callbacks that end in the PlaylistUiState handlers.
 * The share type of the playlist decides which actions appear at each level.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.LibraryBooks
import androidx.compose.material.icons.automirrored.outlined.PlaylistAdd
import androidx.compose.material.icons.automirrored.outlined.QueueMusic
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.PlaylistRemove
import androidx.compose.material.icons.outlined.VerticalAlignBottom
import androidx.compose.material.icons.outlined.VerticalAlignTop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import androidx.navigation.NavController
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.ui.compose.EmptyState
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Builds one row's overflow entries from the share type and the row's flags. For example, a
 * PERSONAL item that is in the library, downloadable and fully downloaded gives Play next, Add to
 * queue, divider, Add to, Remove from, divider, Remove audio, divider, Go to content. A PREVIEW
 * item gets only the two play entries.
 */
@Composable
fun OverFlowMenu(
    type: ShareType?,
    isDownloadable: Boolean,
    isInLibrary: Boolean,
    downloadStatusUiModel: DownloadStatusUiModel?,
    onPlayNextClick: () -> Unit,
    onAddToQueueClick: () -> Unit,
    onAddTo: () -> Unit,
    onRemoveFrom: () -> Unit,
    onDownload: () -> Unit,
    onRemoveDownload: () -> Unit,
    onGoToContent: () -> Unit,
) {
    val items = buildList {
        // Every row plays, text-to-speech ones too: only the download entries below follow isDownloadable.
        add(
            OverflowMenuItem.MenuItem(
                textResId = R.string.playlist_play_next,
                leadingIcon = Icons.Outlined.VerticalAlignTop,
                onClick = onPlayNextClick,
            )
        )
        add(
            OverflowMenuItem.MenuItem(
                textResId = R.string.playlist_add_to_queue,
                leadingIcon = Icons.Outlined.VerticalAlignBottom,
                onClick = onAddToQueueClick,
            )
        )
        // "Remove from" is added for every PERSONAL item, after a divider below the play entries.
        if (type == ShareType.PERSONAL) {
            add(OverflowMenuItem.Divider())
            // "Add to" needs a share URL (isInLibrary), so a PERSONAL item without one shows only
            // "Remove from" after the divider.
            if (isInLibrary) {
                add(
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.playlist_add_to,
                        leadingIcon = Icons.AutoMirrored.Outlined.PlaylistAdd,
                        onClick = onAddTo,
                    )
                )
            }
            add(
                OverflowMenuItem.MenuItem(
                    textResId = R.string.playlist_remove_from,
                    leadingIcon = Icons.Outlined.PlaylistRemove,
                    onClick = onRemoveFrom,
                )
            )
            if (isInLibrary) {
                add(OverflowMenuItem.Divider())
            }
        }
        // A null type is neither PERSONAL nor PREVIEW, so it skips the personal block but still
        // gets the download and go-to-content entries.
        if (type != ShareType.PREVIEW) {
            if (isDownloadable) {
                // Any status other than Complete, including null and an in-progress download,
                // offers Download rather than Remove audio.
                if (downloadStatusUiModel == DownloadStatusUiModel.Complete) {
                    add(
                        OverflowMenuItem.MenuItem(
                            textResId = R.string.playlist_remove_audio,
                            leadingIcon = Icons.Outlined.DeleteOutline,
                            onClick = onRemoveDownload,
                        )
                    )
                } else {
                    add(
                        OverflowMenuItem.MenuItem(
                            textResId = R.string.download_audio,
                            leadingIcon = Icons.Outlined.Download,
                            onClick = onDownload,
                        )
                    )
                }
            }
            // Go to content opens the item by its library entry, so it only appears when a share
            // URL exists.
            if (isInLibrary) {
                add(OverflowMenuItem.Divider())
                add(
                    OverflowMenuItem.MenuItem(
                        textResId = R.string.playlist_go_to_content,
                        leadingIcon = Icons.AutoMirrored.Outlined.LibraryBooks,
                        onClick = onGoToContent,
                    )
                )
            }
        }
    }
    OverflowMenu(items)
}

/**
 * Shows nothing until the screen data has been emitted, then picks the empty state or the list.
 */
@Composable
fun PlaylistContent(
    playlistUiState: PlaylistUiState,
    mediaPlayerInfo: MediaPlayerInfo?,
) {
    // While the flow still holds null this returns before any UI is emitted, so the scaffold body
    // stays blank.
    val playlistScreenUiData = playlistUiState.playlistScreenUiDataFlow.collectAsStateWithLifecycle().value ?: return

    val shareType = playlistScreenUiData.shareType
    // For SHARED_WITH_ME playlists the description and button text are null, so the empty state
    // shows only the icon and title. The add callback is passed through anyway.
    if (playlistScreenUiData.playlistItemUiData.isEmpty()) {
        EmptyState(
            icon = Icons.AutoMirrored.Outlined.QueueMusic,
            title = stringResource(R.string.playlist_empty_title),
            description = if (shareType != ShareType.SHARED_WITH_ME) stringResource(R.string.playlist_empty_description) else null,
            buttonText = if (shareType != ShareType.SHARED_WITH_ME) stringResource(R.string.playlist_add_to) else null,
            onClick = playlistUiState.onAddToPlaylistClick,
        )
    } else {
        // Each lambda forwards a row's data to the matching PlaylistUiState handler. The list's
        // optional callbacks are all supplied here.
        PlaylistItemsList(
            data = playlistScreenUiData,
            info = mediaPlayerInfo,
            onPlayClick = playlistUiState.onPlayClick,
            onShuffleClick = playlistUiState.onShuffleClick,
            onPlaylistItemClick = { playlistUiState.onPlaylistItemClick(it) },
            onPlayNextClick = { playlistUiState.onPlayNextClick(it) },
            onAddToQueueClick = { playlistUiState.onAddToQueueClick(it) },
            onAddTo = { playlistUiState.onAddItemToPlaylistClick(it) },
            onRemoveFrom = { playlistUiState.onRemoveFromPlaylistClick(it) },
            onDownload = { playlistUiState.onDownloadSongClick(it) },
            onRemoveDownload = { playlistUiState.onRemoveDownloadClick(it) },
            onGoToContent = { playlistUiState.onGoToContentClick(it) },
        )
    }
}

/**
 * Lays out one row per playlist item and works out each row's flags and callbacks. The optional
 * callbacks default to null, and a null callback makes its menu entry do nothing when tapped.
 */
@Composable
fun PlaylistItemsList(
    data: PlaylistScreenUiData,
    info: MediaPlayerInfo?,
    state: LazyListState = rememberLazyListState(),
    onPlayClick: (() -> Unit)?,
    onShuffleClick: (() -> Unit)?,
    onPlaylistItemClick: (PlaylistItemUiData) -> Unit,
    onPlayNextClick: (PlaylistItemUiData) -> Unit,
    onAddToQueueClick: (PlaylistItemUiData) -> Unit,
    onAddTo: ((PlaylistItem) -> Unit)? = null,
    onRemoveFrom: ((PlaylistItemId) -> Unit)? = null,
    onDownload: ((PlaylistItem) -> Unit)? = null,
    onRemoveDownload: ((AudioAssetId) -> Unit)? = null,
    onGoToContent: ((PlaylistItem) -> Unit)? = null,
) {
    val items = data.playlistItemUiData
    // leave room below the list for the mini player when it is showing
    val bottomPadding = if (info != null && info.mediaPlayerVisible) info.playerMiniHeight + 56.dp else 56.dp
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(bottom = bottomPadding),
    ) {
        // Each row collects its own downloadStatusFlow, so a download update for one item changes
        // only that row's badge and menu.
        items(items) { item: PlaylistItemUiData ->
            PlaylistListItem(
                type = data.shareType,
                title = item.item.title,
                subtitle = item.item.mediaType.toUiString(LocalContext.current, item.item),
                isDownloadable = item.item.mediaType != AudioPlaybackVoiceType.TEXT_TO_SPEECH,
                isInLibrary = item.item.shareUrl != null,
                artworkId = item.item.imageAssetId,
                downloadStatusUiModel = item.downloadStatusFlow.collectAsStateWithLifecycle().value,
                onItemClick = { onPlaylistItemClick(item) },
                onPlayNextClick = { onPlayNextClick(item) },
                onAddToQueueClick = { onAddToQueueClick(item) },
                onItemAddTo = { onAddTo?.invoke(item.item) },
                onItemRemoveFrom = { onRemoveFrom?.invoke(item.item.id) },
                onItemDownload = { onDownload?.invoke(item.item) },
                onItemRemoveDownload = { onRemoveDownload?.invoke(item.item.assetId) },
                onItemGoToContent = { onGoToContent?.invoke(item.item) },
                // the media item being played carries its playlist item id in the metadata extras
                isCurrentItem = info?.currentMediaItem?.mediaMetadata?.extras?.getString("playlistItemId") == item.item.id.value,
                isPlaying = info?.isPlaying ?: false,
            )
        }
    }
}

/**
 * Draws one playlist row. Tapping the row calls onItemClick. The subtitle line begins with a 16.dp
 * download badge, the leading slot holds the artwork thumbnail with the now-playing indicator, and
 * the trailing slot holds the overflow menu.
 */
@Composable
fun PlaylistListItem(
    type: ShareType?,
    title: String,
    subtitle: String?,
    isDownloadable: Boolean,
    isInLibrary: Boolean,
    artworkId: ImageAssetId?,
    downloadStatusUiModel: DownloadStatusUiModel?,
    onItemClick: () -> Unit,
    onPlayNextClick: () -> Unit,
    onAddToQueueClick: () -> Unit,
    onItemAddTo: () -> Unit,
    onItemRemoveFrom: () -> Unit,
    onItemDownload: () -> Unit,
    onItemRemoveDownload: () -> Unit,
    onItemGoToContent: () -> Unit,
    isCurrentItem: Boolean,
    isPlaying: Boolean,
) {
    // Every row plays (a text-to-speech one too, through the playlist's question of which audio
    // when it is mixed); isDownloadable governs only the menu's download entries.
    val itemModifier: Modifier = Modifier.clickable(
        onClick = {
            onItemClick()
        },
    )

    ListItem(
        headlineContent = {
            Text(text = title)
        },
        modifier = itemModifier,
        supportingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Complete shows a check icon and null shows no badge. An in-progress status draws
                // a ring only under the condition below.
                when (downloadStatusUiModel) {
                    DownloadStatusUiModel.Complete -> Icon(
                        Icons.Outlined.CheckCircle,
                        null,
                        modifier = Modifier.size(16.dp),
                    )

                    is DownloadStatusUiModel.DownloadInProgress -> {
                        val downloadProgress = downloadStatusUiModel.downloadProgress
                        // The ring appears only when progress data exists and its statusId equals
                        // 2. Progress is divided by 1000f for the indicator's 0 to 1 range, so 500
                        // draws half a ring.
                        if (downloadProgress != null && downloadProgress.statusId == 2) {
                            CircularProgressIndicator(
                                progress = { downloadProgress.progress / 1000f },
                                modifier = Modifier.size(16.dp),
                                strokeWidth = 2.dp,
                            )
                        }
                    }

                    null -> {}
                }
                // A null subtitle becomes empty text, which keeps the badge and text row laid out
                // the same way. Long subtitles are cut after two lines with an ellipsis.
                Text(
                    text = subtitle ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        },
        leadingContent = {
            PlaylistItemThumbnail(
                alpha = 1f,
                imageAssetId = artworkId,
                showMediaPlaying = isCurrentItem,
                isPlaying = isPlaying,
            )
        },
        trailingContent = {
            OverFlowMenu(
                type = type,
                isDownloadable = isDownloadable,
                isInLibrary = isInLibrary,
                downloadStatusUiModel = downloadStatusUiModel,
                onPlayNextClick = onPlayNextClick,
                onAddToQueueClick = onAddToQueueClick,
                onAddTo = onItemAddTo,
                onRemoveFrom = onItemRemoveFrom,
                onDownload = onItemDownload,
                onRemoveDownload = onItemRemoveDownload,
                onGoToContent = onItemGoToContent,
            )
        },
    )
}

/**
 * Entry composable for the playlist route. MainViewModel is fetched with the activity as owner, so
 * its player state is shared beyond this screen. PlaylistViewModel comes from the current owner.
 */
@Composable
fun PlaylistScreen(
    navController: NavController,
    viewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    uiModel: PlaylistViewModel = hiltViewModel(),
) {
    val mainViewModel = viewModel
    val playlistViewModel = uiModel

    val context = LocalContext.current
    val uiState: PlaylistUiState = playlistViewModel.uiState
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // The add button is lifted by the mini player's height. This is 0.dp when the player info is
    // null, hidden or has no height.
    val playerHeight: Dp = when {
        mediaPlayerInfo?.mediaPlayerVisible == true -> mediaPlayerInfo?.playerMiniHeight ?: 0.dp
        else -> 0.dp
    }

    // The same data flow is read here for the title, subtitle, menu and button, and again inside
    // PlaylistContent for the body.
    val data by uiState.playlistScreenUiDataFlow.collectAsStateWithLifecycle()
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()

    // Only a successful sign-in result is passed on to the UI state. A failed or cancelled result
    // is ignored.
    val handleChurchSignInResult = rememberLauncherForActivityResult(ChurchSignInResultContract()) {
        if (it.successful) {
            uiState.onSignInSuccessful()
        }
    }

    MainAppScaffoldWithNavBar(
        navIcon = Icons.AutoMirrored.Filled.ArrowBack,
        title = data?.title ?: "",
        subtitle = when (data?.shareType) {
            // Only playlists shared with the user get a subtitle. Every other type, and the null
            // type before data loads, shows none.
            ShareType.SHARED_WITH_ME -> stringResource(R.string.shared_with_me)
            else -> null
        },
        onNavigationClick = remember(navController, context) { { navController.popBackStack() } },
        actions = {
            if (data != null) {
                // App bar actions appear only once screen data exists, so the menu is never shown
                // for a playlist that has not loaded.
                AppBarMenu(appBarMenuItems)
            }
        },
        floatingActionButton = {
            if (data?.shareType == ShareType.PERSONAL) {
                // Only personal playlists get the add button. Horizontal safe-drawing insets keep
                // it clear of display cutouts.
                FloatingActionButton(
                    onClick = remember(uiState) { { uiState.onAddToPlaylistClick() } },
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                        .padding(bottom = playerHeight),
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        },
    ) {
        PlaylistContent(uiState, mediaPlayerInfo)
    }

    // Navigation events from PlaylistViewModel are carried out on the given NavController.
    HandleNavigation(playlistViewModel, navController)
    // Dialogs requested through the UI state's dialog flow are shown here, outside the scaffold.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    // The save callback is remembered with uiState as key, so it is only rebuilt when the UI state
    // object changes.
    HandleCaptureScreenState(
        remember(uiState) {
            {
                uiState.saveScreenState(it)
            }
        }
    )
    // The sign-in launcher is handed over together with the three event flows that ask for
    // sign-in, for sign-in again and for an app restart.
    HandleSignInEvents(
        handleChurchSignInResult,
        uiState.showSignInEventFlow,
        uiState.showSignInAgainEventFlow,
        uiState.restartAppEventFlow,
    )
}
