/*
 * Computes a vertical offset of 83dp minus 16dp, rounding each to pixels separately; at density 2
 * that is 166 − 32 = 134 px, with x zero.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal class PlaylistsCardIntOffset(private val density: Density) : Function1<Density, IntOffset> {
    override fun invoke(offsetScope: Density): IntOffset = with(density) {
        IntOffset(
            x = 0,
            y = 83.dp.roundToPx() - 16.dp.roundToPx()
        )
    }
}
