package org.valnoria.ldssa.util

import org.valnoria.ldssa.media.getAudioType
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Adds one playlist item to the current media queue at the given index.
 */
class PlaylistUtilAddItemToQueue(
    private val util: PlaylistUtil,
    private val data: PlaylistItemUiData,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    private val index: Int,
) {

    suspend fun addItem() {
        val mediaManager = util.mediaManager

        if (!util.isItemPlayable(data, dialogUiStateFlow)) {
            return
        }

        // If the use case yields no media item, nothing is added and no dialog is shown.
        val itemToAdd = util.getPlaylistMediaItemsUseCase(listOf(data.item)).firstOrNull() ?: return

        val isTts = itemToAdd.getAudioType() == AudioPlaybackVoiceType.TEXT_TO_SPEECH

        // An idle player with an empty queue (or no player) starts playback with this item instead
        // of inserting it, so the index only applies to a queue that already has items.
        if (mediaManager.isPlaying().not() && (mediaManager.currentPlayer()?.mediaItemCount ?: 0) == 0) {
            mediaManager.playItem(itemToAdd)
            return
        }

        // Text-to-speech items and regular audio items cannot be mixed in the same queue
        if (!isTts && !mediaManager.itemsContainTextToSpeech) {
            mediaManager.addMediaItem(index, itemToAdd)
        } else if (isTts && mediaManager.itemsContainTextToSpeech) {
            mediaManager.addMediaItem(index, itemToAdd)
        } else if (isTts && !mediaManager.itemsContainTextToSpeech) {
            // Neither mismatched case adds the item; the user only sees a message.
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.add_text_to_speech_files_title) },
                text = { stringResource(R.string.add_text_to_speech_files_message) },
            )
        } else if (!isTts && mediaManager.itemsContainTextToSpeech) {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.add_audio_files_title) },
                text = { stringResource(R.string.add_audio_files_message) },
            )
        }
    }
}
