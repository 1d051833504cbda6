/*
 * Starts playback of a playlist whose items may be text-to-speech or recorded audio, two kinds
 * that cannot play together. When both kinds are present, a message dialog asks the user to pick
 * one, and the matching filter function runs in a coroutine launched on the given scope. Otherwise
 * the list is filtered according to the type of its first item and played directly. In both cases
 * playlistRepository.updateLastUsed is called and a "Playlist Played" analytics event is logged at
 * the end.
 */
package org.valnoria.ldssa.util

import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LanguageCode
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsPlaylistPlaybackSourceType
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemUiData
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

suspend fun PlaylistUtil.playAudio(
    playlistItemsUiData: List<PlaylistItemUiData>,
    dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    shuffle: Boolean,
    playlistItemId: PlaylistItemId?,
    playlistId: PlaylistId,
    playbackSource: AnalyticsPlaylistPlaybackSourceType,
    coroutineScope: CoroutineScope
) {
    // Mixing TTS and other audio is not allowed.
    // They need to filter out one or the other.
    val items = playlistItemsUiData.map { it.item }
    // The dialog callbacks only launch coroutines, so this branch returns at once, and the
    // updateLastUsed call and analytics event below run before the user has chosen.
    if (items.hasMixedAudio()) {
        // Confirm, the play-audio button, keeps recorded audio. Dismiss, the text-to-speech
        // button, keeps text-to-speech items.
        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.playlist_mixed_audio_title) },
            text = { stringResource(R.string.playlist_mixed_audio_message) },
            confirmButtonText = { stringResource(R.string.playlist_play_audio) },
            dismissButtonText = { stringResource(R.string.playlist_play_text_to_speech) },
            onConfirm = {
                coroutineScope.launch {
                    filterPlayableAudioItems(
                        items = items,
                        shuffle = shuffle,
                        playlistItemId = playlistItemId,
                        dialogUiStateFlow = dialogUiStateFlow
                    )
                }
            },
            onDismiss = {
                coroutineScope.launch {
                    filterPlayableTextToSpeechItems(
                        items = playlistItemsUiData,
                        shuffle = shuffle,
                        playlistItemId = playlistItemId,
                        dialogUiStateFlow = dialogUiStateFlow
                    )
                }
            }
        )
    } else {
        // Assume the first audio type is the entire list.
        when (items.firstOrNull()?.mediaType) {
            // With no mix, the first item's type stands for the whole list, so this branch applies
            // no media-type filter. A fresh jobs map is shared across these checks, as in
            // filterPlayableTextToSpeechItems.
            AudioPlaybackVoiceType.TEXT_TO_SPEECH -> {
                val jobs = mutableMapOf<LanguageCode, Job?>()
                val finalList = playlistItemsUiData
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

            else -> {
                // This branch is also reached for an empty list, where firstOrNull gives null and
                // an empty list is played. DEFAULT items are dropped, and the rest must pass
                // isAudioItemPlayable with clearMismatchedVoice set to false.
                val finalList = playlistItemsUiData
                    .filter {
                        it.item.mediaType != AudioPlaybackVoiceType.DEFAULT &&
                            isAudioItemPlayable(
                                it.item,
                                dialogUiStateFlow,
                                clearMismatchedVoice = false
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
        }
    }

    // Runs after whichever path was taken above, including the dialog path, where playback has not
    // started yet.
    playlistRepository.updateLastUsed(playlistId)
    // The Source property carries playbackSource.value, so the event records where playback was
    // started from.
    analytics.logAnalytic(
        AnalyticEvent(
            "Playlist Played",
            AnalyticsScopeLevel.BUSINESS,
            mapOf("Source" to playbackSource.value)
        )
    )
}
