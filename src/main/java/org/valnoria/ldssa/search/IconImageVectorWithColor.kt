/*
 * Pairs a Compose vector icon with a background colour as one value.
 */
package org.valnoria.ldssa.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class IconImageVectorWithColor(
    val imageVector: ImageVector,
    val backgroundColor: Color
)
