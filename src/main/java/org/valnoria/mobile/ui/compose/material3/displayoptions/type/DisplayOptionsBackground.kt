/*
 * Describes one content background choice: a lookup key, the color drawn behind content, a string
 * resource that describes it for accessibility, and whether it counts as dark. The companion holds
 * two ready-made choices, white and black.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.type

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import org.valnoria.ldssa.R

data class DisplayOptionsBackground(
    val key: String,
    val contentBackgroundColor: Color,
    @StringRes val accessibilityDescriptionResId: Int,
    val isDark: Boolean,
) {
    companion object {
        /**
         * LIGHT and DARK differ in every field, and each key matches its property name.
         */
        val LIGHT = DisplayOptionsBackground(
            accessibilityDescriptionResId = R.string.uikit_accessibility_background_color_white,
            contentBackgroundColor = Color.White,
            key = "LIGHT",
            isDark = false,
        )

        val DARK = DisplayOptionsBackground(
            accessibilityDescriptionResId = R.string.uikit_accessibility_background_color_black,
            contentBackgroundColor = Color.Black,
            key = "DARK",
            isDark = true,
        )
    }
}
