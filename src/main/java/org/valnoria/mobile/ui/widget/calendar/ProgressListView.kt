/*
 * Draws a list of date-range progress rows and handles touches on it by handing all of that work
 * to one ProgressList. The view owns no date state itself: every property reads from and writes to
 * the list. Colors and callbacks are wired in once during construction. On each draw the view
 * passes its current bounds to the list before the list paints. Touch events and height
 * measurement are answered by the list as well.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange

class ProgressListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressView(context, attrs, defStyleAttr) {

    var onRangeSelected: (DateRange) -> Unit = { }

    /**
     * The two lambdas let the list build title and date-range text through this view's
     * getFormattedTitle and getFormattedDateRange. Colors are assigned here only during
     * construction, and nothing in this class assigns them again.
     */
    private val progressList: ProgressList = ProgressList(context, { date, type -> getFormattedTitle(date, type) }, { dateRange, type -> getFormattedDateRange(dateRange, type) }).apply {
        this.backgroundColor = colorBackground
        this.colorOnSelected = this@ProgressListView.colorOnSelected
        this.dateColor = this@ProgressListView.dateColor
        this.goalColor = rangeColor
        this.navigationColor = this@ProgressListView.navigationColor
        this.subtitleColor = dayOfWeekColor
        this.titleColor = this@ProgressListView.titleColor
        // Gives the list a way to ask this view to repaint when its own state changes.
        this.onRedrawRequest = { redraw() }
        this.completedColor = selectColor
        // The lambda reads this view's onRangeSelected each time it runs, so a callback assigned
        // after construction is still the one that gets called.
        this.onRangeSelected = { this@ProgressListView.onRangeSelected(it) }
        // Sample range so the layout preview shows some progress
        if (this@ProgressListView.isInEditMode) {
            val startDate = LocalDate.of(2019, 4, 20)
            val endDate = LocalDate.of(2019, 5, 24)
            this.trackedRange = DateRange(startDate, endDate)
        }
    }

    var currentDate: LocalDate
        get() = progressList.currentDate
        set(value) {
            progressList.currentDate = value
        }

    var progressType: ProgressBase.Type
        get() = progressList.type
        set(progressType) {
            progressList.type = progressType
            // Changing the type repaints at once. The trackedRange setter and the viewable and
            // selectable limit setters only forward their value.
            redraw()
        }

    override var trackedRange: DateRange?
        get() = progressList.trackedRange
        set(trackedRange) {
            progressList.trackedRange = trackedRange
        }

    override var completedRanges: List<DateRange>?
        get() = progressList.completedRanges
        set(completedRanges) {
            progressList.completedRanges = completedRanges
            // Repaints so newly completed ranges show without waiting for another redraw trigger.
            redraw()
        }

    override var minViewableDate: LocalDate?
        get() = progressList.minViewableDate
        set(minViewableDate) {
            progressList.minViewableDate = minViewableDate
        }

    override var maxViewableDate: LocalDate?
        get() = progressList.maxViewableDate
        set(maxViewableDate) {
            progressList.maxViewableDate = maxViewableDate
        }

    override var minSelectableDate: LocalDate?
        get() = progressList.minSelectableDate
        set(minSelectableDate) {
            progressList.minSelectableDate = minSelectableDate
        }

    override var maxSelectableDate: LocalDate?
        get() = progressList.maxSelectableDate
        set(maxSelectableDate) {
            progressList.maxSelectableDate = maxSelectableDate
        }

    override fun getDesiredHeight(measuredWidth: Int): Int {
        return progressList.getDesiredHeight(measuredWidth)
    }

    override fun handleOnTouchEvent(event: MotionEvent): Boolean {
        return progressList.handleOnTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are copied on every draw, so the list always lays out against the view's current
        // size before it paints.
        progressList.bounds = bounds
        progressList.draw(canvas)
    }

}
