package org.valnoria.ldssa.ux.main

import androidx.compose.ui.unit.Dp
import androidx.media3.common.MediaItem
import org.valnoria.media.common.MediaLibraryDragAnchor

/**
 * dragOffset is stored as the plain Float behind the Dp, so 24.dp becomes 24f.
 */
fun mediaPlayerInfoFlow(
    showMediaPlayer: Boolean,
    dragAnchor: MediaLibraryDragAnchor,
    dragOffset: Dp,
    isPlaying: Boolean,
    mediaItem: MediaItem?,
) = MediaPlayerInfo(
    showPlayer = showMediaPlayer,
    dragAnchor = dragAnchor,
    dragOffset = dragOffset.value,
    isPlaying = isPlaying,
    mediaItem = mediaItem,
)
