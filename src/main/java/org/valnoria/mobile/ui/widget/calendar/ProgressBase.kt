/*
 * Draws a calendar progress panel: a background plus a header row with a title and left/right
 * arrows, and moves currentDate back or forward by a month or a year when an arrow is tapped.
 * Setting currentDate, completedRanges or trackedRange all lead to onDateChanged, which by default
 * asks the host to redraw. Each draw first enables or disables the arrows against the viewable
 * limits, then paints the background and the header. Touch handling remembers the rect under the
 * finger on down and passes the up event to the header only if it ends on that same rect.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import java.time.LocalDate
import kotlin.math.roundToInt
import org.valnoria.mobile.date.DateRange

abstract class ProgressBase(
    context: Context,
    val formatDate: (date: LocalDate, type: ProgressBase.Type) -> String,
) : Area(context) {
    companion object {
        const val MARGIN = 16
        /**
         * Header height is this fraction of the view width; a 500 px wide view gives a 60 px
         * header.
         */
        const val HEADER_ROW_HEIGHT_TO_WIDTH_RATIO = 0.12f
        const val ROW_HEIGHT_TO_WIDTH_RATIO = 0.10f
    }

    enum class Type {
        DAILY, WEEKLY, MONTHLY, YEARLY
    }

    private val headerRow = TitleRow(context)

    open var maxSelectableDate: LocalDate? = null
    open var minSelectableDate: LocalDate? = null
    open var maxViewableDate: LocalDate? = null
    open var minViewableDate: LocalDate? = null
    open var completedRanges: List<DateRange>? = null
        set(value) {
            field = value
            // The date is unchanged; this only notifies so the display reflects the new ranges.
            onDateChanged(currentDate)
        }
    open var trackedRange: DateRange? = null
        set(value) {
            field = value

            // ensure current date is valid
            val min = value?.startDate ?: LocalDate.MIN
            // With a null range the date is unbounded. A clamped date goes through the currentDate
            // setter, which notifies on its own, so the else branch notifies only when no clamping
            // happened. This gives exactly one onDateChanged call either way.
            val max = value?.endDate ?: LocalDate.MAX
            if (currentDate < min)
                currentDate = min
            else if (currentDate > max)
                currentDate = max
            else
                onDateChanged(currentDate)
        }

    var currentDate: LocalDate = LocalDate.of(1971, 10, 3)
        set(value) {
            field = value
            onDateChanged(value)
        }
    abstract var type: Type

    var backgroundColor = Color.WHITE
    var navigationColor = Color.BLACK
    var titleColor = Color.BLACK

    var onRedrawRequest: () -> Unit = {}
    var onNavigationChanged: (date: LocalDate) -> Unit = {}

    protected val headerBounds: Rect
        get() = headerRow.bounds

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    override fun draw(canvas: Canvas) {
        updateNavigation()
        drawBackground(canvas)
        drawHeader(canvas)
    }

    private fun updateNavigation() {
        minViewableDate?.let { minViewableDate ->
            headerRow.leftNavigation.disabled = when (type) {
                // If min falls in month M, this compares against day 1 of month M+1, so any
                // current date still in M disables the arrow.
                Type.DAILY, Type.WEEKLY -> currentDate < minViewableDate.withDayOfMonth(1).plusMonths(1)
                // Monthly view steps by years, so the limit is January 1 of the year after min's
                // year.
                Type.MONTHLY -> currentDate < minViewableDate.withDayOfYear(1).plusYears(1)
                Type.YEARLY -> TODO()
            }
        }
        maxViewableDate?.let { maxViewableDate ->
            headerRow.rightNavigation.disabled = when (type) {
                // Right arrow is disabled once currentDate reaches the first day of
                // maxViewableDate's month.
                Type.DAILY, Type.WEEKLY -> currentDate >= maxViewableDate.withDayOfMonth(1)
                // Disabled from January 1 of maxViewableDate's year onward.
                Type.MONTHLY -> currentDate >= maxViewableDate.withDayOfYear(1)
                Type.YEARLY -> TODO()
            }
        }
    }

    private fun drawHeader(canvas: Canvas) {
        headerRow.apply {
            navigationColor = this@ProgressBase.navigationColor
            titleColor = this@ProgressBase.titleColor
            title = formatDate(currentDate, type)

            draw(canvas)
        }
    }

    private fun drawBackground(canvas: Canvas) {
        // Set again on each draw because backgroundColor can change after the paint was built.
        backgroundPaint.color = backgroundColor
        canvas.drawRect(bounds, backgroundPaint)
    }

    private fun onLeftNavigationTap() {
        currentDate =  when (type) {
            // minusMonths shortens day 31 to the last day of a shorter month, so repeated taps can
            // drift the day of month.
            Type.DAILY, Type.WEEKLY -> currentDate.minusMonths(1)
            Type.MONTHLY -> currentDate.minusYears(1)
            Type.YEARLY -> TODO()
        }
        // Fires after the setter has already run onDateChanged.
        onNavigationChanged.invoke(currentDate)
    }

    private fun onRightNavigationTap() {
        currentDate = when (type) {
            Type.DAILY, Type.WEEKLY -> currentDate.plusMonths(1)
            Type.MONTHLY -> currentDate.plusYears(1)
            Type.YEARLY -> TODO()
        }
        onNavigationChanged.invoke(currentDate)
    }

    protected open fun getDownRect(x: Float, y: Float): Rect? {
        return headerRow.findSmallestChildRect(x, y)
    }

    /**
     * Holds the rect hit on down so onUpEvent can tell a tap from a drag across rects.
     */
    private var onDownRect: Rect? = null
    override fun onDownEvent(event: MotionEvent): Boolean {
        onDownRect = getDownRect(event.x, event.y)
        return super.onDownEvent(event)
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        // Rect equality compares coordinates, and two null results also count as a match.
        return if (getDownRect(event.x, event.y) == onDownRect)
            headerRow.onUpEvent(event)
        else true
    }

    override fun onBoundsChanged(bounds: Rect) {
        super.onBoundsChanged(bounds)
        // The header spans the full width inside the margins; a width of 500 gives the rect 16,
        // 16, 484, 76.
        headerRow.bounds = Rect(
            MARGIN,
            MARGIN,
            bounds.width() - MARGIN,
            (bounds.width() * HEADER_ROW_HEIGHT_TO_WIDTH_RATIO).roundToInt() + MARGIN
        )
    }

    init {
        headerRow.apply {
            // The header row reports arrow taps through these callbacks, which move the date.
            onLeftNavigationTap = { this@ProgressBase.onLeftNavigationTap() }
            onRightNavigationTap = { this@ProgressBase.onRightNavigationTap() }
        }
    }

    open fun onDateChanged(date: LocalDate) {
        // Called after every currentDate assignment and after range changes.
        onRedrawRequest()
    }
}
