package org.valnoria.ldssa.ux.content.item

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.media.getSubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

// With both the media FAB and the player shown, the FAB stays only while another subitem is selected than the one playing.
suspend fun updateFabVisibility(
	mediaFabVisible: Boolean,
	mediaPlayerVisible: Boolean,
	currentMediaItem: MutableState<MediaItem?>,
	selectedSubitemId: MutableState<SubitemId?>,
	fabVisible: MutableState<Boolean>
) {
	fabVisible.value = if (mediaFabVisible && mediaPlayerVisible) {
		// When nothing is playing, the FAB shows unless no subitem is selected.
		currentMediaItem.value?.getSubitemId() != selectedSubitemId.value
	} else {
		// When the player is visible without the media FAB, the FAB is always hidden.
		mediaFabVisible && !mediaPlayerVisible
	}
}
