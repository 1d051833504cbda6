/*
 * Provides a lazily cached outlined vector icon and a Compose helper for list item colors. The
 * icon getter builds the path once, stores it in a private field and returns that instance
 * afterwards. The helper reads the theme's default list item colors and rebuilds them, changing
 * only the container color.
 */
package org.valnoria.mobile.ui.compose.material3.listitem

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Lazily built and cached icon instance
private var _forward: ImageVector? = null

/**
 * The first read builds the icon and stores it in _forward through also, so later reads skip the
 * path work.
 */
val TextToSpeechForward: ImageVector
get() {
   val mForward = _forward
   return mForward ?: materialIcon(name = "Outlined.TextToSpeechForward") {
      materialPath {
         moveTo(18.0f, 13.0f)
         curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
         reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
         reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
         // Traced from (18,13), the arcs pass (12,19) and (6,13) to (12,7), then the arrowhead
         // runs (12,11), (17,6), (12,1), (12,5).
         verticalLineToRelative(4.0f)
         lineToRelative(5.0f, -5.0f)
         lineToRelative(-5.0f, -5.0f)
         verticalLineToRelative(4.0f)
         curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
         curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
         reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
         horizontalLineTo(18.0f)
         close()
      }
   }.also { _forward = it }
}

/**
 * Suppressing these checks lets the body read defaultListItemColors from the color scheme, which
 * is normally not visible here.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@Composable
fun ListItemDefaults.transparentContainerColors(containerColor: Color = Color.Transparent): ListItemColors {
   val colors = MaterialTheme.colorScheme.defaultListItemColors
   // Every other color comes from the theme defaults, so the default Transparent container only
   // removes the background fill.
   return ListItemDefaults.colors(containerColor = containerColor, headlineColor = colors.headlineColor, leadingIconColor = colors.leadingIconColor, overlineColor = colors.overlineColor, supportingColor = colors.supportingTextColor, trailingIconColor = colors.trailingIconColor, disabledHeadlineColor = colors.disabledHeadlineColor, disabledLeadingIconColor = colors.disabledLeadingIconColor, disabledTrailingIconColor = colors.disabledTrailingIconColor)
}
