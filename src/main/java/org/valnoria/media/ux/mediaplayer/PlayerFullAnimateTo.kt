/*
 * Moves the player to one anchor with animation. classId 0 or 1 picks MINI and any other value
 * picks FULL.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import org.valnoria.media.common.MediaLibraryDragAnchor

/**
 * Animates the player to the mini anchor (class ids 0 and 1) or the full anchor.
 */
@Suppress("FunctionName", "ClassName")
class PlayerFullAnimateTo(
    private val anchoredDraggableState: AnchoredDraggableState<MediaLibraryDragAnchor>,
    private val classId: Int,
) {
    suspend fun invoke() {
        val anchor =
            when (classId) {
                0 -> MediaLibraryDragAnchor.MINI
                1 -> MediaLibraryDragAnchor.MINI
                else -> MediaLibraryDragAnchor.FULL
            }
        // This suspends until the animation ends, so it must be called from a coroutine.
        anchoredDraggableState.animateTo(anchor)
    }
}
