/*
 * Plays only the recorded-audio items of a playlist. Items whose media type is TEXT_TO_SPEECH or
 * DEFAULT are dropped, and the rest are kept only if isAudioItemPlayable accepts them. The
 * survivors go to playFilteredList with the caller's shuffle flag and starting item id.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

suspend fun PlaylistUtil.filterPlayableAudioItems(
    items: List<PlaylistItem>,
    shuffle: Boolean,
    playlistItemId: PlaylistItemId?,
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>
) {
    // The original order is kept, and an empty result is still handed to playFilteredList.
    val finalList = items.filter {
        when (it.mediaType) {
            AudioPlaybackVoiceType.TEXT_TO_SPEECH,
            AudioPlaybackVoiceType.DEFAULT -> false

            else -> {
                isAudioItemPlayable(
                    it,
                    dialogUiStateFlow,
                    showDialogOnError = false
                )
            }
        }
    }

    playFilteredList(
        shuffle,
        playlistItemId,
        finalList,
        dialogUiStateFlow
    )
}
