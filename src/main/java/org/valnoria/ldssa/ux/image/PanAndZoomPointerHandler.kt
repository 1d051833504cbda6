/*
 * Runs one gesture detector inside a pointer input scope over the viewer's shared offset, size and
 * scale states. The offset-first constructor runs drag detection. The scale-first constructor runs
 * transform detection, whose callback clamps the scale and bounds the offset. Each detector keeps
 * suspending for as long as the pointer input stays active.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda18`

/**
 * Pointer input of the image viewer: drag to pan (case 0) or transform gestures to zoom (otherwise).
 */
class PanAndZoomPointerHandler : PointerInputEventHandler {
    /**
     * Fixed by the constructor. The two constructors take the same types in a different order, and
     * that order alone tells them apart.
     */
    val classId: Int
    val offsetDelegate: MutableState<Any?>
    val sizeDelegate: MutableState<Any?>
    val scaleDelegate: ParcelableSnapshotMutableFloatState

    constructor(
        offsetDelegate: MutableState<Any?>,
        sizeDelegate: MutableState<Any?>,
        scaleDelegate: ParcelableSnapshotMutableFloatState
    ) {
        classId = 0
        this.offsetDelegate = offsetDelegate
        this.sizeDelegate = sizeDelegate
        this.scaleDelegate = scaleDelegate
    }

    constructor(
        scaleDelegate: ParcelableSnapshotMutableFloatState,
        offsetDelegate: MutableState<Any?>,
        sizeDelegate: MutableState<Any?>
    ) {
        classId = 1
        this.scaleDelegate = scaleDelegate
        this.offsetDelegate = offsetDelegate
        this.sizeDelegate = sizeDelegate
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        when (classId) {
            // The drag callback receives the offset, size and scale states.
            0 -> detectDragGestures(
                onDrag = `HomeScreenKt$$ExternalSyntheticLambda18`(offsetDelegate, sizeDelegate, scaleDelegate, 29)
                    as (PointerInputChange, Offset) -> Unit
            )
            else -> {
                // Case 0 of PanAndZoomItemLambda, built from the same three states each time this
                // handler starts.
                val onGesture = PanAndZoomItemLambda(scaleDelegate, offsetDelegate, sizeDelegate, 0)
                detectTransformGestures(onGesture = onGesture)
            }
        }
    }
}
