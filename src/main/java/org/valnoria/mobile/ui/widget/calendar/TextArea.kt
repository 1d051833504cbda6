/*
 * Draws one line of text centered in a progress area, resizing it on every draw. The size is
 * chosen so the text fits the area width minus a margin, and it is capped at a third of the area
 * height. Disabled areas draw the same color at half alpha.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import org.valnoria.mobile.ui.ext.dpToPx

open class TextArea(
    context: Context,
    orientation: ProgressArea.ProgressOrientation = ProgressArea.ProgressOrientation.HORIZONTAL
) : ProgressArea(context, orientation) {

    var text: String = ""
    var textColor: Int = Color.BLACK

    /**
     * The color set here is only initial, because draw reassigns it on every call, so changes to
     * textColor appear on the next draw.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
    }

    private val textColorDisabled get() = Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor))

    /**
     * Measured with textPaint's current size, so the rectangle reflects the size set by the latest
     * draw.
     */
    protected val textRect: RectF
        get() = Rect().let {
                textPaint.getTextBounds(text, 0, text.length, it)
                it.centerIn(bounds)
            }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        textPaint.run {
            color = if (disabled) textColorDisabled else textColor
            textSize = getTextSize(
                text,
                bounds.width() - context.dpToPx(LEFT_RIGHT_MARGIN),
                bounds.height() * TEXT_SIZE_TO_RECT_HEIGHT_RATIO
            )
        }
        val textRect = textRect
        // The bottom of the centered bounds is passed as the baseline y.
        canvas.drawText(text, textRect.left, textRect.bottom, textPaint)
    }

    /**
     * The text is measured at 100px and scaled down in proportion only when wider than the area,
     * then capped at maxSize. For example, at 400px wide in a 200px area with desiredWidth 184,
     * the size becomes 100 × 184 / 400 = 46. With maxSize 29.7 that returns 29.7.
     */
    private fun getTextSize(text: String, desiredWidth: Int, maxSize: Float): Float {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.textSize = 100f
        paint.textScaleX = 1f

        var bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)

        if (bounds.width() > this@TextArea.bounds.width()) {
            paint.textSize *= desiredWidth / bounds.width().toFloat()
            paint.getTextBounds(text, 0, text.length, bounds)
        }

        return if (paint.textSize > maxSize) maxSize else paint.textSize
    }

    companion object {
        private const val TEXT_SIZE_TO_RECT_HEIGHT_RATIO = 0.33f
        private const val LEFT_RIGHT_MARGIN = 8f
    }
}
