/*
 * Renders each extra verse as its own text block with a hanging indent, in the given color, size
 * and font family.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData

@Composable
fun ExtraVersesText(
    data: ExtraSheetMusicData,
    color: Color,
    fontSize: TextUnit,
    fontFamily: GenericFontFamily,
) {
    // An empty verse list emits nothing.
    for (verse in data.extraVerses) {
        // Each element must be a String or the cast throws. Wrapped lines indent 60sp, whatever
        // the font size.
        Text(
            text = verse as String,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontFamily = fontFamily,
                textIndent = TextIndent(firstLine = 0.sp, restLine = 60.sp),
            ),
        )
    }
}
