package org.valnoria.ldssa.ux.playlist.playlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.ranges.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

/**
 * Playlist screen state holder. popBackStack and navigate come from the ViewModelNavImpl delegate,
 * not from this class.
 */
class PlaylistViewModel(
    playlistUiStateUseCase: GetPlaylistUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: PlaylistUiState

    init {
        // The "playlistId" String must be in saved state. If it is missing, construction fails
        // with IllegalArgumentException, and the message is built from the key name.
        val playlistId: PlaylistId = requireNotNull(savedStateHandle.get<String>("playlistId")?.let { PlaylistId(it) }) {
            createSaveStateErrorMessage("playlistId")
        }

        // Wrapping the delegate calls as plain lambdas means the use case only receives callbacks,
        // never this ViewModel.
        val onPopBackStack: () -> Unit = { popBackStack() }
        val onNavigate: (NavRoute) -> Unit = { route -> navigate(route) }
        // These flows are passed both to the menu builder and to the dialog helpers, and also
        // exposed through uiState. The same instances are shared, so a write from one side is seen
        // by all of them.
        val dialogUiStateFlow = MutableStateFlow<Any?>(null)
        val editModeFlow = MutableEventStateFlow(false)
        val selectedItemFlow = MutableEventStateFlow<Any?>(null)
        val reorderModeFlow = MutableEventStateFlow(false)

        val playlistRepository = playlistUiStateUseCase.playlistRepository
        // Both combines below collect this flow. Each combine emits only after both of its sources
        // have emitted at least once.
        val playlistItemsFlow = playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(playlistId)
        val playlistFlow = playlistRepository.userDataDatabase.playlistDao().findByIdFlow(playlistId)
        val playlistScreenUiDataFlow = combine(playlistFlow, playlistItemsFlow) { playlist, playlistItems ->
            playlistUiStateUseCase.createPlaylistScreenUiData(viewModelScope, playlistId, playlist, playlistItems)
        }
        val downloadedAudiosFlow = playlistUiStateUseCase.downloadRepository.glDatabase.downloadedAudioDao().findAllFlow()
        // The menu is rebuilt whenever either the downloaded audio list or the playlist items
        // change.
        val appBarMenuItemsFlow = combine(downloadedAudiosFlow, playlistItemsFlow) { downloadedAudios, playlistItems ->
            playlistUiStateUseCase.getAppBarMenuItems(
                downloadedAudios,
                playlistItems,
                onNavigate,
                playlistId,
                viewModelScope,
                onPopBackStack,
                dialogUiStateFlow,
                editModeFlow,
                selectedItemFlow,
                reorderModeFlow
            )
        }
        // Only playAll and uiState hold this flow.
        val isBusyFlow = MutableStateFlow(false)

        // PlaylistUiState takes these arguments by position, so the callback order must match its
        // constructor's parameter order.
        uiState = PlaylistUiState(
            dialogUiStateFlow,
            appBarMenuItemsFlow.stateInDefault(viewModelScope, emptyList()),
            playlistScreenUiDataFlow.stateInDefault(viewModelScope, null),
            isBusyFlow,
            editModeFlow,
            selectedItemFlow,
            reorderModeFlow,
            { playlistUiStateUseCase.sharePlaylist(viewModelScope, playlistId, onNavigate) },
            { playlistUiStateUseCase.showRenamePlaylistDialog(viewModelScope, dialogUiStateFlow, playlistId, playlistScreenUiDataFlow) },
            { playlistUiStateUseCase.showEditDescriptionDialog(viewModelScope, dialogUiStateFlow, playlistId, playlistScreenUiDataFlow) },
            { playlistUiStateUseCase.showDeletePlaylistDialog(viewModelScope, dialogUiStateFlow, playlistId, playlistScreenUiDataFlow) },
            { playlistUiStateUseCase.showRemoveItemDialog(viewModelScope, dialogUiStateFlow) },
            { playlistUiStateUseCase.showItemNoteDialog(viewModelScope, dialogUiStateFlow) },
            { playlistUiStateUseCase.openItem(viewModelScope, onNavigate) },
            { playlistUiStateUseCase.moveItem(viewModelScope, playlistId) },
            { playlistUiStateUseCase.playNext(viewModelScope) },
            { playlistUiStateUseCase.addToQueue(viewModelScope) },
            { playlistUiStateUseCase.addContent(viewModelScope, onNavigate) },
            { playlistUiStateUseCase.playItem(viewModelScope) },
            { playlistUiStateUseCase.playAll(viewModelScope, isBusyFlow) },
            { playlistUiStateUseCase.downloadAudio() }
        )
    }
}
