/*
 * Bundles the edit-playlist screen's observable state with the callbacks it uses to report name
 * edits, item checks, reordering, clearing and saving.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The flows are nullable, so a value that has not loaded yet can be told apart from one that is
 * empty.
 */
data class EditPlaylistUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val appBarMenuItemsFlow: StateFlow<List<AppBarMenuItem>?>,
    val playlistNameFlow: StateFlow<String?>,
    val playlistItemsFlow: StateFlow<List<PlaylistItem>?>,
    val onSaveClick: () -> Unit,
    val onPlaylistNameChanged: (String) -> Unit,
    val onCheckPlaylistItem: (PlaylistItemId) -> Unit,
    val selectedPlaylistItemIdsFlow: StateFlow<Set<PlaylistItemId>?>,
    val onSavePlaylistItemOrder: (List<PlaylistItem>) -> Unit,
    val onClearSelected: () -> Unit,
)
