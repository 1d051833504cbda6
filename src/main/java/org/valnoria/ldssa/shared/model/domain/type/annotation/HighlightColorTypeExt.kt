package org.valnoria.ldssa.shared.model.domain.type.annotation

import androidx.compose.ui.graphics.Color
import org.valnoria.ldssa.ui.theme.HighlightColor

/**
 * The fill color of the theme (ui.theme.HighlightColor) in the light or the dark set; CLEAR and
 * SELECTION have none and draw as clear.
 */
fun HighlightColorType.getColorFill(isDarkTheme: Boolean): Color = Color(
    when (this) {
        HighlightColorType.RED -> if (isDarkTheme) HighlightColor.darkHighlightRed else HighlightColor.lightHighlightRed
        HighlightColorType.ORANGE -> if (isDarkTheme) HighlightColor.darkHighlightOrange else HighlightColor.lightHighlightOrange
        HighlightColorType.YELLOW -> if (isDarkTheme) HighlightColor.darkHighlightYellow else HighlightColor.lightHighlightYellow
        HighlightColorType.GREEN -> if (isDarkTheme) HighlightColor.darkHighlightGreen else HighlightColor.lightHighlightGreen
        HighlightColorType.BLUE -> if (isDarkTheme) HighlightColor.darkHighlightBlue else HighlightColor.lightHighlightBlue
        HighlightColorType.DARK_BLUE -> if (isDarkTheme) HighlightColor.darkHighlightDarkBlue else HighlightColor.lightHighlightDarkBlue
        HighlightColorType.PURPLE -> if (isDarkTheme) HighlightColor.darkHighlightPurple else HighlightColor.lightHighlightPurple
        HighlightColorType.PINK -> if (isDarkTheme) HighlightColor.darkHighlightPink else HighlightColor.lightHighlightPink
        HighlightColorType.BROWN -> if (isDarkTheme) HighlightColor.darkHighlightBrown else HighlightColor.lightHighlightBrown
        HighlightColorType.GRAY -> if (isDarkTheme) HighlightColor.darkHighlightGray else HighlightColor.lightHighlightGray
        HighlightColorType.CLEAR, HighlightColorType.SELECTION -> HighlightColor.highlightClear
    }.toULong()
)

/**
 * The underline color of the theme (ui.theme.HighlightColor) in the light or the dark set; CLEAR and
 * SELECTION have none and draw as clear.
 */
fun HighlightColorType.getColorUnderline(isDarkTheme: Boolean): Color = Color(
    when (this) {
        HighlightColorType.RED -> if (isDarkTheme) HighlightColor.darkHighlightRedUnderline else HighlightColor.lightHighlightRedUnderline
        HighlightColorType.ORANGE -> if (isDarkTheme) HighlightColor.darkHighlightOrangeUnderline else HighlightColor.lightHighlightOrangeUnderline
        HighlightColorType.YELLOW -> if (isDarkTheme) HighlightColor.darkHighlightYellowUnderline else HighlightColor.lightHighlightYellowUnderline
        HighlightColorType.GREEN -> if (isDarkTheme) HighlightColor.darkHighlightGreenUnderline else HighlightColor.lightHighlightGreenUnderline
        HighlightColorType.BLUE -> if (isDarkTheme) HighlightColor.darkHighlightBlueUnderline else HighlightColor.lightHighlightBlueUnderline
        HighlightColorType.DARK_BLUE -> if (isDarkTheme) HighlightColor.darkHighlightDarkBlueUnderline else HighlightColor.lightHighlightDarkBlueUnderline
        HighlightColorType.PURPLE -> if (isDarkTheme) HighlightColor.darkHighlightPurpleUnderline else HighlightColor.lightHighlightPurpleUnderline
        HighlightColorType.PINK -> if (isDarkTheme) HighlightColor.darkHighlightPinkUnderline else HighlightColor.lightHighlightPinkUnderline
        HighlightColorType.BROWN -> if (isDarkTheme) HighlightColor.darkHighlightBrownUnderline else HighlightColor.lightHighlightBrownUnderline
        HighlightColorType.GRAY -> if (isDarkTheme) HighlightColor.darkHighlightGrayUnderline else HighlightColor.lightHighlightGrayUnderline
        HighlightColorType.CLEAR, HighlightColorType.SELECTION -> HighlightColor.highlightClear
    }.toULong()
)

/**
 * The color a highlight is drawn in: its fill for the fill style, else its underline.
 */
fun HighlightColorType.getColor(style: HighlightStyleType, isDarkTheme: Boolean): Color = when (style) {
    HighlightStyleType.FILL -> getColorFill(isDarkTheme)
    else -> getColorUnderline(isDarkTheme)
}

/**
 * The drawing color of a stored highlight, from its color name and style text.
 */
fun HighlightColorType.Companion.getColor(color: String?, style: String?, isDarkTheme: Boolean): Color =
    get(color).getColor(HighlightStyleType[style], isDarkTheme)
