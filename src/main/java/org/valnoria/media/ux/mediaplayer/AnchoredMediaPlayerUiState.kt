/*
 * Bundles every flow, helper object and callback that an anchored media player screen reads from
 * or calls into, so that one value can be handed to the player UI. The flows carry observable
 * state such as visibility, the drag anchor, height, the current item and queue, progress and the
 * per-slot button models. The function fields send user actions and layout changes back to whoever
 * built the state. Two flows, dialogUiStateFlow and bottomSheetDataFlow, are declared mutable, so
 * holders of this state can also write into them directly. Equality, hashing and text form are
 * written out by hand, and all three walk the properties in constructor order; hashing and text
 * form also keep a slot for a playingNextTopContent value that is not a property here.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.media.cast.CastManager
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.common.MediaLibraryMediaProgress
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Holds references only. It never reads a flow's value or invokes a callback itself, so what the
 * UI sees depends entirely on the objects passed in. onTitleClick is the only nullable callback
 * among the function fields, and the other ten must always be supplied.
 */
class AnchoredMediaPlayerUiState(
    val mediaPlayerVisibleFlow: StateFlow<Boolean>,
    val playerDragAnchorStateFlow: StateFlow<MediaLibraryDragAnchor>,
    val playerHeightFlow: StateFlow<Dp>,
    val requestMinimizePlayerFlow: MutableEventStateFlow<Boolean>,
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val currentMediaItemFlow: StateFlow<MediaItem?>,
    val currentMediaItemsFlow: StateFlow<SnapshotStateList<MediaItem>>,
    val statusInfoFlow: StateFlow<*>,
    val mediaLibraryMediaProgressFlow: StateFlow<MediaLibraryMediaProgress>,
    val isPlayingFlow: StateFlow<Boolean>,
    val castManager: CastManager,
    val playerMenuItemsFlow: StateFlow<List<*>?>,
    val playPauseButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val miniLeftButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val miniRightButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val fullLeftOuterButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val fullLeftInnerButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val fullRightInnerButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val fullRightOuterButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val castButtonInfoFlow: StateFlow<MediaButtonUiModel.CastIconButtonInfo?>,
    val speedPlaybackButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val sleepButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val shuffleButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val repeatButtonInfoFlow: StateFlow<MediaButtonUiModel?>,
    val bottomSheetDataFlow: MutableStateFlow<MediaLibraryBottomSheetUiData?>,
    val setPlayerDragAnchorState: (MediaLibraryDragAnchor) -> Unit,
    val setPlayerMiniHeight: (Dp) -> Unit,
    val onCloseClick: () -> Unit,
    val onSeekStarted: () -> Unit,
    val onSeekFinished: (Long) -> Unit,
    val onTitleClick: (() -> Unit)?,
    val onPlayingNextListItemClick: (String) -> Unit,
    val onPlayingNextListItemDeleteClick: (String) -> Unit,
    // Commits a drag of the queue: the item at the first index moves to the second. The queue
    // row builds its drag-end handler from this state and the drag's start and end indices.
    val onDragEnd: (Int, Int) -> Unit,
    val resetBottomSheetData: () -> Unit,
    val formatProgress: (Long) -> String,
) {

    // Compares every constructor property and nothing else, so two states are equal exactly when
    // each pair of flows, the cast manager and each pair of callbacks are equal by their own
    // equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchoredMediaPlayerUiState) return false
        // The flows are compared as objects with ==, not by their current values. Two states that
        // wrap different flow instances holding the same value can therefore still be unequal.
        // Each callback likewise counts as equal only when its own equals says so, so a freshly
        // created lambda may make an otherwise matching state unequal.
        return mediaPlayerVisibleFlow == other.mediaPlayerVisibleFlow &&
            playerDragAnchorStateFlow == other.playerDragAnchorStateFlow &&
            playerHeightFlow == other.playerHeightFlow &&
            requestMinimizePlayerFlow == other.requestMinimizePlayerFlow &&
            dialogUiStateFlow == other.dialogUiStateFlow &&
            currentMediaItemFlow == other.currentMediaItemFlow &&
            currentMediaItemsFlow == other.currentMediaItemsFlow &&
            statusInfoFlow == other.statusInfoFlow &&
            mediaLibraryMediaProgressFlow == other.mediaLibraryMediaProgressFlow &&
            isPlayingFlow == other.isPlayingFlow &&
            castManager == other.castManager &&
            playerMenuItemsFlow == other.playerMenuItemsFlow &&
            playPauseButtonInfoFlow == other.playPauseButtonInfoFlow &&
            miniLeftButtonInfoFlow == other.miniLeftButtonInfoFlow &&
            miniRightButtonInfoFlow == other.miniRightButtonInfoFlow &&
            fullLeftOuterButtonInfoFlow == other.fullLeftOuterButtonInfoFlow &&
            fullLeftInnerButtonInfoFlow == other.fullLeftInnerButtonInfoFlow &&
            fullRightInnerButtonInfoFlow == other.fullRightInnerButtonInfoFlow &&
            fullRightOuterButtonInfoFlow == other.fullRightOuterButtonInfoFlow &&
            castButtonInfoFlow == other.castButtonInfoFlow &&
            speedPlaybackButtonInfoFlow == other.speedPlaybackButtonInfoFlow &&
            sleepButtonInfoFlow == other.sleepButtonInfoFlow &&
            shuffleButtonInfoFlow == other.shuffleButtonInfoFlow &&
            repeatButtonInfoFlow == other.repeatButtonInfoFlow &&
            bottomSheetDataFlow == other.bottomSheetDataFlow &&
            setPlayerDragAnchorState == other.setPlayerDragAnchorState &&
            setPlayerMiniHeight == other.setPlayerMiniHeight &&
            onCloseClick == other.onCloseClick &&
            onSeekStarted == other.onSeekStarted &&
            onSeekFinished == other.onSeekFinished &&
            onTitleClick == other.onTitleClick &&
            onPlayingNextListItemClick == other.onPlayingNextListItemClick &&
            onPlayingNextListItemDeleteClick == other.onPlayingNextListItemDeleteClick &&
            onDragEnd == other.onDragEnd &&
            resetBottomSheetData == other.resetBottomSheetData &&
            formatProgress == other.formatProgress
    }

    // Folds each property's hash in with the usual multiply-by-31 step, in the same order that
    // equals checks them. As a result, states that equals accepts get the same result. For two
    // fields with hashes a and b, the result is 31 * a + b.
    override fun hashCode(): Int {
        var result = mediaPlayerVisibleFlow.hashCode()
        result = 31 * result + playerDragAnchorStateFlow.hashCode()
        result = 31 * result + playerHeightFlow.hashCode()
        result = 31 * result + requestMinimizePlayerFlow.hashCode()
        result = 31 * result + dialogUiStateFlow.hashCode()
        result = 31 * result + currentMediaItemFlow.hashCode()
        result = 31 * result + currentMediaItemsFlow.hashCode()
        result = 31 * result + statusInfoFlow.hashCode()
        result = 31 * result + mediaLibraryMediaProgressFlow.hashCode()
        result = 31 * result + isPlayingFlow.hashCode()
        result = 31 * result + castManager.hashCode()
        result = 31 * result + playerMenuItemsFlow.hashCode()
        result = 31 * result + playPauseButtonInfoFlow.hashCode()
        result = 31 * result + miniLeftButtonInfoFlow.hashCode()
        result = 31 * result + miniRightButtonInfoFlow.hashCode()
        result = 31 * result + fullLeftOuterButtonInfoFlow.hashCode()
        result = 31 * result + fullLeftInnerButtonInfoFlow.hashCode()
        result = 31 * result + fullRightInnerButtonInfoFlow.hashCode()
        result = 31 * result + fullRightOuterButtonInfoFlow.hashCode()
        result = 31 * result + castButtonInfoFlow.hashCode()
        result = 31 * result + speedPlaybackButtonInfoFlow.hashCode()
        result = 31 * result + sleepButtonInfoFlow.hashCode()
        result = 31 * result + shuffleButtonInfoFlow.hashCode()
        result = 31 * result + repeatButtonInfoFlow.hashCode()
        result = 31 * result + bottomSheetDataFlow.hashCode()
        // playingNextTopContent is always null and contributes 0
        result *= 31
        // The constant slot just before this line still shifts the running value by one step.
        // Removing it would change every hash from here on. For example, a running value of 5
        // becomes 155 before setPlayerDragAnchorState's hash is added.
        result = 31 * result + setPlayerDragAnchorState.hashCode()
        result = 31 * result + setPlayerMiniHeight.hashCode()
        result = 31 * result + onCloseClick.hashCode()
        result = 31 * result + onSeekStarted.hashCode()
        result = 31 * result + onSeekFinished.hashCode()
        // A null onTitleClick contributes 0, which stays consistent with equals, where two nulls
        // compare equal.
        result = 31 * result + (onTitleClick?.hashCode() ?: 0)
        result = 31 * result + onPlayingNextListItemClick.hashCode()
        result = 31 * result + onPlayingNextListItemDeleteClick.hashCode()
        result = 31 * result + onDragEnd.hashCode()
        result = 31 * result + resetBottomSheetData.hashCode()
        result = 31 * result + formatProgress.hashCode()
        // Int arithmetic wraps on overflow without error, so large or negative results are normal.
        // Only consistency with equals matters.
        return result
    }

    // Lists every property by name in constructor order. It shows each flow's and each callback's
    // own text form rather than the values the flows currently hold, so reading a flow's state
    // needs its value, not this string.
    override fun toString(): String {
        // playingNextTopContent is printed as a fixed null between bottomSheetDataFlow and
        // setPlayerDragAnchorState. This is the same position that its zero slot takes in
        // hashCode, which keeps the printed order and the hash order aligned.
        return "AnchoredMediaPlayerUiState(mediaPlayerVisibleFlow=$mediaPlayerVisibleFlow" +
            ", playerDragAnchorStateFlow=$playerDragAnchorStateFlow" +
            ", playerHeightFlow=$playerHeightFlow" +
            ", requestMinimizePlayerFlow=$requestMinimizePlayerFlow" +
            ", dialogUiStateFlow=$dialogUiStateFlow" +
            ", currentMediaItemFlow=$currentMediaItemFlow" +
            ", currentMediaItemsFlow=$currentMediaItemsFlow" +
            ", statusInfoFlow=$statusInfoFlow" +
            ", mediaLibraryMediaProgressFlow=$mediaLibraryMediaProgressFlow" +
            ", isPlayingFlow=$isPlayingFlow" +
            ", castManager=$castManager" +
            ", playerMenuItemsFlow=$playerMenuItemsFlow" +
            ", playPauseButtonInfoFlow=$playPauseButtonInfoFlow" +
            ", miniLeftButtonInfoFlow=$miniLeftButtonInfoFlow" +
            ", miniRightButtonInfoFlow=$miniRightButtonInfoFlow" +
            ", fullLeftOuterButtonInfoFlow=$fullLeftOuterButtonInfoFlow" +
            ", fullLeftInnerButtonInfoFlow=$fullLeftInnerButtonInfoFlow" +
            ", fullRightInnerButtonInfoFlow=$fullRightInnerButtonInfoFlow" +
            ", fullRightOuterButtonInfoFlow=$fullRightOuterButtonInfoFlow" +
            ", castButtonInfoFlow=$castButtonInfoFlow" +
            ", speedPlaybackButtonInfoFlow=$speedPlaybackButtonInfoFlow" +
            ", sleepButtonInfoFlow=$sleepButtonInfoFlow" +
            ", shuffleButtonInfoFlow=$shuffleButtonInfoFlow" +
            ", repeatButtonInfoFlow=$repeatButtonInfoFlow" +
            ", bottomSheetDataFlow=$bottomSheetDataFlow" +
            ", playingNextTopContent=null" +
            ", setPlayerDragAnchorState=$setPlayerDragAnchorState" +
            ", setPlayerMiniHeight=$setPlayerMiniHeight" +
            ", onCloseClick=$onCloseClick" +
            ", onSeekStarted=$onSeekStarted" +
            ", onSeekFinished=$onSeekFinished" +
            ", onTitleClick=$onTitleClick" +
            ", onPlayingNextListItemClick=$onPlayingNextListItemClick" +
            ", onPlayingNextListItemDeleteClick=$onPlayingNextListItemDeleteClick" +
            ", onDragEnd=$onDragEnd" +
            ", resetBottomSheetData=$resetBottomSheetData" +
            ", formatProgress=$formatProgress)"
    }
}
