/*
 * Layout callback that turns a node's measured height from pixels into dp and passes it to an
 * optional onHeightChanged listener. All nine classId branches run identical code, so classId does
 * not change the result. The captured density decides the scale, and nothing is reported while the
 * listener is null.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Reports the measured height (lower 32 bits of the packed size) in dp.
class PlaylistsCardKtExternalSyntheticLambda31(val onHeightChanged: Function1<Dp, Unit>?, val density: Density, val classId: Int) : Function1<LayoutCoordinates, Unit> {

    /**
     * Called with the node's layout coordinates; it reads the size that was current when called.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        when (classId) {
            0 -> {
                val function = onHeightChanged
                // Copied into a local before the null check so the smart cast holds; when no
                // listener is set the measurement is skipped.
                if (function != null) {
                    // Compose packs IntSize with width in the upper 32 bits and height in the
                    // lower 32. Example: width 400 and height 120 pack to (400 shl 32) or 120, and
                    // the mask yields 120.
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    // Pixels are divided by the density. Example: 120 px at density 2.0 becomes 60
                    // dp, and at 3.0 becomes 40 dp.
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    // Wrapped in Dp so the listener gets a typed dp value instead of a raw float.
                    function.invoke(Dp(heightDp))
                }
            }
            1 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            2 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            3 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            4 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            5 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            6 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            7 -> {
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
            else -> {
                // Any classId outside 0 to 7 also lands here and behaves like the rest.
                val function = onHeightChanged
                if (function != null) {
                    val heightPx = (coordinates.getSize_YbymL2g() and 0xffffffffL).toInt()
                    val heightDp = density.toDp_u2uoSUM(heightPx)
                    function.invoke(Dp(heightDp))
                }
            }
        }
    }
}
