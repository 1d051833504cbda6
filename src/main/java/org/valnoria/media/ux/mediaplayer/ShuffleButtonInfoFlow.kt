/*
 * Builds the shuffle toggle button model for the anchored media player from the repeat and shuffle
 * flags, or returns none for video-style items. Both branches share one click action and one
 * enable rule, and differ only in icon, description string and toggle state.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.tukaani.xz.common.MediaItemExtras

internal class ShuffleButtonInfoFlow(
    private val useCase: GetAnchoredMediaPlayerUiStateUseCase,
    private val mediaPlayerState: MediaPlayerState,
) {
        suspend operator fun invoke(
        isRepeatOne: Boolean,
        isPlaylistRepeat: Boolean,
        isShuffleOn: Boolean,
        playerMediaItem: MediaItem,
        currentMediaItems: SnapshotStateList<MediaItem>,
    ): MediaButtonUiModel.MediaIconToggleButtonInfo? {
        val application = useCase.application
        // Video-style items return null before any flag is checked.
        if (MediaItemExtras.getPlayerStyleType(playerMediaItem) == MediaLibraryPlayerStyleType.VIDEO) return null
        // The item count is read from the player state, not from the collected list
        return if (isShuffleOn) {
            MediaButtonUiModel.MediaIconToggleButtonInfo(
                icon = Icons.Filled.ShuffleOn,
                action = ShuffleClickAction(useCase, mediaPlayerState),
                contentDescription = application.getString(R.string.shuffle_off),
                enabled = isPlaylistRepeat && mediaPlayerState.currentMediaItemsFlow.value.size > 1 && !isRepeatOne,
                state = true
            )
        } else {
            MediaButtonUiModel.MediaIconToggleButtonInfo(
                icon = Icons.Filled.Shuffle,
                action = ShuffleClickAction(useCase, mediaPlayerState),
                contentDescription = application.getString(R.string.shuffle_on),
                enabled = isPlaylistRepeat && mediaPlayerState.currentMediaItemsFlow.value.size > 1 && !isRepeatOne,
                state = false
            )
        }
    }
}
