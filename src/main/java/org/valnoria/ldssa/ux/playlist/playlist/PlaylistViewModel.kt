/*
 * Builds the playlist screen's state from the "playlistId" held in saved state. The playlist row
 * and its items are combined into screen data, and downloaded audios plus the same items are
 * combined into app bar menu items; both become state flows in viewModelScope. One dialog flow and
 * three event flows are created here and handed to both the menu items and PlaylistUiState, so the
 * two sides share the same instances. Every callback launches its work in viewModelScope, and
 * navigation goes through the delegated ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.mobile.ext.stateInDefault
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

class PlaylistViewModel(
    playlistUiStateUseCase: GetPlaylistUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: PlaylistUiState

    init {
        // A missing "playlistId" entry throws IllegalArgumentException with the message from
        // createSaveStateErrorMessage, so the screen must be opened with that argument.
        val playlistId: PlaylistId = requireNotNull(savedStateHandle.get<String>("playlistId")?.let { PlaylistId(it) }) {
            createSaveStateErrorMessage("playlistId")
        }

        // Wrapping the delegated navigation in plain lambdas lets the use case navigate back and
        // forward without holding this view model.
        val onPopBackStack: () -> Unit = { popBackStack() }
        val onNavigate: (NavAction) -> Unit = { navAction -> navigate(navAction) }
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val showSignInEventFlow = MutableEventStateFlow(false)
        val showSignInAgainEventFlow = MutableEventStateFlow<Username?>(null)
        val restartAppEventFlow = MutableEventStateFlow(false)

        val playlistRepository = playlistUiStateUseCase.playlistRepository
        val playlistItemsFlow = playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(playlistId)
        val playlistFlow = playlistRepository.userDataDatabase.playlistDao().findByIdFlow(playlistId)
        // combine emits only after both flows have emitted once, then on every change; a missing
        // playlist gives a null title and shareType, and items without imageAssetId are left out
        // of imageAssetIds. The state starts as null, which is why the callbacks below fall back
        // on empty values.
        val playlistScreenUiDataFlow = combine(playlistFlow, playlistItemsFlow) { playlist, playlistItems ->
            PlaylistScreenUiData(
                title = playlist?.title,
                shareType = playlist?.shareType,
                imageAssetIds = playlistItems.mapNotNull { it.imageAssetId },
                playlistItemUiData = playlistUiStateUseCase.getPlaylistItemUiDataUseCase(viewModelScope, playlistItems),
            )
        }.stateInDefault(viewModelScope, null)
        val downloadedAudiosFlow = playlistUiStateUseCase.downloadRepository.glDatabase.downloadedAudioDao().findAllFlow()
        // Menu items are rebuilt whenever the downloads table or the playlist items change, and
        // start as an empty list once wrapped by stateInDefault below.
        val appBarMenuItemsFlow = combine(downloadedAudiosFlow, playlistItemsFlow) { downloadedAudios, playlistItems ->
            playlistUiStateUseCase.appBarMenuItems(
                downloadedAudios,
                playlistItems,
                viewModelScope,
                onNavigate,
                playlistId,
                onPopBackStack,
                dialogUiStateFlow,
                showSignInEventFlow,
                showSignInAgainEventFlow,
                restartAppEventFlow,
            )
        }
        val refreshingFlow = MutableStateFlow(false)

        // Arguments are positional and must keep the order of the PlaylistUiState constructor.
        // Each paired action differs only in its trailing integer, and the play and shuffle
        // actions get the non-null screen data flow so they only see loaded data.
        uiState = PlaylistUiState(
            dialogUiStateFlow,
            appBarMenuItemsFlow.stateInDefault(viewModelScope, emptyList()),
            playlistScreenUiDataFlow,
            refreshingFlow,
            showSignInEventFlow,
            showSignInAgainEventFlow,
            restartAppEventFlow,
            { playlistUiStateUseCase.onAddToPlaylistClick(viewModelScope, onNavigate) },
            PlayShuffleAction(playlistUiStateUseCase, viewModelScope, dialogUiStateFlow, playlistId, playlistScreenUiDataFlow.filterNotNull(), 0),
            PlayShuffleAction(playlistUiStateUseCase, viewModelScope, dialogUiStateFlow, playlistId, playlistScreenUiDataFlow.filterNotNull(), 1),
            { playlistItemUiData ->
                val items = playlistScreenUiDataFlow.value?.playlistItemUiData.orEmpty()
                // Uses the current snapshot of items, which is empty before screen data has
                // loaded, and starts at the tapped item's id.
                playlistUiStateUseCase.playlistUtil.playAudio(
                    viewModelScope, dialogUiStateFlow, playlistId, items, true, playlistItemUiData.item.id, AnalyticsPlaylistPlaybackSourceType.PLAY,
                )
            },
            PlaylistItemUiDataAction(playlistUiStateUseCase, viewModelScope, dialogUiStateFlow, 0),
            PlaylistItemUiDataAction(playlistUiStateUseCase, viewModelScope, dialogUiStateFlow, 1),
            GoToContentAction(playlistUiStateUseCase, viewModelScope, onNavigate, 1),
            { playlistItemId -> viewModelScope.launch { playlistRepository.deletePlaylistItem(playlistId, playlistItemId) } },
            { playlistItem -> AppBarMenuAction(playlistUiStateUseCase, viewModelScope, listOf(playlistItem), 0).invoke() },
            { audioAssetId -> viewModelScope.launch { playlistUiStateUseCase.downloadRepository.deleteDownloadedAudioByAudioId(audioAssetId) } },
            GoToContentAction(playlistUiStateUseCase, viewModelScope, onNavigate, 0),
            { screenId ->
                viewModelScope.launch(playlistUiStateUseCase.ioDispatcher) {
                    // Runs on ioDispatcher; before screen data loads, the saved title is an empty
                    // string.
                    playlistUiStateUseCase.screensRepository.updateScreen(
                        screenId,
                        playlistScreenUiDataFlow.value?.title.orEmpty(),
                        null,
                        PlaylistRoute.createRoute(playlistId),
                    )
                }
            },
            {
                viewModelScope.launch {
                    // Set before scheduling so the refresh indicator covers the whole wait.
                    refreshingFlow.value = true
                    // first suspends until an emitted list has every work item finished; an empty
                    // list passes at once, since all is true when there are no elements.
                    playlistUiStateUseCase.workScheduler.schedulePlaylistUpdate().workInfosLiveData.asFlow()
                        .first { workInfos -> workInfos.all { it.state.isFinished } }
                    refreshingFlow.value = false
                }
            },
            { playlistUiStateUseCase.accountUtil.onSuccessfulSignIn() },
        )
    }
}
