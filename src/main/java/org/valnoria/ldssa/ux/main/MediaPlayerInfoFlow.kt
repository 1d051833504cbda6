package org.valnoria.ldssa.ux.main

import androidx.compose.ui.unit.Dp
import androidx.media3.common.MediaItem
import org.valnoria.media.common.MediaLibraryDragAnchor

/**
 * dragOffset becomes the mini player's height.
 */
fun mediaPlayerInfoFlow(
    showMediaPlayer: Boolean,
    dragAnchor: MediaLibraryDragAnchor,
    dragOffset: Dp,
    isPlaying: Boolean,
    mediaItem: MediaItem?,
) = MediaPlayerInfo(
    mediaPlayerVisible = showMediaPlayer,
    dragAnchorState = dragAnchor,
    playerMiniHeight = dragOffset,
    isPlaying = isPlaying,
    currentMediaItem = mediaItem,
)
