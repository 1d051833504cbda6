/*
 * Two small text composables for playlist rows: one fades the theme's onSurface color by a given
 * alpha and fills the width, while the other keeps the default color and reserves space at its
 * end.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
private fun PlaylistItemText(
    text: String,
    alpha: Float,
) {
    // copy replaces the color's alpha rather than multiplying it, so an alpha of 0.5f gives
    // onSurface at half opacity whatever its own alpha was.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = alpha),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun PlaylistItemEndPaddedText(
    text: String,
    endPadding: Dp,
) {
    // No color is passed, so the text takes its color from the current theme and content color
    // defaults.
    Text(
        text = text,
        modifier = Modifier.padding(end = endPadding),
    )
}
