/*
 * Paints one date cell of a range view in layers: a goal ribbon, a completion ribbon over it, then
 * a selection dot and a current-date dot. Each ribbon's shape depends on the cell's Position in
 * its range. START and END draw half a bar plus a rounded cap, MIDDLE draws a full bar, and RANGE
 * draws only a circle. Adjacent cells therefore join into one bar. Orientation decides whether the
 * bar runs across, inset at top and bottom, or down, inset at left and right. The colours are
 * copied into the paints on each draw.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import org.valnoria.mobile.date.DateRange.Position
import org.valnoria.mobile.ui.ext.dpToPx

abstract class ProgressArea(context: Context, val orientation: ProgressOrientation) : Area(context) {

    enum class ProgressOrientation {
        HORIZONTAL,
        VERTICAL
    }

    companion object {
        /**
         * The ribbon inset of 1dp is smaller than the selection inset of 3dp, so dots sit inside
         * the ribbon's band.
         */
        private const val RIBBON_MARGIN_DP = 1F
        private const val SELECT_MARGIN_DP = 3F
    }

    var selected = false
    var goalPosition: Position = Position.NONE
    var completionPosition: Position = Position.NONE
    var isCurrentDate = false

    var completedDateColor = Color.BLACK
    var goalColor = Color.GRAY
    var completedGoalColor = Color.GREEN
    var currentDateBackgroundColor = Color.MAGENTA

    /**
     * These initial colours are replaced at draw time, so changing the colour properties takes
     * effect on the next draw.
     */
    private val goalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = goalColor
    }
    private val completionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = completedGoalColor
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = completedDateColor
    }

    override fun draw(canvas: Canvas) {
        goalPaint.color = goalColor
        completionPaint.color = completedGoalColor

        // Order matters: completion paints over goal, and the current-date dot is drawn last, so
        // it covers the selection dot when both apply.
        drawRibbon(canvas, goalPosition, goalPaint)
        drawRibbon(canvas, completionPosition, completionPaint)
        drawSelectionIndicator(canvas)
        drawTodayIndicator(canvas)
    }

    private fun drawRibbon(canvas: Canvas, position: Position, ribbonPaint: Paint) {
        val margin = context.dpToPx(RIBBON_MARGIN_DP)
        val ribbonRect = when(orientation) {
            ProgressOrientation.HORIZONTAL -> bounds.adjustSize(top = margin, bottom = -margin)
            ProgressOrientation.VERTICAL -> bounds.adjustSize(left = margin, right = -margin)
        }

        when (position) {
            Position.NONE -> {}
            // A range of a single cell has no neighbours to join, so only the circle is drawn.
            Position.RANGE -> canvas.drawOval(ribbonRect.squareOnShortestEdge(), ribbonPaint)
            Position.START -> {
                if (orientation == ProgressOrientation.HORIZONTAL)
                    // Moving the left edge in by half the width keeps the right half, which meets
                    // the next cell; with a width of 100 the bar starts at 50. The circle then
                    // rounds off the start.
                    canvas.drawRect(ribbonRect.adjustSize(left = bounds.width() / 2), ribbonPaint)
                else
                    canvas.drawRect(ribbonRect.adjustSize(top = bounds.height() / 2), ribbonPaint)
                canvas.drawOval(ribbonRect.squareOnShortestEdge(), ribbonPaint)
            }
            Position.MIDDLE -> canvas.drawRect(ribbonRect, ribbonPaint)
            Position.END -> {
                if (orientation == ProgressOrientation.HORIZONTAL)
                    // Dividing by -2 moves the right edge in by half the width. With a width of
                    // 101, Kotlin's truncating division gives -50.
                    canvas.drawRect(ribbonRect.adjustSize(right = bounds.width() / -2), ribbonPaint)
                else
                    canvas.drawRect(ribbonRect.adjustSize(bottom = bounds.height() / -2), ribbonPaint)
                canvas.drawOval(ribbonRect.squareOnShortestEdge(), ribbonPaint)
            }
        }
    }

    private fun drawSelectionIndicator(canvas: Canvas) {
        if (selected) {
            // The colour is reset here because selectedPaint is shared with the current-date
            // indicator, which sets its own colour.
            selectedPaint.color = completedDateColor
            val margin = context.dpToPx(SELECT_MARGIN_DP)
            val selectRect = when(orientation) {
                ProgressOrientation.HORIZONTAL -> bounds.adjustSize(top = margin, bottom = -margin)
                ProgressOrientation.VERTICAL -> bounds.adjustSize(left = margin, right = -margin)
            }

            canvas.drawOval(selectRect.squareOnShortestEdge(), selectedPaint)
        }
    }

    private fun drawTodayIndicator(canvas: Canvas) {
        // The current date is marked only when it falls inside a goal range.
        if (goalPosition != Position.NONE && isCurrentDate) {
            selectedPaint.color = currentDateBackgroundColor
            val margin = context.dpToPx(SELECT_MARGIN_DP)
            val selectRect = when(orientation) {
                ProgressOrientation.HORIZONTAL -> bounds.adjustSize(top = margin, bottom = -margin)
                ProgressOrientation.VERTICAL -> bounds.adjustSize(left = margin, right = -margin)
            }

            canvas.drawOval(selectRect.squareOnShortestEdge(), selectedPaint)
        }
    }
}
