/*
 * Plays only the text-to-speech items of a playlist. UI entries are narrowed to the TEXT_TO_SPEECH
 * media type and checked with isTextToSpeechItemPlayable. The underlying PlaylistItem of each
 * survivor is then passed to playFilteredList with the shuffle flag and starting item id.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.domain.LanguageCode
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

suspend fun PlaylistUtil.filterPlayableTextToSpeechItems(
    items: List<PlaylistItemUiData>,
    shuffle: Boolean,
    playlistItemId: PlaylistItemId?,
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>
) {
    // One map is given to every playability check in this pass, so anything a check stores under a
    // language code is seen by later checks.
    val jobs = mutableMapOf<LanguageCode, Job?>()
    val finalList = items
        .filter { it.item.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH }
        .filter {
            isTextToSpeechItemPlayable(
                it,
                dialogUiStateFlow,
                clearMismatchedVoice = false,
                jobs = jobs
            )
        }
        .map { it.item }


    playFilteredList(
        shuffle,
        playlistItemId,
        finalList,
        dialogUiStateFlow
    )
}
