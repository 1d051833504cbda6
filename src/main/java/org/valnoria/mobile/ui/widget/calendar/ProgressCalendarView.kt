/*
 * Wraps a ProgressCalendar that this view owns and hands it drawing, measuring, touch handling and
 * date state, forwarding each property to it and, in most setters, asking for a redraw afterwards.
 * The init block builds the calendar with colors taken from the superclass and routes its
 * callbacks back to this view. It then reads XML attributes and, in the layout editor, fills in
 * sample data. With animateVisibility on, visibility changes animate scale and vertical offset:
 * the real visibility is applied when the show animation starts, or when the hide animation ends.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ui.R

class ProgressCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressView(context, attrs, defStyleAttr) {

    /**
     * The single source of calendar state; the properties below hold no values of their own and
     * only read and write this object.
     */
    private val progressCalendar: ProgressCalendar
    var animateVisibility: Boolean = false
    var currentDate: LocalDate
        get() = progressCalendar.currentDate
        set(value) {
            progressCalendar.currentDate = value
        }
    override var trackedRange: DateRange?
        get() = progressCalendar.trackedRange
        set(value) {
            progressCalendar.trackedRange = value
            redraw()
        }
    override var completedRanges: List<DateRange>?
        get() = progressCalendar.completedRanges
        set(value) {
            progressCalendar.completedRanges = value
            redraw()
        }
    var mode: ProgressCalendar.Mode
        get() = progressCalendar.mode
        set(value) {
            progressCalendar.mode = value
            redraw()
        }
    var eventDates: List<LocalDate>
        get() = progressCalendar.eventDates
        set(value) {
            progressCalendar.eventDates = value
            redraw()
        }
    override var minViewableDate: LocalDate?
        get() = progressCalendar.minViewableDate
        set(value) {
            progressCalendar.minViewableDate = value
            redraw()
        }
    override var maxViewableDate: LocalDate?
        get() = progressCalendar.maxViewableDate
        set(value) {
            progressCalendar.maxViewableDate = value
            redraw()
        }
    override var minSelectableDate: LocalDate?
        get() = progressCalendar.minSelectableDate
        set(value) {
            progressCalendar.minSelectableDate = value
            redraw()
        }
    override var maxSelectableDate: LocalDate?
        get() = progressCalendar.maxSelectableDate
        set(value) {
            progressCalendar.maxSelectableDate = value
            redraw()
        }
    /**
     * Both callbacks default to no-ops, so the calendar can invoke them before any listener is
     * assigned.
     */
    var onDateSelected: (date: LocalDate) -> Unit = {}
    var onNavigationChanged: (date: LocalDate) -> Unit = {}

    init {
        // The layout editor gets a fixed date so the preview does not change from day to day.
        val currentDate = if (isInEditMode) LocalDate.of(2019, 4, 6) else LocalDate.now()
        progressCalendar = ProgressCalendar(context, currentDate, { date, type -> getFormattedTitle(date, type) }).apply {
            // Colors are copied once at construction, so the calendar starts with the same palette
            // the superclass exposes.
            backgroundColor = super.colorBackground
            colorOnSelected = super.colorOnSelected
            currentDateBackgroundColor = super.colorBackground
            dateColor = super.dateColor
            dayOfWeekColor = super.dayOfWeekColor
            eventIndicatorColor = super.eventIndicatorColor
            navigationColor = super.navigationColor
            rangeColor = super.rangeColor
            selectColor = super.selectColor
            titleColor = super.titleColor
            todayColor = super.todayColor

            onRedrawRequest = { this@ProgressCalendarView.redraw() }
            // The view redraws before notifying the listener, so the new selection is already on
            // screen when the caller reacts.
            onDateSelected = {
                this@ProgressCalendarView.redraw()
                this@ProgressCalendarView.onDateSelected.invoke(it)
            }
            onNavigationChanged = { this@ProgressCalendarView.onNavigationChanged.invoke(it) }
        }

        // The TypedArray is read and then recycled right away; it must not be touched after
        // recycle().
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressCalendarView, defStyleAttr, 0)
        readCalendarViewAttributes(typedArray)
        typedArray.recycle()

        // Sample data shown in the layout editor preview
        if (isInEditMode) {
            val firstDate = LocalDate.of(2019, 4, 6)
            eventDates = listOf(firstDate, firstDate.plusDays(4L), firstDate.plusDays(6L))
            val endDate = firstDate.plusDays(10L)
            trackedRange = DateRange(firstDate, endDate)
            completedRanges = listOf(DateRange(firstDate.plusDays(1L), firstDate.plusDays(4L)), DateRange(firstDate.plusDays(5L)))
        }

        // This check must come after readCalendarViewAttributes, which sets animateVisibility;
        // starting collapsed lets the first setVisibility(VISIBLE) grow the view open.
        if (animateVisibility) scaleY = 0f
    }

    override fun handleOnTouchEvent(event: MotionEvent): Boolean {
        return progressCalendar.handleOnTouchEvent(event)
    }

    private fun readCalendarViewAttributes(typedArray: TypedArray) {
        this.animateVisibility = typedArray.getBoolean(R.styleable.ProgressCalendarView_animateVisibility, false)
        // A missing or unrecognized mode string makes fromString return null, which falls back to
        // CALENDAR; the setter also triggers a redraw.
        mode = ProgressCalendar.Mode.fromString(typedArray.getString(R.styleable.ProgressCalendarView_mode)) ?: ProgressCalendar.Mode.CALENDAR
    }

    override fun onDraw(canvas: Canvas) {
        // Bounds are handed over on every draw, so the calendar always lays out against the
        // current size.
        progressCalendar.bounds = bounds
        progressCalendar.draw(canvas)
    }

    override fun getDesiredHeight(measuredWidth: Int): Int {
        return progressCalendar.getDesiredHeight(measuredWidth)
    }

    /**
     * Inside the anonymous listener objects, super would refer to the listener, so this helper
     * reaches View.setVisibility and skips the animated override.
     */
    private fun setSuperVisibility(visibility: Int) = super.setVisibility(visibility)

    override fun setVisibility(visibility: Int) {
        if (animateVisibility) {
            if (visibility == View.VISIBLE) {
                // The view starts shifted up by half its height. For a desired height of 400 it
                // starts at translationY -200 and scaleY 0, then animates to 0 and 1.
                translationY = getDesiredHeight(width).toFloat() / -2
                scaleY = 0f
                animate().scaleY(1f)
                        .translationY(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                setSuperVisibility(View.VISIBLE)
                            }
                        })
            } else {
                // Every value other than VISIBLE, INVISIBLE included, ends as GONE, and only after
                // the collapse animation finishes.
                animate().scaleY(0f)
                        .translationY(getDesiredHeight(width).toFloat() / -2)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                setSuperVisibility(View.GONE)
                            }
                        })
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * Selection is handed straight to the calendar; this method does not call redraw itself.
     */
    fun setSelectedDate(date: LocalDate) {
        progressCalendar.setSelectedDate(date)
    }
}
