/*
 * Base type for rectangular regions of a calendar widget that draw onto a canvas and respond to
 * touches inside their bounds. Subclasses implement draw and may override the bounds, touch and
 * hit-test hooks. The protected helpers position and split rectangles and order weekdays by the
 * default locale's first day of week.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Collections
import java.util.Locale
import kotlin.math.roundToInt

abstract class Area(protected val context: Context) {
    var disabled = false

    abstract fun draw(canvas: Canvas)

    var bounds = Rect()
        set(value) {
            // Assigning a new Rect notifies subclasses through onBoundsChanged so they can
            // relayout; mutating the current Rect in place does not.
            field = value
            onBoundsChanged(value)
        }

    open fun onBoundsChanged(bounds: Rect) {

    }

    open fun handleOnTouchEvent(event: MotionEvent): Boolean {
        // Only down and up actions are routed. The default down returns true so the area keeps
        // receiving the gesture, while the default up consumes nothing.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> onDownEvent(event)
            MotionEvent.ACTION_UP -> onUpEvent(event)
            else -> false
        }
    }

    open fun onDownEvent(event: MotionEvent): Boolean {
        // do nothing
        return true
    }

    open fun onUpEvent(event: MotionEvent): Boolean {
        return false
    }

    open fun hitTest(x: Float, y: Float): Boolean {
        // Coordinates are truncated to ints, and Rect.contains excludes the right and bottom
        // edges.
        return bounds.contains(x.toInt(), y.toInt())
    }

    open fun findSmallestChildRect(x: Float, y: Float): Rect? {
        // A leaf area answers with its own bounds; containers can override this to return a nested
        // child's rectangle instead.
        return if (hitTest(x, y)) bounds else null
    }

    protected fun Rect.centerIn(bounds: Rect): RectF {
        // Centers this rectangle's size on the center of bounds, e.g. a 10x4 rect in (0,0,20,20)
        // yields (5,8,15,12).
        val x = bounds.exactCenterX() - this.width() / 2F
        val y = bounds.exactCenterY() - this.height() / 2F
        return RectF(
            x, y,
            x + this.width(), y + this.height()
        )
    }

    protected fun RectF.toRect(): Rect {
        val result = Rect()
        this.roundOut(result)
        return result
    }

    protected fun Rect.alignIn(
        bounds: Rect,
        horizontal: HorizontalAlignment,
        vertical: VerticalAlignment,
        margin: Int = 0
    ): Rect {
        val left = when (horizontal) {
            HorizontalAlignment.LEFT -> bounds.left + margin
            // width()/2 is integer division before rounding, e.g. width 5 centered in 0..20 gives
            // left 10 - 2 = 8.
            HorizontalAlignment.CENTER -> (bounds.exactCenterX() - this.width() / 2).roundToInt()
            HorizontalAlignment.RIGHT -> bounds.right - this.width() - margin
        }
        val right = left + this.width()
        val top = when (vertical) {
            VerticalAlignment.TOP -> bounds.top + margin
            VerticalAlignment.CENTER -> (bounds.exactCenterY() - this.height() / 2).roundToInt()
            VerticalAlignment.BOTTOM -> bounds.bottom - this.height() - margin
        }
        val bottom = top + this.height()
        return Rect(left, top, right, bottom)
    }

    protected fun Rect.adjustSize(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ): Rect {
        return Rect(
            this.left + left,
            this.top + top,
            this.right + right,
            this.bottom + bottom
        )
    }

    protected fun Rect.squareOnShortestEdge(): RectF {
        // Builds a square whose side is the shorter edge, centered along the longer one, e.g. a
        // 40x100 rect at the origin gives (0,30,40,70).
        val circleRect = if (this.width() <= this.height()) {
            RectF(
                this.left.toFloat(), this.exactCenterY() - this.width() / 2F,
                this.right.toFloat(), this.exactCenterY() + this.width() / 2F
            )
        } else {
            RectF(
                this.exactCenterX() - this.height() / 2F, this.top.toFloat(),
                this.exactCenterX() + this.height() / 2F, this.bottom.toFloat()
            )
        }
        return circleRect
    }

    protected fun LocalDate.startDateOfWeek(): LocalDate {
        // Steps back by this day's index in the locale-ordered week, e.g. a Wednesday goes back 2
        // days when weeks start on Monday.
        return minusDays(daysOfWeek().indexOf(dayOfWeek).toLong())
    }

    // get a list of days of this week, ordered according to first day of week
    protected fun daysOfWeek(): List<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek // get first day of week setting (sunday/monday)
        val allDays = DayOfWeek.values().toMutableList()
        // Rotates so the locale's first day sits at index 0, e.g. a Sunday-first locale gives
        // Sunday, Monday, ..., Saturday.
        Collections.rotate(allDays, -allDays.indexOf(firstDayOfWeek))
        return allDays
    }

    protected enum class HorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    protected enum class VerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    protected fun Rect.subdivide(weights: Array<Float>): List<Rect> {
        val result = ArrayList<Rect>()
        // Each weight is a fraction of the width, laid out left to right and truncated. A total
        // below 1 leaves a gap at the right, e.g. weights 0.25 and 0.5 on width 100 give slices
        // 0-25 and 25-75.
        if (weights.sum() > 1) {
            throw Exception("Parameter weight's sum can not exceed 1")
        }
        var left = this.left
        for (weight in weights) {
            val right = (width() * weight).toInt() + left
            val rect = Rect(left, this.top, right, this.bottom)
            result.add(rect)
            left = right
        }
        return result
    }

    protected fun Rect.subdivide(divisions: Int): List<Rect> {
        // Integer division drops the remainder, e.g. width 100 in 3 divisions gives three 33-pixel
        // pieces and leaves the last pixel uncovered.
        val pieceWidth = this.width() / divisions
        val result = ArrayList<Rect>()
        for (i in 0 until divisions) {
            val left = this.left + pieceWidth * i
            val right = left + pieceWidth
            result.add(Rect(left, this.top, right, this.bottom))
        }
        return result
    }

    companion object {
        const val DISABLED_ALPHA = 128
    }
}
