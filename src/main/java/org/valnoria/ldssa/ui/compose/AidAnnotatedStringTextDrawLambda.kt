/*
 * Draws extras for an annotated text around its layout. It draws colored underlines under filled
 * ranges and small furigana text above marked characters, then draws the text content last so the
 * text lies over the underlines. Until the shared state holds a layout result, only the content is
 * drawn. Underlines are cut off at the visible text length, so partly revealed text shows only its
 * matching underline.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.TextUnit
import org.valnoria.ldssa.shared.model.domain.annotation.FilledData
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColor
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * Draws the underlines and furigana of an [AidAnnotatedString] before the text content itself.
 */
class AidAnnotatedStringTextDrawLambda(
    val textLayoutResult: MutableState<TextLayoutResult?>,
    val string: AidAnnotatedString,
    val visibleTextLength: MutableIntState,
    val fontSize: TextUnit,
    val measurer: TextMeasurer,
    val style: TextStyle,
    val superscriptStyle: TextStyle,
    val color: Color,
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            val layoutResult = textLayoutResult.value
            if (layoutResult != null) {
                // Underline the filled ranges, only up to the currently visible text
                for (filledData in string.underlinesMap.values.filterIsInstance<FilledData>()) {
                    // Each character in [startChar, endChar) gets its own short line across its
                    // bounding box, so a range that wraps follows the text onto each line.
                    for (charIndex in filledData.startChar until filledData.endChar) {
                        if (charIndex <= visibleTextLength.intValue) {
                            val boundingBox = layoutResult.getBoundingBox(charIndex)
                            val bottom = boundingBox.bottom
                            val underlineColor = HighlightColorType.getColor(filledData.highlightColor, filledData.highlightStyle, filledData.darkTheme)
                            // The line is scaled by this font size relative to the M text size. At
                            // twice that size the scale is 2, so the line is 14 px thick and sits
                            // at y = bottom - 5 - 14 = bottom - 19.
                            val scale = fontSize.toPx() / ContentTextSizeType.M.fontSize.toPx()
                            val thickness = 7f
                            val left = boundingBox.left
                            val baseY = bottom - 5
                            val startY = baseY - fontSize.toPx() / ContentTextSizeType.M.fontSize.toPx() * thickness
                            val start = Offset(left, startY)
                            val right = boundingBox.right
                            val endY = baseY - fontSize.toPx() / ContentTextSizeType.M.fontSize.toPx() * thickness
                            drawLine(underlineColor, start, Offset(right, endY), scale * thickness)
                        }
                    }
                }
                // Draw each furigana centered above its character
                for ((index, furigana) in string.furiganaMap.entries.map { it.key as Int to it.value as String }) {
                    val measured = measurer.measure(furigana, style)
                    // The distance from the first baseline to the line bottom becomes the furigana
                    // font size, so the furigana size follows the main style's metrics.
                    val firstBaseline = measured.multiParagraph.getLineBottom(0) - measured.firstBaseline
                    val superscriptResult = measurer.measure(furigana, superscriptStyle.copy(fontSize = firstBaseline.toSp()))
                    val lineBottom = superscriptResult.multiParagraph.getLineBottom(0) - superscriptResult.firstBaseline
                    val boundingBox = layoutResult.getBoundingBox(index)
                    val left = boundingBox.left
                    val centerX = (boundingBox.right - left) / 2 + left
                    val width = superscriptResult.size.width
                    // Centers the furigana on the character box: left 10 and right 30 give a
                    // center of 20, so a furigana 12 px wide starts at x = 14.
                    val x = centerX - width / 2
                    // Starts the furigana above the character box's top by 5 px plus the depth the
                    // furigana text reaches below its own baseline.
                    val y = boundingBox.top - lineBottom - 5
                    drawText(superscriptResult, color, Offset(x, y))
                }
            }
            drawContent()
        }
    }
}
