/*
 * Decides whether the mini player is shown from the playback state, two flags and the current
 * media item. It is shown only when the bottom sheet is not ignoring it, a non-video media item is
 * current, and playback is playing, paused or preparing or the auto-minimize menu flag is set.
 */
package org.valnoria.ldssa.ux.main

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.media.mediaItemType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.media.data.MediaLibraryMediaPlaybackState

internal class MediaPlayerVisibleCheck(private val model: MainViewModel) {
    suspend operator fun invoke(
        mediaState: MediaLibraryMediaPlaybackState,
        bottomSheetIgnoreMiniPlayer: Boolean,
        autoMinimizeMenu: Boolean,
        currentMediaItem: MediaItem?,
    ): Boolean {
        val hasMedia = mediaState == MediaLibraryMediaPlaybackState.PLAYING || mediaState == MediaLibraryMediaPlaybackState.PAUSED
        val isPreparing = mediaState == MediaLibraryMediaPlaybackState.PREPARING
        val isVideo = currentMediaItem?.mediaItemType == MediaItemType.VIDEO

        // Example: PREPARING with an audio item and bottomSheetIgnoreMiniPlayer false gives true,
        // while the same state with a video item gives false.
        val shouldShow = !bottomSheetIgnoreMiniPlayer &&
                (autoMinimizeMenu || hasMedia || isPreparing) &&
                currentMediaItem != null &&
                !isVideo
        // Whenever the mini player is hidden, ask the player to minimize
        if (!shouldShow) {
            model.requestMinimizePlayerFlow.send(true)
        }
        return shouldShow
    }
}
