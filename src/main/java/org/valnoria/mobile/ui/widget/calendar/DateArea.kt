/*
 * A calendar day cell that draws its text through its base class and, when hasEvent is set, a
 * small dot below that text in eventColor. The dot's radius and gap are given in dp and converted
 * to pixels on every draw.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import java.time.LocalDate
import org.valnoria.mobile.ui.ext.dpToPx

class DateArea(context: Context, date: LocalDate) : TextArea(context) {
    companion object {
        private const val EVENT_RADII_DP = 2f
        private const val EVENT_OFFSET_DP = 3f
    }

    var date = date
    var hasEvent = false

    var eventColor: Int = Color.BLACK

    private val eventPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = eventColor
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The indicator is drawn after super.draw, so it paints over anything the text pass
        // produced.
        drawEventIndicator(canvas, textRect)
    }

    private fun drawEventIndicator(canvas: Canvas, textRect: RectF) {
        if (hasEvent) {
            // eventColor can change after construction, so the paint is updated on every draw
            // instead of relying on the initializer.
            eventPaint.color = eventColor

            val radius = dpToPx(context, EVENT_RADII_DP)
            val offset = dpToPx(context, EVENT_OFFSET_DP)

            val left = textRect.centerX() - radius
            val top = textRect.bottom + offset
            val right = textRect.centerX() + radius
            // Height is twice the radius, so the oval is a circle centered under the text,
            // starting offset pixels below its bottom.
            val bottom = top + radius * 2

            val circle = RectF(left, top, right, bottom)
            canvas.drawOval(circle, eventPaint)
        }
    }
}
