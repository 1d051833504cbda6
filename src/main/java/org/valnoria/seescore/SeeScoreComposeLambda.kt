/*
 * Wraps content in a Material 3 Surface that uses the theme's extraLarge shape with the given
 * container color and tonal elevation, as a dialog-style container.
 */
package org.valnoria.seescore

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun DialogSurface(
    containerColor: Color,
    tonalElevation: Dp,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier,
        shape = MaterialTheme.shapes.extraLarge,
        color = containerColor,
        tonalElevation = tonalElevation,
        content = content,
    )
}
