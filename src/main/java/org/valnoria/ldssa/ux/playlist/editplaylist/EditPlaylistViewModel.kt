/*
 * Builds the edit-playlist screen state once, at construction, from a playlist id read out of
 * saved state and from flows held by GetEditPlaylistUiStateUseCase. The use case owns the
 * selection and playlist-name flows, and the callbacks here write to them directly, so the view
 * model and use case share that state. Saving and reordering are handed to the use case together
 * with viewModelScope.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.mobile.ext.createSaveStateErrorMessage
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class EditPlaylistViewModel @Inject constructor(
    editPlaylistUiStateUseCase: GetEditPlaylistUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Assigned once in init, so callers read this one instance for the view model's whole
     * lifetime.
     */
    val uiState: EditPlaylistUiState

    init {
        val playlistId: PlaylistId? = savedStateHandle.get<String>("playlistId")?.let { PlaylistId(it) }
        // If the playlistId argument is missing, construction throws IllegalArgumentException and
        // the screen cannot open.
        requireNotNull(playlistId) { savedStateHandle.createSaveStateErrorMessage("playlistId") }
        // Starts with no dialog, and the same instance goes to both getAppBarMenuItems and
        // uiState.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val playlistItemsFlow = editPlaylistUiStateUseCase.playlistRepository.getAllPlaylistItemsByPlaylistIdFlow(playlistId)
        val selectedPlaylistItemIdsFlow = editPlaylistUiStateUseCase.selectedPlaylistItemIdsFlow

        // the overflow menu depends on which playlist items are currently selected
        val appBarMenuItemsFlow = selectedPlaylistItemIdsFlow.mapLatest { selectedPlaylistItemIds ->
            editPlaylistUiStateUseCase.getAppBarMenuItems(viewModelScope, playlistId, dialogUiStateFlow, selectedPlaylistItemIds)
        }.stateInDefault(viewModelScope, emptyList())

        // This launch is not awaited, so uiState may be built before setTitle finishes.
        viewModelScope.launch(editPlaylistUiStateUseCase.defaultDispatcher) {
            editPlaylistUiStateUseCase.setTitle(playlistId)
        }

        // The playlist items start as null until the repository emits. Clearing the selection to
        // an empty set also makes mapLatest rebuild the menu.
        uiState = EditPlaylistUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            appBarMenuItemsFlow = appBarMenuItemsFlow,
            playlistNameFlow = editPlaylistUiStateUseCase.playlistNameFlow,
            playlistItemsFlow = playlistItemsFlow.stateInDefault(viewModelScope, null),
            onSaveClick = {
                editPlaylistUiStateUseCase.savePlaylist(viewModelScope, playlistId)
            },
            onPlaylistNameChanged = { name ->
                editPlaylistUiStateUseCase.playlistNameFlow.value = name
            },
            onCheckPlaylistItem = { id ->
                editPlaylistUiStateUseCase.toggleItem(id)
            },
            selectedPlaylistItemIdsFlow = selectedPlaylistItemIdsFlow,
            onSavePlaylistItemOrder = { json ->
                editPlaylistUiStateUseCase.savePlaylistItemOrder(viewModelScope, json)
            },
            onClearSelected = {
                selectedPlaylistItemIdsFlow.value = emptySet()
            },
        )
    }
}
