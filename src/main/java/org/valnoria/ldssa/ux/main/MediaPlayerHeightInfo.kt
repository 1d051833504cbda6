/*
 * Immutable value grouping media player visibility, its drag anchor and its mini height.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.ui.unit.Dp
import org.valnoria.media.common.MediaLibraryDragAnchor

data class MediaPlayerHeightInfo(
    val mediaPlayerVisible: Boolean,
    val dragAnchorState: MediaLibraryDragAnchor,
    val playerMiniHeight: Dp,
)
