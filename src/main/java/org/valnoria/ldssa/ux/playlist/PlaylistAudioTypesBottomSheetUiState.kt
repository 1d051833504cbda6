package org.valnoria.ldssa.ux.playlist

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Selection state for the audio-type sheet. The callbacks and the selected set all identify audio
 * items by the same Int id.
 */
data class PlaylistAudioTypesBottomSheetUiState(
    val audioItems: List<FileEntity>,
    val selectedItemsFlow: StateFlow<Set<Int>?>,
    val subitemId: SubitemId?,
    val itemTitle: String?,
    val onCloseAudioTypesBottomSheet: () -> Unit,
    val onAudioTypeSelected: (id: Int) -> Unit,
    val onRemoveAudioType: (id: Int) -> Unit,
    val onPlayClick: (id: Int) -> Unit,
    val onPauseClick: (id: Int) -> Unit
)
