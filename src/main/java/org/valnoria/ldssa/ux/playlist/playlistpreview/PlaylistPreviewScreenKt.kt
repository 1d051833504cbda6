/*
 * Shows a shared playlist before the user saves it. PlaylistPreviewScreen collects flows from the
 * screen's PlaylistPreviewUiState and player info from the activity-scoped MainViewModel. It
 * passes that same state object to PlaylistContent and PlaylistPreviewActions, whose clicks call
 * handlers held on the state. Navigation, dialogs and sign-in prompts are driven by flows on the
 * state and handled by helper composables placed after the scaffold. A successful sign-in result
 * is reported back through onSignInSuccessful.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LibraryAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import io.ktor.util.HandleSignInEvents
import org.valnoria.ldsaccount.ux.okta.contract.ChurchSignInResultContract
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemsList
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * mainViewModel is resolved against the activity, so it is shared across that activity's screens,
 * while viewModel uses the current view model store owner.
 */
@Composable
fun PlaylistPreviewScreen(
    controller: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: PlaylistPreviewViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Collected here only for the app bar title, which shows no text until the first data arrives.
    val uiData by uiState.playlistScreenUiDataFlow.collectAsStateWithLifecycle()
    val popBackStack by uiState.popBackStackEventFlow.collectAsStateWithLifecycle()

    // Only a successful result is acted on; a cancelled or failed sign-in is ignored by this
    // callback.
    val signInLauncher = rememberLauncherForActivityResult(ChurchSignInResultContract()) { signInResult ->
        if (signInResult.successful) {
            uiState.onSignInSuccessful()
        }
    }

    // This runs as an effect once each time the collected flag becomes true, so leaving the screen
    // takes the same path as the close icon.
    LaunchedEffect(popBackStack) {
        if (popBackStack) {
            controller.popBackStackOrFinishActivity(context)
        }
    }

    // The close icon and the pop-back event both end in popBackStackOrFinishActivity. The click
    // lambda is remembered per controller and context, so recompositions hand the scaffold the
    // same instance.
    MainAppScaffoldWithNavBar(
        title = uiData?.title ?: "",
        subtitle = stringResource(R.string.shared_playlist),
        navIcon = Icons.Default.Close,
        onNavigationClick = remember(controller, context) { { controller.popBackStackOrFinishActivity(context) } },
        actions = {
            PlaylistPreviewActions(uiState = uiState)
        },
    ) {
        PlaylistContent(
            uiState = uiState,
            mediaPlayerInfo = mediaPlayerInfo,
        )
    }

    HandleNavigation(
        viewModelNav = viewModel,
        controller = controller,
    )

    HandleDialogUiState(dialogUiStateFlow = uiState.dialogUiStateFlow)

    // The launcher registered above is passed along with the sign-in and restart event flows; its
    // result is handled in the callback given at registration.
    HandleSignInEvents(
        signInLauncher = signInLauncher,
        showSignInEventFlow = uiState.showSignInEventFlow,
        showSignInAgainEventFlow = uiState.showSignInAgainEventFlow,
        restartAppEventFlow = uiState.restartAppEventFlow,
    )
}

/**
 * Collects the data flow itself rather than taking it from the caller, and picks one of three
 * views: nothing while the data is null, an empty state when the item list is empty, otherwise the
 * item list with play, shuffle and per-item actions.
 */
@Composable
fun PlaylistContent(
    uiState: PlaylistPreviewUiState,
    mediaPlayerInfo: MediaPlayerInfo?,
) {
    val uiData by uiState.playlistScreenUiDataFlow.collectAsStateWithLifecycle()
    val data = uiData

    when {
        data == null -> {
            // Nothing is shown until the playlist data is available
        }

        data.playlistItemUiData.isEmpty() -> {
            EmptyState(
                title = stringResource(R.string.playlist_empty_title),
                icon = Icons.AutoMirrored.Filled.QueueMusic,
            )
        }

        else -> {
            // Play and shuffle handlers are passed as they are, while the per-item handlers below
            // are wrapped.
            val onPlayClick = uiState.onPlayClick
            val onShuffleClick = uiState.onShuffleClick

            // Each wrapper is remembered per uiState and reads the handler from uiState only when
            // invoked, so PlaylistItemsList receives the same lambda instances across
            // recompositions.
            val onPlaylistItemClick: (PlaylistItemUiData) -> Unit = remember(uiState) {
                {
                    uiState.onPlaylistItemClick.invoke(it)
                }
            }

            val onPlayNextClick: (PlaylistItemUiData) -> Unit = remember(uiState) {
                {
                    uiState.onPlayNextClick.invoke(it)
                }
            }

            val onAddToQueueClick: (PlaylistItemUiData) -> Unit = remember(uiState) {
                {
                    uiState.onAddToQueueClick.invoke(it)
                }
            }

            PlaylistItemsList(
                data = data,
                info = mediaPlayerInfo,
                onPlayClick = onPlayClick,
                onShuffleClick = onShuffleClick,
                onPlaylistItemClick = onPlaylistItemClick,
                onPlayNextClick = onPlayNextClick,
                onAddToQueueClick = onAddToQueueClick,
            )
        }
    }
}

/**
 * The app bar action that saves the shared playlist to the user's playlists.
 */
@Composable
fun PlaylistPreviewActions(uiState: PlaylistPreviewUiState) {
    IconButton(onClick = uiState.onSaveSharedPlaylist) {
        Icon(Icons.Default.LibraryAdd, stringResource(R.string.save))
    }
}
