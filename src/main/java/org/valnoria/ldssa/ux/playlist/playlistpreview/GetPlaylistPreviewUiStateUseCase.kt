/*
 * Builds the state for one shared playlist preview on each call: the event and dialog flows, a
 * state flow that loads the preview once, and the actions the screen calls, all tied to the given
 * scope. Loading starts as soon as the state is built. Playing waits until the loaded data is
 * there, while queueing and saving do not use it. Saving runs its checks in order (connection, any
 * past sign-in, a live session) before subscribing, and each failed check answers with a dialog or
 * an event instead.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldsaccount.model.domain.Username
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.ux.playlist.playlist.GetPlaylistItemUiDataUseCase
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * The preview of a playlist someone shared: its items, playing them, and saving the playlist to
 * the user's shared playlists (which needs a signed-in user and a connection).
 */
class GetPlaylistPreviewUiStateUseCase(
    private val getPlaylistItemUiDataUseCase: GetPlaylistItemUiDataUseCase,
    private val playlistRepository: PlaylistRepository,
    private val sharedWithMeRepository: SharedWithMeRepository,
    private val mediaManager: MediaManager,
    private val accountUtil: AccountUtil,
    private val networkUtil: NetworkUtil,
    private val playlistUtil: PlaylistUtil,
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        viewModelScope: CoroutineScope,
        shareKey: ShareKey,
        navigate: (NavAction) -> Unit,
    ): PlaylistPreviewUiState {
        // One dialog flow serves the playback and queue helpers and the no-connection message.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val popBackStackEventFlow = MutableEventStateFlow(false)
        val showSignInEventFlow = MutableEventStateFlow(false)
        val showSignInAgainEventFlow = MutableEventStateFlow<Username?>(null)
        val restartAppEventFlow = MutableEventStateFlow(false)

        // A preview that cannot be loaded leaves the screen with nothing to show.
        val playlistScreenUiDataFlow = flow {
            // Runs once, because the state flow starts eagerly in the view model scope and keeps
            // its single value. A missing preview sends the pop-back event and ends the flow
            // without a value, so the state stays null.
            val preview = sharedWithMeRepository.getSharedPlaylistPreview(shareKey)
            if (preview == null) {
                popBackStackEventFlow.send(true)
                return@flow
            }
            @Suppress("UNCHECKED_CAST")
            val items = preview.playlistItems as List<PlaylistItem>
            // Building the row data also starts each row's download status flow in the same scope.
            emit(
                PlaylistScreenUiData(
                    title = preview.playlist.title,
                    shareType = null,
                    imageAssetIds = items.mapNotNull { it.imageAssetId },
                    playlistItemUiData = getPlaylistItemUiDataUseCase(viewModelScope, items),
                ),
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Suspends until the first loaded data, so a tap made before loading ends plays once the
        // data arrives. Shuffle plays a shuffled copy, and an empty list gives no playlist id, so
        // nothing plays.
        fun play(sourceType: AnalyticsPlaylistPlaybackSourceType, startingItem: PlaylistItemUiData?) {
            viewModelScope.launch {
                val data = playlistScreenUiDataFlow.filterNotNull().first()
                val items = if (sourceType == AnalyticsPlaylistPlaybackSourceType.SHUFFLE) data.playlistItemUiData.shuffled() else data.playlistItemUiData
                val playlistId = items.firstOrNull()?.item?.playlistId ?: return@launch
                playlistUtil.playAudio(viewModelScope, dialogUiStateFlow, playlistId, items, true, startingItem?.item?.id, sourceType)
            }
        }

        // Position examples: with afterCurrent and the player at index 2 the position is 3; at the
        // end with 5 media items it is 5; with no player it is 1 and 0.
        fun addToQueue(playlistItemUiData: PlaylistItemUiData, afterCurrent: Boolean) {
            val player = mediaManager.currentPlayer()
            val position = if (afterCurrent) (player?.currentMediaItemIndex ?: 0) + 1 else player?.mediaItemCount ?: 0
            playlistUtil.addItemToQueue(viewModelScope, dialogUiStateFlow, playlistItemUiData, position)
        }

        // The arguments are positional, so the lambdas must stay in the order of
        // PlaylistPreviewUiState's parameters: play, shuffle, play from an item, queue next, queue
        // last, save, after sign-in.
        return PlaylistPreviewUiState(
            dialogUiStateFlow,
            playlistScreenUiDataFlow,
            popBackStackEventFlow,
            showSignInEventFlow,
            showSignInAgainEventFlow,
            restartAppEventFlow,
            { play(AnalyticsPlaylistPlaybackSourceType.PLAY, null) },
            { play(AnalyticsPlaylistPlaybackSourceType.SHUFFLE, null) },
            { playlistItemUiData: PlaylistItemUiData -> play(AnalyticsPlaylistPlaybackSourceType.PLAY, playlistItemUiData) },
            { playlistItemUiData: PlaylistItemUiData -> addToQueue(playlistItemUiData, true) },
            { playlistItemUiData: PlaylistItemUiData -> addToQueue(playlistItemUiData, false) },
            {
                viewModelScope.launch {
                    when {
                        // The connection is checked first, so no sign-in prompt appears while
                        // offline.
                        !networkUtil.isConnected() -> showMessageDialog(
                            dialogUiStateFlow = dialogUiStateFlow,
                            text = { stringResource(R.string.no_internet) },
                            dismissButtonText = null,
                        )
                        // With includeExpired = true this branch is taken only by users who never
                        // signed in; expired sessions fall through to the next branch.
                        !accountUtil.authenticationManager.isSignedIn(includeExpired = true) -> showSignInEventFlow.send(true)
                        // signed in once, but the session has expired
                        !accountUtil.authenticationManager.isSignedIn() -> showSignInAgainEventFlow.send(accountUtil.authenticationManager.getCurrentUsername())
                        // the repository logs a failed subscription; the preview stays open
                        sharedWithMeRepository.subscribeToPlaylist(shareKey) -> popBackStackEventFlow.send(true)
                    }
                }
            },
            {
                // After signing in, the app restarts so the user's data is loaded.
                accountUtil.onSuccessfulSignIn()
                // The restart event is sent only after onSuccessfulSignIn has returned.
                restartAppEventFlow.send(true)
            },
        )
    }
}
