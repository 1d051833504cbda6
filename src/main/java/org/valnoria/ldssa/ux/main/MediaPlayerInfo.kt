/*
 * Bundles the media player's visibility, drag anchor, mini player height, playback flag and
 * current item into one immutable value.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.ui.unit.Dp
import androidx.media3.common.MediaItem
import org.valnoria.media.common.MediaLibraryDragAnchor

data class MediaPlayerInfo(
    val mediaPlayerVisible: Boolean,
    val dragAnchorState: MediaLibraryDragAnchor,
    val playerMiniHeight: Dp,
    val isPlaying: Boolean,
    val currentMediaItem: MediaItem?,
)
