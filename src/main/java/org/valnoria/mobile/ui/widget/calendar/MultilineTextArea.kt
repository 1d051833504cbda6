/*
 * Draws two lines of text, both left-aligned and inset by a margin, with each font size scaled
 * from the area's current height. The first line sits at the top, or in the vertical centre when
 * the second line is blank. The second line sits at the bottom.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.valnoria.mobile.ui.ext.dpToPx

class MultilineTextArea(context: Context) : Area(context) {

    companion object {
        private const val MARGIN_DP = 8F
        /**
         * With a height of 90 pixels, the first line gets a size of 29.7 and the second a size of
         * 22.5.
         */
        private const val TEXT1_SIZE_TO_RECT_HEIGHT_RATIO = 0.33F
        private const val TEXT2_SIZE_TO_RECT_HEIGHT_RATIO = 0.25F
    }

    var text1: String = ""
    var text2: String = ""
    var line1Color = Color.BLACK
    var line2Color = Color.GRAY

    /**
     * The colours set here are only a starting point; draw copies line1Color and line2Color into
     * the paints on every call, so later changes show on the next draw.
     */
    private val text1Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = line1Color
    }
    private val text2Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = line2Color
    }

    override fun draw(canvas: Canvas) {
        text1Paint.textSize = bounds.height() * TEXT1_SIZE_TO_RECT_HEIGHT_RATIO
        text1Paint.color = line1Color
        text2Paint.textSize = bounds.height() * TEXT2_SIZE_TO_RECT_HEIGHT_RATIO
        text2Paint.color = line2Color

        val text1Bounds = getTextBounds(text1Paint, text1)
        val text2Bounds = getTextBounds(text2Paint, text2)
        val margin= context.dpToPx(MARGIN_DP)

        // A blank second line would leave an empty gap at the bottom, so the first line is centred
        // instead.
        val text1Location = text1Bounds.alignIn(bounds, Area.HorizontalAlignment.LEFT, if (text2.isBlank()) Area.VerticalAlignment.CENTER else Area.VerticalAlignment.TOP, margin)
        val text2Location = text2Bounds.alignIn(bounds, Area.HorizontalAlignment.LEFT, Area.VerticalAlignment.BOTTOM, margin)

        // drawText treats y as the text baseline, so the bottom of the aligned rectangle is passed
        // as y.
        canvas.drawText(text1,
                        text1Location.left.toFloat(),
                        text1Location.bottom.toFloat(),
                        text1Paint)
        canvas.drawText(text2,
                        text2Location.left.toFloat(),
                        text2Location.bottom.toFloat(),
                        text2Paint)
    }

    /**
     * Measures the tightest rectangle around the glyphs as the paint would draw them; this depends
     * on the paint's current textSize, so it must run after the sizes are set.
     */
    private fun getTextBounds(paint: Paint, text: String): Rect {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect
    }
}
