/*
 * Groups a colour, its container, and what draws on each.
 */
package org.valnoria.ldssa.ui.theme

import androidx.compose.ui.graphics.Color

data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color,
)
