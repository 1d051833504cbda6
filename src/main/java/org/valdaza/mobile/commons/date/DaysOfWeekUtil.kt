package org.valdaza.mobile.commons.date

import android.os.Build

import java.util.Calendar
import java.util.Locale

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber

object DaysOfWeekUtil {

    /**
     * NARROW_FORMAT needs API 26. Older devices fall back to the short name.
     */
    private val defaultStyle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Calendar.NARROW_FORMAT
    } else {
        Calendar.SHORT

    }
    private val calendar = Calendar.getInstance()

    fun getDayOfWeekSingleLetter(
        week: DayOfWeek,
        locale: Locale = Locale.getDefault(),
        style: Int = defaultStyle
    ): String {
        val day = week.isoDayNumber
        val numberOfDaysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK)
        // ISO numbers run from Monday as 1 to Sunday as 7, while Calendar's run from Sunday as 1.
        // Monday maps to 2 and Sunday wraps from 8 to 1, whatever the locale's first day of week.
        val displayFirstDay = day + Calendar.SUNDAY

        calendar[Calendar.DAY_OF_WEEK] =
            if (displayFirstDay > numberOfDaysInWeek) (displayFirstDay - numberOfDaysInWeek) else displayFirstDay

        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, style, locale) ?: ""
    }
}
