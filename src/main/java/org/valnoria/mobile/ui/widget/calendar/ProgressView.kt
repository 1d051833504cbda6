/*
 * Provides an abstract calendar progress view that reads its theme colors from styled attributes
 * when constructed, measures itself, routes touches and formats titles and date ranges. Its width
 * comes from the suggested minimum width plus horizontal padding. Its height is then asked of the
 * subclass through getDesiredHeight using that resolved width. Touches go first to the subclass's
 * handleOnTouchEvent, which decides whether a click is performed. Subclasses call redraw after
 * state changes and use the formatting helpers, which switch to fixed sample times in the layout
 * editor.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.time.LocalDate
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.toEpochMilli
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.widget.calendar.ProgressBase.Type.DAILY
import org.valnoria.mobile.ui.widget.calendar.ProgressBase.Type.MONTHLY
import org.valnoria.mobile.ui.widget.calendar.ProgressBase.Type.WEEKLY
import org.valnoria.mobile.ui.widget.calendar.ProgressBase.Type.YEARLY

/**
 * Base class for drawing the progress views
 */
abstract class ProgressView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Returns the current completed ranges
     */
    abstract var completedRanges: List<DateRange>?

    /**
     * The date range that the progress can record completed progress.
     */
    abstract var trackedRange: DateRange?

    /**
     * The minimum selectable date to be checked for as completed.
     */
    abstract var minSelectableDate: LocalDate?

    /**
     * The maximum selectable date to be checked for as completed.
     */
    abstract var maxSelectableDate: LocalDate?

    /**
     * The minimum viewable date.
     */
    abstract var minViewableDate: LocalDate?

    /**
     * The maximum viewable date.
     */
    abstract var maxViewableDate: LocalDate?

    protected var colorBackground = Color.WHITE
    /**
     * These defaults, together with colorBackground, hold only until the init block calls
     * readAttributes, which assigns every color field from a resolved color resource.
     */
    protected var colorOnSelected = Color.WHITE
    protected var dateColor = Color.BLACK
    protected var dayOfWeekColor = Color.LTGRAY
    protected var eventIndicatorColor = Color.WHITE
    protected var navigationColor = Color.BLACK
    protected var rangeColor = Color.LTGRAY
    protected var selectColor = Color.BLUE
    protected var titleColor = Color.BLACK
    protected var todayColor = Color.GREEN

    /**
     * A new Rect is built on each access from the current width and height, so callers may change
     * it without affecting the view.
     */
    protected val bounds get() = Rect(0, 0, width, height)

    /**
     * readAttributes is open and is called here during base construction, so an override runs
     * before the subclass's own property initializers. Any subclass field it assigns can then be
     * reset by those initializers.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0)
        readAttributes(typedArray)
        // The TypedArray must not be used after recycle, so every attribute has to be read inside
        // readAttributes.
        typedArray.recycle()
    }

    /**
     * Calculates the desired height of this view for the given measured width.
     */
    abstract fun getDesiredHeight(measuredWidth: Int): Int

    protected open fun readAttributes(typedArray: TypedArray) {
        // getResourceId returns the default when the attribute is not a resource reference, so an
        // inline color literal in XML falls back to the default color resource.
        colorBackground = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_backgroundColor, R.color.progressBackgroundColor))
        colorOnSelected = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_colorOnSelected, R.color.progressColorOnSelected))
        dateColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_dateColor, R.color.progressDateColor))
        dayOfWeekColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_dayOfWeekColor, R.color.progressDayOfWeekColor))
        eventIndicatorColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_eventIndicatorColor, R.color.progressEventIndicatorColor))
        navigationColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_navigationColor, R.color.progressNavigationColor))
        rangeColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_rangeColor, R.color.progressRangeColor))
        selectColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_selectColor, R.color.progressSelectColor))
        titleColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_titleColor, R.color.progressTitleColor))
        todayColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ProgressView_todayColor, R.color.progressTodayColor))
    }

    /**
     * Called when a touch event is received. Returning true performs a click and consumes the event,
     * otherwise the default touch handling is used.
     */
    abstract fun handleOnTouchEvent(event: MotionEvent): Boolean

    /**
     * When the subclass claims the event, performClick runs so accessibility click handling fires,
     * and the event is consumed. Otherwise the standard View handling applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (handleOnTouchEvent(event)) {
            performClick()
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * postInvalidate can be called off the UI thread. requestLayout is needed as well because a
     * state change may alter the height from getDesiredHeight.
     */
    protected fun redraw() {
        postInvalidate()
        requestLayout()
    }

    /**
     * The height depends on the width already resolved against its spec. With EXACTLY 1080 for the
     * width, getDesiredHeight(1080) is asked. If that returns 800 under AT_MOST 600, the height
     * becomes 600.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure Width
        val width = measureDimension(suggestedMinimumWidth + paddingLeft + paddingRight, widthMeasureSpec)

        // Measure Height
        val height = measureDimension(getDesiredHeight(width), heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * AT_MOST caps the desired size, EXACTLY ignores it, and UNSPECIFIED returns it unchanged. For
     * example, desired 300 under AT_MOST 200 gives 200, and under EXACTLY 500 gives 500.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        val result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = when (specMode) {
            MeasureSpec.AT_MOST -> {
                // The child can be as large as it wants up to the specified size.
                Math.min(desiredSize, specSize)
            }
            MeasureSpec.EXACTLY -> {
                // The parent has determined an exact size for the child.
                specSize
            }
            MeasureSpec.UNSPECIFIED -> {
                // The parent has not imposed any constraint on the child.
                desiredSize
            }
            else -> {
                desiredSize
            }
        }
        return result
    }

    /**
     * DAILY and WEEKLY titles show the month and year without a day of month, while MONTHLY shows
     * only the year number taken directly from the date.
     */
    protected fun getFormattedTitle(date: LocalDate, progressType: ProgressBase.Type): String {
        val epochMilli = if (isInEditMode) {
            // Render a sample day in the layout editor.
            EPOCH_NOW
        } else {
            // The date is converted at its start of day, so the time of day never affects the
            // title.
            toEpochMilli(date.atStartOfDay())
        }

        val formattedTitle = when (progressType) {
            DAILY, WEEKLY -> android.text.format.DateUtils.formatDateTime(context, epochMilli, android.text.format.DateUtils.FORMAT_NO_MONTH_DAY or android.text.format.DateUtils.FORMAT_SHOW_DATE or android.text.format.DateUtils.FORMAT_SHOW_YEAR)
            MONTHLY -> "${date.year}"
            YEARLY -> TODO()
        }

        return formattedTitle
    }

    /**
     * DAILY and WEEKLY ranges show start and end dates without the year, while MONTHLY ranges show
     * months with the year and no day of month.
     */
    protected fun getFormattedDateRange(dateRange: DateRange, progressType: ProgressBase.Type): String {
        val epochMilisBegin = if (isInEditMode) EPOCH_NOW else toEpochMilli(dateRange.startDateTime)
        val epochMilisEnd = if (isInEditMode) EPOCH_NOW_PLUS_4_DAYS else toEpochMilli(dateRange.endDateTime)
        val dateUtilsType = when (progressType) {
            DAILY, WEEKLY -> android.text.format.DateUtils.FORMAT_NO_YEAR
            MONTHLY -> android.text.format.DateUtils.FORMAT_NO_MONTH_DAY or android.text.format.DateUtils.FORMAT_SHOW_YEAR
            YEARLY -> TODO()
        }

        return DateUtils.formatDateRange(context, epochMilisBegin, epochMilisEnd, dateUtilsType)
    }

    companion object {
        /**
         * This is captured once when the class is loaded and is shared by every instance, so
         * editor previews show the same sample time until the process restarts.
         */
        private val EPOCH_NOW = System.currentTimeMillis()
        private val EPOCH_NOW_PLUS_4_DAYS = EPOCH_NOW + (1000 * 60 * 60 * 24)
    }
}
