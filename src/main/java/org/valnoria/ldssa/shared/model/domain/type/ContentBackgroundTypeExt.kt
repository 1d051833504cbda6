package org.valnoria.ldssa.shared.model.domain.type
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.ux.content.item.accompanist.contentBackgroundColor
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

/*
 * The program's display-options mapper, merged by R8 under this package: the content background
 * type the settings store, as the background offered in the display options sheet. The reverse of
 * toContentBackgroundType.
 */

/** The preset's key is the type's name; LIGHT and DARK are the sheet's own presets. */
fun ContentBackgroundType.toContentBackground(): DisplayOptionsBackground =
    when (this) {
        ContentBackgroundType.LIGHT -> DisplayOptionsBackground.LIGHT
        ContentBackgroundType.DARK -> DisplayOptionsBackground.DARK
        else -> DisplayOptionsBackground(
            key = name,
            contentBackgroundColor = contentBackgroundColor(),
            accessibilityDescriptionResId = when (this) {
                ContentBackgroundType.SEPIA -> R.string.uikit_accessibility_background_color_sepia
                ContentBackgroundType.GREY3 -> R.string.uikit_accessibility_background_color_grey3
                ContentBackgroundType.GREY10 -> R.string.uikit_accessibility_background_color_grey10
                ContentBackgroundType.DARK1 -> R.string.uikit_accessibility_background_color_dark1
                else -> R.string.uikit_accessibility_background_color_dark4
            },
            isDark = isDark(),
        )
    }
