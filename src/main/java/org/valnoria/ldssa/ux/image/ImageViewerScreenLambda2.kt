/*
 * Connects the viewer's pan and zoom states to rendering. One constructor yields the layer block,
 * which reads offset and scale each time the layer updates. The other yields a reset action that
 * puts both back to their start values.
 */
package org.valnoria.ldssa.ux.image

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

/**
 * Case 0 applies the pan offset and zoom scale to a graphics layer; case 1 resets both.
 */
class ImageViewerScreenLambda2 : Function1<Any?, Unit> {
    /**
     * Set by whichever constructor runs. The two constructors take the same types in opposite
     * order, so argument order alone picks the case.
     */
    val classId: Int
    val offsetState: MutableState<Any?>
    val scaleState: ParcelableSnapshotMutableFloatState

    constructor(offsetState: MutableState<Any?>, scaleState: ParcelableSnapshotMutableFloatState) {
        classId = 0
        this.offsetState = offsetState
        this.scaleState = scaleState
    }

    constructor(scaleState: ParcelableSnapshotMutableFloatState, offsetState: MutableState<Any?>) {
        classId = 1
        this.scaleState = scaleState
        this.offsetState = offsetState
    }

    override fun invoke(arg: Any?) {
        when (classId) {
            0 -> {
                val scope = arg as ReusableGraphicsLayerScope
                // The packed Offset keeps x in the high 32 bits and y in the low 32 bits, each as
                // raw float bits.
                scope.translationX = Float.fromBits(((offsetState.value as Offset).packedValue shr 32).toInt())
                scope.translationY = Float.fromBits(((offsetState.value as Offset).packedValue
                    and 0xffffffffL).toInt())
                // The same scale goes to both axes, so zooming keeps the aspect ratio.
                scope.scaleX = scaleState.floatValue
                scope.scaleY = scaleState.floatValue
            }
            else -> {
                // Resets to scale 1 and the origin offset, matching the initial values remembered
                // in ImageViewerScreenLambda0.
                scaleState.floatValue = 1.0f
                val offset = Offset(0L)
                offsetState.value = offset
            }
        }
    }
}
