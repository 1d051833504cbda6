/*
 * Builds list item colours from the theme defaults, changing only the container, which becomes
 * transparent.
 */
package org.valnoria.mobile.ui.compose.material3.listitem

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The theme's list item colours with a transparent container, for list items drawn on a card or
 * other surface.
 */
@Composable
fun ListItemDefaults.transparentContainerColors(): ListItemColors {
    // The default set is read first so that the other colours can be copied from it.
    val defaultColors = colors()
    // Each listed colour is taken from the defaults; supportingColor takes the defaults'
    // supportingTextColor.
    return colors(
        containerColor = Color.Transparent,
        headlineColor = defaultColors.headlineColor,
        leadingIconColor = defaultColors.leadingIconColor,
        overlineColor = defaultColors.overlineColor,
        supportingColor = defaultColors.supportingTextColor,
        trailingIconColor = defaultColors.trailingIconColor,
        disabledHeadlineColor = defaultColors.disabledHeadlineColor,
        disabledLeadingIconColor = defaultColors.disabledLeadingIconColor,
        disabledTrailingIconColor = defaultColors.disabledTrailingIconColor,
    )
}
