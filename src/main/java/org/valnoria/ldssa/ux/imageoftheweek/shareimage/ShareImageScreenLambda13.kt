/*
 * Serves as a drawWithCache block when classId is 0, installing a copy of itself with classId 1 as
 * the onDrawWithContent callback. That callback records the node's content into the shared
 * GraphicsLayer and then draws the layer. The layer therefore always holds the latest rendered
 * frame, while the screen still shows the content.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

class ShareImageScreenLambda13(
    private val graphicsLayer: GraphicsLayer,
    private val classId: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(classId) {
            0 -> {
                // Built on each cache rebuild, but it reuses the same GraphicsLayer instance.
                val drawContentLambda = ShareImageScreenLambda13(graphicsLayer, 1)
                return (p1 as CacheDrawScope).onDrawWithContent { drawContentLambda(this) }
            }
            else -> {
                val scope = p1 as ContentDrawScope
                with(scope) {
                    // Record the content into the layer at the scope's size, then draw that layer
                    graphicsLayer.record {
                        scope.drawContent()
                    }
                    drawLayer(graphicsLayer)
                }
                return Unit
            }
        }
    }
}
