/*
 * Queue handler for a playlist item: it reads the current player from MediaManager, picks a queue
 * position, then asks PlaylistUtil in the given scope to insert the item there.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class PlaylistItemUiDataAction(
    private val useCase: GetPlaylistUiStateUseCase,
    private val scope: CoroutineScope,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    private val variant: Int,
) : (PlaylistItemUiData) -> Unit {
    override fun invoke(playlistItemUiData: PlaylistItemUiData) {
        val player = (useCase.mediaManager as MediaManager).currentPlayer()
        // the position after the current item (variant 0) or after the last queued item
        val startItemPosition =
            (if (variant == 0) player?.currentMediaItemIndex ?: 0 else player?.mediaItemCount ?: 0) + 1
        // Example: with index 2 playing, variant 0 gives 3; with five items queued, another
        // variant gives 6; with no player, both give 1. The position is fixed before the coroutine
        // starts.
        scope.launch {
            (useCase.playlistUtil as PlaylistUtil).addItemToQueue(
                scope,
                dialogUiStateFlow,
                playlistItemUiData,
                startItemPosition
            )
        }
    }
}
