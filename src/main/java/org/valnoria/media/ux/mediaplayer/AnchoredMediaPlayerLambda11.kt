/*
 * Serves as a one-argument callback that, chosen by id, either places every drag anchor at its
 * fraction of the stored height or sets a graphics layer's alpha from the stored value.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import kotlin.math.abs
import org.valnoria.media.common.MediaLibraryDragAnchor

class AnchoredMediaPlayerLambda11(
    val classId: Int,
    val playerHeightWithMini: Float
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (this.classId) {
            0 -> {
                p1 as DraggableAnchorsConfig<MediaLibraryDragAnchor>
                for (item in MediaLibraryDragAnchor.entries) {
                    val dragAnchor = item as MediaLibraryDragAnchor
                    val playerHeightWithMini = this.playerHeightWithMini
                    val minusAssign = dragAnchor.fraction
                    // Example: a stored height of 800 and an anchor fraction of 0.25 place that
                    // anchor at 200.
                    with(p1) { dragAnchor at playerHeightWithMini * minusAssign }
                }
            }

            else -> {
                // abs keeps the alpha non-negative, so a stored -0.4 gives an alpha of 0.4.
                val minusAssign = abs(this.playerHeightWithMini)
                val graphicsLayer = p1 as ReusableGraphicsLayerScope
                graphicsLayer.alpha = minusAssign
            }
        }
    }
}
