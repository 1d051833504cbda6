/*
 * Builds a header row of seven short weekday labels, ordered by daysOfWeek(). Assigning textColor
 * pushes the colour into the existing text areas, and initializeArea applies it to new ones.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Color
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DaysRow(context: Context) : Row(context, 7) {

    /**
     * Computed once at construction, in the default locale.
     */
    private val daysOfWeek: List<String> = getDaysOfWeek()

    var textColor = Color.BLACK
        set(value) {
            field = value
            areas.forEach {
                (it as? TextArea)?.textColor = value
            }
        }

    override fun initializeArea(context: Context, column: Int): Area {
        return TextArea(context).apply {
            text = daysOfWeek[column]
            textColor = this@DaysRow.textColor
        }
    }


    private fun getDaysOfWeek(): List<String> {
        val daysOfWeekList = daysOfWeek()
        val today = LocalDate.now()
        // java.time numbers MONDAY as 0, so this lands on the Monday of the current week. Adding
        // each DayOfWeek's ordinal then gives a date with that weekday; for example, WEDNESDAY (2)
        // is Monday + 2.
        val sunday = today.minusDays(today.dayOfWeek.ordinal.toLong())
        return daysOfWeekList.map { dayOfWeek ->
            DateTimeFormatter.ofPattern("E").format(sunday.plusDays(dayOfWeek.ordinal.toLong()))
        }
    }
}
