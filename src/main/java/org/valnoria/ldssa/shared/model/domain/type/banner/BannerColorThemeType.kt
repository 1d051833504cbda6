package org.valnoria.ldssa.shared.model.domain.type.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import org.valnoria.ldssa.ui.theme.ChurchColor

/**
 * The banner colour themes. The colours are a placeholder palette, not the real one (no source
 * holds it): the background is taken from the name's colour family (the ChurchColor shade where
 * it has one), the text is white on dark backgrounds and near-black on light ones, and the grey
 * and Christmas gold themes show their accent colour in the supertitle. Button 1 is the text
 * colour with the background colour on it; button 2 shows the text colour. Every colour is an
 * ARGB int, for Color(Int).
 */
enum class BannerColorThemeType(backgroundColor: Color, accentColor: Color? = null) {
    RED_40(ChurchColor.Red40),
    RED_30(Color(0xFF8A0641)),
    RED_10(Color(0xFFD6336F)),
    GREEN_40(Color(0xFF1B5E20)),
    GREEN_35(Color(0xFF256B2A)),
    GREEN_30(Color(0xFF2E7D32)),
    BLUE_40(ChurchColor.Blue40),
    BLUE_35(ChurchColor.Blue35),
    BLUE_25(ChurchColor.Blue25),
    YELLOW_30(Color(0xFFFFC20E)),
    YELLOW_40(Color(0xFFE0A500)),
    GREY1_RED(Color(0xFFF0F1F2), ChurchColor.Red40),
    GREY1_GREEN(Color(0xFFF0F1F2), Color(0xFF1B5E20)),
    GREY1_BLUE(Color(0xFFF0F1F2), ChurchColor.Blue40),
    GREY1_YELLOW(Color(0xFFF0F1F2), Color(0xFF5C4300)),
    GREY2_RED(Color(0xFFDADCDE), ChurchColor.Red40),
    GREY2_GREEN(Color(0xFFDADCDE), Color(0xFF1B5E20)),
    GREY2_BLUE(Color(0xFFDADCDE), ChurchColor.Blue40),
    GREY2_YELLOW(Color(0xFFDADCDE), Color(0xFF5C4300)),
    GREY3_RED(Color(0xFFC1C4C7), ChurchColor.Red40),
    GREY3_GREEN(Color(0xFFC1C4C7), Color(0xFF1B5E20)),
    GREY3_BLUE(Color(0xFFC1C4C7), ChurchColor.Blue40),
    GREY3_YELLOW(Color(0xFFC1C4C7), Color(0xFF5C4300)),
    SEASONAL_GOLD(Color(0xFFC8A24A)),
    CHRISTMAS_GOLD_RED(Color(0xFF9B1B30), Color(0xFFE8C547)),
    CHRISTMAS_GOLD_GREEN(Color(0xFF1B4D2E), Color(0xFFE8C547)),
    CHRISTMAS_RED(Color(0xFF9B1B30)),
    CHRISTMAS_GREEN(Color(0xFF1B4D2E)),
    EASTER_PURPLE_10(Color(0xFFE9E0F3)),
    EASTER_PURPLE_30(Color(0xFF7E5BA6)),
    EASTER_GREEN_10(Color(0xFFDCEFD8)),
    EASTER_GREEN_20(Color(0xFFB9DDB1)),
    ;

    // Above this luminance near-black text has more contrast than white.
    private val textColor = if (backgroundColor.luminance() > 0.21f) ChurchColor.Black125 else Color.White

    val background: Int = backgroundColor.toArgb()
    val supertitle: Int = (accentColor ?: textColor).toArgb()
    val title: Int = textColor.toArgb()
    val subtitle: Int = title
    val button1Background: Int = title
    val button1Text: Int = background
    val button2Text: Int = title
}
