/*
 * Hands one preview item to MediaManager.addItem at an index chosen by classId. The index is read
 * synchronously from currentPlayer before launching. addItem then runs in `$viewModelScope`, and
 * `$addQueueIsBusyStateFlow` is passed along as its busy state.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import androidx.appcompat.widget.TooltipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData

class GetPlaylistPreviewUiStateUseCaseLambda3(
val `$receiver`: TooltipPopup,
val `$viewModelScope`: CoroutineScope,
val `$addQueueIsBusyStateFlow`: MutableStateFlow<Boolean>,
val classId: Int
) : (PlaylistItemUiData) -> Unit {
    override fun invoke(playlistItemUiData: PlaylistItemUiData) {
        when (classId) {
            0 -> {
                // classId 0 places the item right after the playing one: with
                // currentMediaItemIndex 2 the index is 3, and with no player it is 1.
                val currentIndex: Int = (`$receiver`.mLayoutParams as MediaManager).currentPlayer()?.currentMediaItemIndex ?: 0
                `$viewModelScope`.launch {
                    (`$receiver`.mLayoutParams as MediaManager).addItem(
                        playlistItemUiData = playlistItemUiData,
                        index = currentIndex + 1,
                        scope = `$viewModelScope`,
                        addQueueIsBusyStateFlow = `$addQueueIsBusyStateFlow`
                    )
                }
            }
            else -> {
                // Any other classId starts from mediaItemCount, so a queue of 5 items gives index
                // 6, and no player again gives 1.
                val currentIndex: Int = (`$receiver`.mLayoutParams as MediaManager).currentPlayer()?.mediaItemCount ?: 0
                `$viewModelScope`.launch {
                    (`$receiver`.mLayoutParams as MediaManager).addItem(
                        playlistItemUiData = playlistItemUiData,
                        index = currentIndex + 1,
                        scope = `$viewModelScope`,
                        addQueueIsBusyStateFlow = `$addQueueIsBusyStateFlow`
                    )
                }
            }
        }
    }
}
