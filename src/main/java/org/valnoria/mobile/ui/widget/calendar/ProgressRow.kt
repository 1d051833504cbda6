/*
 * Lays out one list row made of two areas, whose contents are built from the row's fields when
 * initializeArea runs. Column 0 shows the number with vertical goal and completion marks, and
 * column 1 shows two lines of text. A release inside a row that is not disabled reports the row's
 * date range.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import java.time.LocalDate
import kotlin.math.roundToInt
import org.valnoria.mobile.date.DateRange

class ProgressRow(context: Context, private val dateRange: DateRange, private val goalPosition: DateRange.Position, private val completionPosition: DateRange.Position) : Row(context, 2) {
    var number = 0
    var goalColor = -0xff01
    var completedGoalColor = -0xff0100
    var currentDateBackgroundColor = -0xff01
    var numericColor = -0x100
    var line1Color = -0x1000000
    var line2Color = -0x777778
    var line1 = ""
    var line2 = ""
    var colorOnSelected = -0xff01
    var onRowSelected: (DateRange) -> Unit = { }

    /**
     * Copies the current field values into the new area, so fields should be set before the areas
     * are built.
     */
    override fun initializeArea(context: Context, column: Int): Area {
        return if (column == 0) {
            TextArea(context, ProgressArea.ProgressOrientation.VERTICAL).apply {
                text = number.toString()
                goalPosition = this@ProgressRow.goalPosition
                completionPosition = this@ProgressRow.completionPosition
                completedGoalColor = this@ProgressRow.completedGoalColor
                goalColor = this@ProgressRow.goalColor
                disabled = this@ProgressRow.disabled
                // True when the row's range includes the device's current date.
                isCurrentDate = dateRange.intersects(LocalDate.now())
                // Completed rows use the selected color unless they cover today
                textColor = when {
                    selected -> this@ProgressRow.colorOnSelected
                    // For example, a completed range that ended last week gets colorOnSelected,
                    // while a completed range that includes today falls through to numericColor
                    // unless the row is selected.
                    completionPosition != DateRange.Position.NONE && !isCurrentDate -> this@ProgressRow.colorOnSelected
                    else -> this@ProgressRow.numericColor
                }
                currentDateBackgroundColor = this@ProgressRow.currentDateBackgroundColor
            }
        } else {
            MultilineTextArea(context).apply {
                text1 = line1
                line1Color = this@ProgressRow.line1Color

                text2 = line2
                line2Color = this@ProgressRow.line2Color
            }
        }

    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        if (!disabled) {
            onRowSelected(dateRange)
        }
        // Returns true even for a disabled row, so the event is consumed either way.
        return true
    }

    override fun onBoundsChanged(bounds: Rect) {
        // Column 0 takes a fixed fraction of the row width: a 400-pixel-wide row gives 40 to the
        // number and 360 to the text.
        val firstColumnWidth = (bounds.width() * WIDTH_TO_HEIGHT_RATIO).roundToInt()
        // Both areas share the row's top and bottom and meet at left plus firstColumnWidth with no
        // gap.
        areas[0].bounds = Rect(bounds.left, bounds.top, bounds.left + firstColumnWidth, bounds.bottom)
        areas[1].bounds = Rect(bounds.left + firstColumnWidth, bounds.top, bounds.right, bounds.bottom)
    }

    companion object {
        private const val WIDTH_TO_HEIGHT_RATIO = 0.1f
    }

}
