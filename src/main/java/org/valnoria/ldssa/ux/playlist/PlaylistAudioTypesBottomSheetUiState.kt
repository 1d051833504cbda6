package org.valnoria.ldssa.ux.playlist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Selection state for the audio-type sheet. The callbacks and the selected list all name audio
 * items by their voice type.
 */
data class PlaylistAudioTypesBottomSheetUiState(
    val audioItems: List<AudioPlaybackVoiceType>,
    val selectedItemsFlow: StateFlow<List<AudioPlaybackVoiceType>>,
    val subitemId: SubitemId?,
    val itemTitle: String?,
    val onCloseAudioTypesBottomSheet: () -> Unit,
    val onAudioTypeSelected: (audioType: AudioPlaybackVoiceType) -> Unit,
    val onRemoveAudioType: (audioType: AudioPlaybackVoiceType) -> Unit,
    val onPlayClick: (audioType: AudioPlaybackVoiceType) -> Unit,
    val onPauseClick: (audioType: AudioPlaybackVoiceType) -> Unit
)
