/*
 * Builds and draws a vertical list of progress rows for a calendar widget: one row per week around
 * a chosen month, or one per month of a chosen year. onDateChanged rebuilds the rows through
 * setupRows, keeping only periods that overlap trackedRange and marking how each row's completion
 * joins its neighbours. onBoundsChanged stacks the rows under the header, and draw paints them
 * over the base. Touches go to the base first and then to the rows, and getDesiredHeight measures
 * with the same height ratio that layout uses.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.R
import kotlin.math.roundToInt

class ProgressList(
    context: Context,
    formatTitle: (LocalDate, ProgressBase.Type) -> String,
    val formatRange: (DateRange, ProgressBase.Type) -> String = { _, _ -> ""}
) : ProgressBase(context, formatTitle) {

    companion object {
        /**
         * Row height as a fraction of the widget width, e.g. a width of 1000 gives rows 130 high.
         */
        private const val ROW_HEIGHT_TO_WIDTH_RATIO = 0.13f
    }

    override var type = Type.WEEKLY
    private val progressRows = mutableListOf<ProgressRow>()
    var completedColor = Color.GREEN
    var dateColor = Color.BLACK
    var subtitleColor = Color.GRAY
    var colorOnSelected = Color.MAGENTA
    var goalColor = Color.MAGENTA
    var onRangeSelected: (DateRange) -> Unit = {}

    override fun onDateChanged(date: LocalDate) {
        // While trackedRange is null nothing is rebuilt and the base update is skipped too.
        if (trackedRange != null) {
            if (type == Type.WEEKLY) {
                val monthStartDate = date.withDayOfMonth(1)
                val monthEndDate = monthStartDate.plusMonths(1)

                // The first row starts at the week start on or before the 1st, so it may begin in
                // the previous month; rows continue while their start is before the next month's
                // 1st.
                val startDate = monthStartDate.startDateOfWeek()
                setupRows(startDate, monthEndDate, trackedRange!!, type, Period.ofWeeks(1))

            } else if (type == Type.MONTHLY) {
                // Yields twelve month rows starting at January 1 of the date's year.
                val startDate = date.withDayOfYear(1)
                val endDate = startDate.plusYears(1)
                setupRows(startDate, endDate, trackedRange!!, type, Period.ofMonths(1))
            }
            super.onDateChanged(date)
        }
    }

    private fun setupRows(startDate: LocalDate, endDate: LocalDate, range: DateRange, type: Type, period: Period) {
        // Clearing first keeps repeated date changes from piling up rows.
        progressRows.clear()
        var focusDate = startDate
        while (focusDate < endDate) {
            // Inclusive end of the period, e.g. a week starting March 4 ends March 10.
            val rangeEnd = focusDate + period - Period.ofDays(1)
            val currentRange = DateRange(focusDate, rangeEnd)
            val position = range.getPosition(currentRange)
            val completedPosition = getCompletionPosition(currentRange)
            // Periods that don't overlap the tracked range get no row.
            if (position != DateRange.Position.NONE) {
                progressRows.add(ProgressRow(context, currentRange, position, completedPosition).apply {
                    if (type == Type.WEEKLY) {
                        val startDateOfWeek = range.startDate.startDateOfWeek()
                        // Counts from the week holding the tracked start: a row two weeks after
                        // that week's start gets number 3.
                        number = ChronoUnit.WEEKS.between(startDateOfWeek, currentRange.startDate).toInt() + 1
                    } else {
                        val startDateOfMonth = range.startDate.withDayOfMonth(1)
                        number = ChronoUnit.MONTHS.between(startDateOfMonth, currentRange.startDate).toInt() + 1
                    }
                    // The formatter receives an end one day past the inclusive end.
                    line1 = formatRange(currentRange.copy(endDate = currentRange.endDate.plusDays(1)), type)
                    line2 = context.getString(if (type == Type.WEEKLY) R.string.progress_number_week else R.string.progress_number_month, number)
                    completedGoalColor = completedColor
                    currentDateBackgroundColor = backgroundColor
                    goalColor = this@ProgressList.goalColor
                    line1Color = dateColor
                    line2Color = subtitleColor
                    numericColor = dateColor
                    colorOnSelected = this@ProgressList.colorOnSelected
                    onRowSelected = { onRangeSelected(it) }
                    // Rows starting after maxSelectableDate are disabled; with no maximum, none
                    // are.
                    disabled = maxSelectableDate?.let { currentRange.startDate > it } ?: false
                })
            }
            focusDate += period
        }
    }

    // Compares the previous, current and following period against completedRanges, so a run of
    // completed rows can be drawn as joined start, middle and end pieces; a null list gives NONE.
    private fun getCompletionPosition(range: DateRange) : DateRange.Position {
        if (completedRanges != null) {
            val startOfPreviousRange = if (type == Type.WEEKLY) range.startDate.minusWeeks(1) else range.startDate.minusMonths(1)
            // Monthly ends come from the start date (day before this month, day before the month
            // after next), so they follow real month lengths; weekly ends just shift by a week.
            val endOfPreviousRange = if (type == Type.WEEKLY) range.endDate.minusWeeks(1) else range.startDate.minusDays(1)
            val previousRange = DateRange(startOfPreviousRange, endOfPreviousRange)

            val startOfFollowingRange = if (type == Type.WEEKLY) range.startDate.plusWeeks(1) else range.startDate.plusMonths(1)
            val endOfFollowingRange = if (type == Type.WEEKLY) range.endDate.plusWeeks(1) else range.startDate.plusMonths(2).minusDays(1)
            val followingRange = DateRange(startOfFollowingRange, endOfFollowingRange)

            val preceedingRangeIsCompleted = rangeIsCompleted(previousRange)
            val currentRangeIsCompleted = rangeIsCompleted(range)
            val followingRangeCompleted = rangeIsCompleted(followingRange)

            return when {
                preceedingRangeIsCompleted && currentRangeIsCompleted && followingRangeCompleted -> DateRange.Position.MIDDLE
                preceedingRangeIsCompleted && currentRangeIsCompleted -> DateRange.Position.END
                currentRangeIsCompleted && followingRangeCompleted -> DateRange.Position.START
                currentRangeIsCompleted -> DateRange.Position.RANGE
                else -> DateRange.Position.NONE
            }
        }
        return DateRange.Position.NONE
    }

    override fun onUpEvent(event: MotionEvent) : Boolean {
        // The base handles the release first; otherwise the first row whose hitTest matches gets
        // it, and false is returned if none does.
        return super.onUpEvent(event) || progressRows.firstNotNullOfOrNull { if (it.hitTest(event.x, event.y)) it else null }?.onUpEvent(event) ?: false
    }

    override fun getDownRect(x: Float, y: Float): Rect? {
        // The first row with a child rect under the point wins; only if none has one is the base
        // asked.
        return progressRows.mapNotNull {
            it.findSmallestChildRect(x, y)
        }.firstOrNull() ?: super.getDownRect(x, y)
    }

    private fun rangeIsCompleted(range: DateRange) : Boolean {
        // Any overlap with a completed range counts, even a partial one.
        return completedRanges?.filter { it.getPosition(range) != DateRange.Position.NONE }?.isNotEmpty() ?: false
    }

    override fun onBoundsChanged(bounds: Rect) {
        super.onBoundsChanged(bounds)

        // Leaves a 16-pixel margin on both sides, e.g. width 1000 spans x 16 to 984.
        val width = bounds.width() - 16

        // Relies on headerBounds from the base call above; rows are stacked edge to edge below it.
        var top = headerBounds!!.bottom
        val rowHeight = (bounds.width() * ROW_HEIGHT_TO_WIDTH_RATIO).roundToInt()
        var bottom = headerBounds!!.bottom + rowHeight
        progressRows.forEach {
            it.bounds = Rect(16, top, width, bottom)
            top = bottom
            bottom += rowHeight
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Rows are drawn after the base so they sit on top.
        progressRows.forEach { it.draw(canvas) }
    }

    fun getDesiredHeight(measuredWidth: Int): Int {
        val rowHeight = (measuredWidth * ROW_HEIGHT_TO_WIDTH_RATIO).toInt()
        // Header share plus rows plus 32 of padding, e.g. width 1000 with 5 rows gives 120 + 650 +
        // 32 = 802.
        return (measuredWidth * 0.12f).toInt() + progressRows.size * rowHeight + 32
    }

}
