/*
 * Returns, on each call, the pixel length of 125 dp in the held density; every id gives that same
 * value.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class AnchoredMediaPlayerLambda1(val classId: Int, val density: Density) : Function0<Float> {
    override fun invoke(): Float {
        return when (this.classId) {
            0 -> with(this.density) { 125.dp.toPx() }
            else -> with(this.density) { 125.dp.toPx() }
        }
    }
}
