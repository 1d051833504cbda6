/*
 * Draws a month calendar under the base header: a weekday row on top and a date grid below it,
 * both placed from the widget's bounds. Setters for events, mode, selectable limits and ranges
 * store each value and forward it to the grid, while colors are copied onto the grid on every
 * draw. Touches try grid cells before the header, and a grid selection calls onDateSelected and
 * then asks for a redraw.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent

import java.time.LocalDate

import java.util.Locale

import kotlin.math.roundToInt

import org.valnoria.mobile.date.DateRange

import timber.log.Timber

class ProgressCalendar(context: Context, today: LocalDate, formatTitle: (LocalDate, ProgressBase.Type) -> String) :
    ProgressBase(context, formatTitle) {

    var currentDateBackgroundColor: Int = 0xFFFF00FF.toInt()
    var dayOfWeekColor: Int = 0xFFCCCCCC.toInt()
    var dateColor: Int = 0xFF000000.toInt()
    var selectColor: Int = 0xFF00FF00.toInt()
    var todayColor: Int = 0xFF000000.toInt()
    var colorOnSelected: Int = 0xFFFFFFFF.toInt()
    var eventIndicatorColor: Int = 0xFFFFFFFF.toInt()
    var rangeColor: Int = 0xFFCCCCCC.toInt()

    var eventDates: List<LocalDate> = listOf()
        set(value) {
            field = value
            dateGrid.eventDates = value
        }

    var mode: Mode = Mode.CALENDAR
        set(value) {
            field = value
            dateGrid.mode = value
        }

    var onDateSelected: (LocalDate) -> Unit = {}

    private val weekRow = DaysRow(context)
    private var dateGrid = DateGrid(context, today, 6).apply {
        // Desired height depends on the grid's row count, so a change in rows triggers a redraw.
        onRowCountChanged = { onRedrawRequest.invoke() }
        // Reads the outer onDateSelected when a date is picked, so assigning a new callback later
        // still takes effect.
        onDateSelected = {
            this@ProgressCalendar.onDateSelected.invoke(it)
            onRedrawRequest.invoke()
        }
    }

    override var type: Type = Type.DAILY

    override fun onDateChanged(date: LocalDate) {
        super.onDateChanged(date)
        dateGrid.date = date
    }

    override var minSelectableDate: LocalDate?
        get() = super.minSelectableDate
        set(date) {
            super.minSelectableDate = date
            dateGrid.setMinSelectableDate(date)
        }

    override var maxSelectableDate: LocalDate?
        get() = super.maxSelectableDate
        set(date) {
            super.maxSelectableDate = date
            dateGrid.setMaxSelectableDate(date)
        }

    override var trackedRange: DateRange?
        get() = super.trackedRange
        set(value) {
            super.trackedRange = value
            dateGrid.setTrackedRange(value)
        }

    override var completedRanges: List<DateRange>?
        get() = super.completedRanges
        set(value) {
            super.completedRanges = value
            dateGrid.setCompletedRanges(value)
        }

    /**
     * Adds one date row beyond the grid rows, plus 16 at the top and 16 at the bottom; width 300
     * with 6 rows gives 36 + 30 × 7 + 32 = 278.
     */
    fun getDesiredHeight(width:Int):Int {
        val weekHeight = (width * 0.12f).toInt()
        val dateHeight = (width * 0.10f).toInt()
        val totalHeight = weekHeight + (dateHeight * (dateGrid.rows + 1)) + 16 + 16
        return totalHeight
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        drawWeek(canvas)
        drawGrid(canvas)
    }

    /**
     * Colors are pushed to the grid on each draw, so changing a color property needs no setter but
     * only shows after the next draw; rangeColor feeds both goalColor and rangeColor.
     */
    private fun drawGrid(canvas: Canvas) {
        dateGrid.colorOnSelected = colorOnSelected
        dateGrid.currentDateBackgroundColor = currentDateBackgroundColor
        dateGrid.dateColor = dateColor
        dateGrid.eventIndicatorColor = eventIndicatorColor
        dateGrid.goalColor = rangeColor
        dateGrid.selectColor = selectColor
        dateGrid.rangeColor = rangeColor
        dateGrid.todayColor = todayColor
        dateGrid.draw(canvas)
    }

    private fun drawWeek(canvas: Canvas) {
        weekRow.textColor = dayOfWeekColor
        weekRow.draw(canvas)
    }

    override fun onBoundsChanged(bounds: Rect) {
        super.onBoundsChanged(bounds)
        // Width 400 gives a 40-pixel weekday row starting at the header bottom, and the grid runs
        // from that row's bottom to 16 above the bottom edge, both inset 16 on each side.
        val pad = 16
        val weekHeight = (bounds.width() * 0.10f).roundToInt()
        weekRow.bounds = Rect(pad, headerBounds.bottom, bounds.width() - pad, headerBounds.bottom + weekHeight)
        dateGrid.bounds = Rect(pad, weekRow.bounds.bottom, bounds.width() - pad, bounds.height() - pad)
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        // The base handles the release first, and the grid only sees it when the base returns
        // false.
        return if (super.onUpEvent(event)) {
            true
        } else {
            dateGrid.onUpEvent(event)
        }
    }

    override fun getDownRect(x: Float, y: Float): Rect? {
        // Make the date have priority over header; we try date first and if not found use
        // anything else.
        return dateGrid.findSmallestChildRect(x, y) ?: super.getDownRect(x, y)
    }

    fun setSelectedDate(date: LocalDate) {
        dateGrid.setSelectedDate(date)
    }

    enum class Mode {
        CALENDAR,
        PROGRESS;

        companion object {
            /**
             * A null value returns null without logging because let is skipped; "progress" matches
             * PROGRESS, and an unknown name makes valueOf throw, which is logged and turned into
             * null.
             */
            fun fromString(value: String?): Mode? {
                return try {
                    value?.uppercase(Locale.ROOT)?.let { valueOf(it) }
                } catch (e: Exception) {
                    Timber.e("Unknown Mode $value")
                    null
                }
            }
        }
    }
}
