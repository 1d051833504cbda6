/*
 * Works out from an AnchoredDraggableState whether the player is being dragged and how opaque the
 * mini and full players should be. classId sets the direction: 0 measures progress from FULL to
 * MINI, any other value from MINI to FULL. Each invoke writes the dragging flag first, then both
 * alphas.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import org.valnoria.media.common.MediaLibraryDragAnchor

/**
 * Updates the dragging flag and the mini/full player alphas from the drag progress.
 */
@Suppress("FunctionName", "ClassName")
class PlayerFullAlphaUpdater(
    private val anchoredDraggableState: AnchoredDraggableState<MediaLibraryDragAnchor>,
    private val isDragging: MutableState<Boolean>,
    private val miniPlayerAlpha: MutableFloatState,
    private val fullPlayerAlpha: MutableFloatState,
    private val classId: Int,
) {
    fun invoke() {
        val start =
            if (classId == 0) MediaLibraryDragAnchor.FULL
            else MediaLibraryDragAnchor.MINI
        val end =
            if (classId == 0) MediaLibraryDragAnchor.MINI
            else MediaLibraryDragAnchor.FULL

        // Dragging while the target differs from the current anchor, or while progress is in (0, 1]
        isDragging.value =
            anchoredDraggableState.currentValue != anchoredDraggableState.targetValue ||
                    (anchoredDraggableState.progress(start, end) > 0f &&
                    anchoredDraggableState.progress(start, end) <= 1f)
        if (isDragging.value) {
            // Progress is scaled by 1.75 and clamped, so the mini player is fully opaque by about
            // 57% progress. For example, 0.4 gives 0.7 and 0.6 gives 1.
            miniPlayerAlpha.floatValue =
                (anchoredDraggableState.progress(start, end) * 1.75f).coerceIn(0f, 1f)
            // The two alphas always add up to 1.
            fullPlayerAlpha.floatValue = 1f - miniPlayerAlpha.floatValue
        } else {
            // When the player is settled, the full player is shown and the mini player is hidden.
            miniPlayerAlpha.floatValue = 0f
            fullPlayerAlpha.floatValue = 1f
        }
    }
}
