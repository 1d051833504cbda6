package org.valnoria.ldssa.ux.playlist.editplaylist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * The state and actions of the playlist editor: the edited title, the items checked for removal,
 * renaming, removing the checked items (after a confirmation) and saving a new item order.
 */
class GetEditPlaylistUiStateUseCase(
    val playlistRepository: PlaylistRepository,
    val defaultDispatcher: CoroutineDispatcher,
) {
    val playlistNameFlow = MutableStateFlow("")
    val selectedPlaylistItemIdsFlow = MutableStateFlow<Set<PlaylistItemId>>(emptySet())

    /** Loads the playlist's title into the title field; a playlist with no title gives "". */
    suspend fun setTitle(playlistId: PlaylistId) {
        playlistNameFlow.value = playlistRepository.getPlaylistTitle(playlistId) ?: ""
    }

    /** Renames the playlist to the title as it is now. */
    fun savePlaylist(scope: CoroutineScope, playlistId: PlaylistId) {
        val title = playlistNameFlow.value
        scope.launch(defaultDispatcher) { playlistRepository.renamePlaylist(playlistId, title) }
    }

    /** Checks an unchecked item, unchecks a checked one. */
    fun toggleItem(playlistItemId: PlaylistItemId) {
        selectedPlaylistItemIdsFlow.update { ids -> if (playlistItemId in ids) ids - playlistItemId else ids + playlistItemId }
    }

    /** Stores the items' positions in the order given; an empty list changes nothing. */
    fun savePlaylistItemOrder(scope: CoroutineScope, playlistItems: List<PlaylistItem>) {
        if (playlistItems.isEmpty()) return
        val orderedItems = playlistItems.toList()
        scope.launch(defaultDispatcher) { playlistRepository.savePlaylistItemsOrder(orderedItems) }
    }

    /**
     * With items checked, the bar offers to remove them: after the user confirms, they leave the
     * playlist and the selection is cleared. With none checked, the bar is empty.
     */
    fun getAppBarMenuItems(
        scope: CoroutineScope,
        playlistId: PlaylistId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        selectedPlaylistItemIds: Set<PlaylistItemId>,
    ): List<AppBarMenuItem> {
        if (selectedPlaylistItemIds.isEmpty()) return emptyList()
        val playlistItemIds = selectedPlaylistItemIds.toList()
        return listOf(
            AppBarMenuItem.Icon(Icons.Default.Delete, R.string.delete) {
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.playlist_remove_from) },
                    confirmButtonText = { stringResource(R.string.delete) },
                    onConfirm = {
                        scope.launch(defaultDispatcher) {
                            playlistRepository.deletePlaylistItemsByIds(playlistItemIds, playlistId)
                        }
                        selectedPlaylistItemIdsFlow.value = emptySet()
                        dialogUiStateFlow.dismissDialog()
                    },
                )
            },
        )
    }
}
