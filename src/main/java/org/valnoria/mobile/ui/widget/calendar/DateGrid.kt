/*
 * Lays out one month as rows of seven dates, including padding days from the neighbouring months,
 * and styles each cell for selection, today, events, min/max limits and progress bands. Assigning
 * `date` rebuilds datesGrid through createGrid, updates rows and reports the new count through
 * onRowCountChanged. The other setters store their value and call refresh. initializeArea builds
 * one DateArea per cell from datesGrid, and draw restyles every cell, extends bands into the
 * padding days, then hands off to super.draw. A tap clears every selection flag, turns the cell's
 * day number into a date and reports it through setSelectedDate.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Hashtable
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.widget.calendar.ProgressCalendar.Mode.CALENDAR
import org.valnoria.mobile.ui.widget.calendar.ProgressCalendar.Mode.PROGRESS

class DateGrid(context: Context, today: LocalDate, rowSpacing: Int) : Grid(context, 7, rowSpacing) {

    /**
     * Fixed when the grid is constructed; it is never moved forward later.
     */
    private val todaysDate = today

    private var completedRanges: List<DateRange>? = null
    fun getCompletedRanges(): List<DateRange>? = completedRanges
    fun setCompletedRanges(value: List<DateRange>?) {
        completedRanges = value
        refresh()
    }

    private var minSelectableDate: LocalDate? = null
    fun getMinSelectableDate(): LocalDate? = minSelectableDate
    fun setMinSelectableDate(value: LocalDate?) {
        minSelectableDate = value
        refresh()
    }

    private var maxSelectableDate: LocalDate? = null
    fun getMaxSelectableDate(): LocalDate? = maxSelectableDate
    fun setMaxSelectableDate(value: LocalDate?) {
        maxSelectableDate = value
        refresh()
    }

    private var trackedRange: DateRange? = null
    fun getTrackedRange(): DateRange? = trackedRange
    fun setTrackedRange(value: DateRange?) {
        trackedRange = value
        refresh()
    }

    var onDateSelected: (LocalDate)-> Unit = {}
    private var selectedDate: LocalDate? = null
    /**
     * A property initializer does not run the setter, so datesGrid stays empty until `date` is
     * assigned. Until then getDate returns null and every cell falls back to a LocalDate.MIN area.
     */
    var date: LocalDate = today
        set(value) {
            field = value
            datesGrid = createGrid(value)
            rows = datesGrid.size
            onRowCountChanged(rows)
            refresh()
        }

    var eventDates: List<LocalDate> = emptyList()
        set(value) {
            field = value
            refresh()
        }

    /**
     * Keyed by row index 0 until rows, each row holding 7 consecutive dates; column 0 is whichever
     * weekday daysOfWeek() lists first.
     */
    private var datesGrid: Hashtable<Int, List<LocalDate>> = Hashtable()
    var onRowCountChanged: (Int) -> Unit = {}

    private val firstDayOfMonth: LocalDate get() {
        return LocalDate.of(date.year, date.month, 1)
    }

    /**
     * For a 30-day month, day 1 plus one month minus one day lands on day 30.
     */
    private val lastDayOfMonth: LocalDate get() {
        return firstDayOfMonth.plusMonths(1).minusDays(1)
    }

    var mode: ProgressCalendar.Mode = ProgressCalendar.Mode.CALENDAR
        set(value) {
            field = value
            refresh()
        }

    var dateColor = Color.BLACK

    var selectColor = Color.RED

    var todayColor = Color.GREEN

    var currentDateBackgroundColor = Color.MAGENTA

    var colorOnSelected = Color.WHITE
    var eventIndicatorColor = Color.BLACK
    var goalColor = Color.GRAY
    var rangeColor = Color.LTGRAY

    init {
        // `area` is an Area, so this resolves to the private onDateSelected(Area) overload, not
        // the LocalDate callback property.
        onAreaSelected = { area -> onDateSelected(area) }
    }

    private fun onDateSelected(area: Area) {
        grid.values.forEach  { dateAreaList ->
            dateAreaList.forEach {
                (it as? DateArea)?.selected = false
            }
        }

        (area as? DateArea)?.let {dateArea ->
            val newDate = dateArea.text.toIntOrNull()
            // Only days of the shown month receive their day number as text in initializeArea. A
            // cell whose text doesn't parse as an integer selects nothing and stays unselected.
            newDate?.let { day ->
                setSelectedDate(LocalDate.of(date.year, date.month, day), true)
            }
            dateArea.selected = newDate != null
        }
    }

    override fun initializeArea(context: Context, column: Int, row: Int): Area {
        // Cells without a date in datesGrid get a DateArea dated LocalDate.MIN.
        val area: DateArea = getDate(column, row)?.let { dateAtPosition ->
            DateArea(context, dateAtPosition).apply {
                // Padding days from adjacent months get no text, today colour, selection or event
                // flag.
                if (dateAtPosition.month == this@DateGrid.date.month) {
                    text = dateAtPosition.getDayOfMonth().toString()
                    if (dateAtPosition == todaysDate) {
                        textColor = todayColor
                    }
                    // Selection is shown only in CALENDAR mode.
                    selected = dateAtPosition == selectedDate && mode == CALENDAR
                    hasEvent = dateAtPosition in eventDates
                }

                // Bands are computed only for days inside the month; the padding cells are filled
                // in later by updateGoalAndCompletionStates.
                if (mode == PROGRESS && dateAtPosition >= firstDayOfMonth && dateAtPosition <= lastDayOfMonth) {
                    trackedRange?.let {
                        goalPosition = it.getPosition(dateAtPosition)
                    }

                    // The first range giving a non-NONE position wins and later ranges cannot
                    // overwrite it. For ranges A (NONE here) and B (START), the cell ends with
                    // START.
                    completedRanges?.forEach { completedRange ->
                        completionPosition = if (completionPosition == DateRange.Position.NONE) completedRange.getPosition(dateAtPosition) else completionPosition
                    }
                }
            }
        } ?: DateArea(context, LocalDate.MIN)

        return area
    }

    private fun getDate(column: Int, row: Int) : LocalDate? {
        return datesGrid[row]?.get(column)
    }

    override fun draw(canvas: Canvas) {
        for (row in 0 until grid.size) {
            grid[row]?.forEachIndexed { columnIndex, area ->
                (area as? DateArea)?.let { area ->
                    getDate(columnIndex, row)?.let { dateForArea ->
                        area.isCurrentDate = dateForArea == todaysDate
                        // An unselected cell outside any completed band keeps dateColor, or
                        // todayColor if it is today. Today keeps todayColor even inside a band
                        // unless it is selected; any other selected or completed day uses
                        // colorOnSelected.
                        area.textColor = (
                            if (!area.selected && (area.completionPosition == DateRange.Position.NONE || area.isCurrentDate)) {
                                if (area.isCurrentDate) todayColor else dateColor
                            } else colorOnSelected
                        )

                        // The bounds are inclusive, and a null bound imposes no limit on that
                        // side.
                        area.disabled = (minSelectableDate?.let { dateForArea < it } ?: false) || (maxSelectableDate?.let { dateForArea > it } ?: false)
                    }

                    // Colours are copied into the areas on every draw, so changing a colour
                    // property shows at the next draw without a refresh.
                    area.completedDateColor = selectColor
                    area.eventColor = eventIndicatorColor
                    area.goalColor = goalColor
                    area.completedGoalColor = selectColor
                    area.currentDateBackgroundColor = currentDateBackgroundColor
                }
            }
        }

        // Runs after the per-cell styling and before super.draw, so the extended bands are the
        // ones painted.
        updateGoalAndCompletionStates()

        super.draw(canvas)
    }

    // Carries goal and completion bands into the padding days before and after the month
    private fun updateGoalAndCompletionStates() {
        if (mode == PROGRESS) {
            (grid[0]?.firstOrNull { (it as? DateArea)?.date == firstDayOfMonth } as? DateArea)?.apply {
                // Only row 0 and the last row are inspected. If day 1 ends or sits inside a band,
                // every earlier padding cell in row 0 becomes MIDDLE so the band reaches the row's
                // edge.
                if (goalPosition == DateRange.Position.END || goalPosition == DateRange.Position.MIDDLE) {
                    grid[0]?.forEach {
                        (it as? DateArea)?.apply {
                            if (date < firstDayOfMonth) {
                                goalPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
                if (completionPosition == DateRange.Position.END || completionPosition == DateRange.Position.MIDDLE) {
                    grid[0]?.forEach {
                        (it as? DateArea)?.apply {
                            if (date < firstDayOfMonth) {
                                completionPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
            }
            (grid[rows - 1]?.firstOrNull { (it as? DateArea)?.date == lastDayOfMonth } as? DateArea)?.apply {
                // This mirrors the first row: a last day that starts or sits inside a band pushes
                // MIDDLE onto the later padding cells.
                if (goalPosition == DateRange.Position.START || goalPosition == DateRange.Position.MIDDLE) {
                    grid[rows - 1]?.forEach {
                        (it as? DateArea)?.apply {
                            if (date > lastDayOfMonth) {
                                goalPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
                if (completionPosition == DateRange.Position.START || completionPosition == DateRange.Position.MIDDLE) {
                    grid[rows - 1]?.forEach {
                        (it as? DateArea)?.apply {
                            if (date > lastDayOfMonth) {
                                completionPosition = DateRange.Position.MIDDLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the date without calling refresh. With notifyListener it invokes the LocalDate
     * callback property rather than the private area handler.
     */
    fun setSelectedDate(date: LocalDate, notifyListener: Boolean = false) {
        selectedDate = date
        if (notifyListener) {
            onDateSelected(date)
        }
    }

    /**
     * Returns the weekday of the first day of the given date's month, not of the date itself.
     */
    private fun getDayOfWeek(date: LocalDate): DayOfWeek {
        return LocalDate.of(date.year, date.monthValue, 1).dayOfWeek
    }

    /**
     * If daysOfWeek() starts on Sunday and the month starts on Wednesday, the padding is 3.
     */
    private fun leadPadding(date: LocalDate): Int = daysOfWeek().indexOf(getDayOfWeek(date))

    private fun createGrid(date: LocalDate): Hashtable<Int, List<LocalDate>> {
        val padding = leadPadding(date)
        val days = padding + date.lengthOfMonth()
        // This is a ceiling division. A 31-day month with 5 padding days gives 36 days, so 5 + 1 =
        // 6 rows; a 28-day month with no padding gives 4 rows.
        val rows: Int = (days / 7) + if (days % 7 > 0) 1 else 0

        val calendarHashtable: Hashtable<Int, List<LocalDate>> = Hashtable()
        // The walk starts `padding` days before day 1 and fills every cell consecutively, so the
        // last row spills into the next month.
        var calendar: LocalDate = LocalDate.of(date.year, date.month, 1).minusDays(padding.toLong())

        for (i in 0 until rows) {
            calendarHashtable[i] = ArrayList(7)
            for (j in 0 until 7) {
                (calendarHashtable[i] as? MutableList<LocalDate>)?.add(calendar)
                calendar = calendar.plusDays(1)
            }
        }

        return calendarHashtable
    }
}
