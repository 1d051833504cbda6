package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity

/**
 * A null dialog flow means no dialog is shown. The playlist items flow stays null until the first
 * list loads.
 */
data class EditPlaylistUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val appBarMenuItemsFlow: StateFlow<List<OverflowItem>?>,
    val playlistNameFlow: StateFlow<String?>,
    val playlistItemsFlow: StateFlow<List<PlaylistItemEntity>?>,
    val onSaveClick: () -> Unit,
    val onPlaylistNameChanged: (String?) -> Unit,
    val onCheckPlaylistItem: (Int?) -> Unit,
    val selectedPlaylistItemIdsFlow: StateFlow<Set<Int>?>,
    val onSavePlaylistItemOrder: (String?) -> Unit,
    val onClearSelected: () -> Unit,
)
