/*
 * Computes meeting-style dates. One method finds the next 2nd or 4th occurrence of a weekday from
 * today. The other lists the 2nd and 4th occurrences of a weekday over a seven-month span that
 * starts in April or October. Both find the first occurrence of the weekday in a month, then add
 * one and three weeks to reach the 2nd and 4th.
 */
package org.valnoria.ldssa.ui

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

object DateUiUtil {
    @OptIn(ExperimentalTime::class)
    @JvmStatic
    fun getNearest2ndOr4thMonthlyOccurrenceOfDay(day: DayOfWeek): LocalDate {
        val timeZone = TimeZone.currentSystemDefault()
        val today = Clock.System.now().toLocalDateTime(timeZone).date

        val dates = mutableSetOf<LocalDate>()
        var returnDate: LocalDate
        var firstDayOfMonth = LocalDate(today.year, today.month, 1)

        // Steps forward one day at a time from the 1st, taking at most six steps.
        while (firstDayOfMonth.dayOfWeek != day) {
            firstDayOfMonth = firstDayOfMonth.plus(1, DateTimeUnit.DAY)
        }

        // Add the 2nd and 4th occurrences of the day in the current month
        val first2ndDay = firstDayOfMonth.plus(1, DateTimeUnit.WEEK)
        val first4thDay = firstDayOfMonth.plus(3, DateTimeUnit.WEEK)
        dates.add(first2ndDay)
        dates.add(first4thDay)

        // Only the year and month of the shifted date are kept, so it doesn't matter if the month
        // shift clamps the day, as it does from the 31st.
        firstDayOfMonth = today.plus(1, DateTimeUnit.MONTH).let { LocalDate(it.year, it.month, 1) }

        while (firstDayOfMonth.dayOfWeek != day) {
            firstDayOfMonth = firstDayOfMonth.plus(1, DateTimeUnit.DAY)
        }

        // Next month's 2nd occurrence is always after today, so the filter below never leaves the
        // set empty and min() always has a value.
        val second2ndDay = firstDayOfMonth.plus(1, DateTimeUnit.WEEK)
        dates.add(second2ndDay)

        // Remove dates prior to today and return the min
        returnDate = dates
            .filter { it >= today }
            .min()

        return returnDate
    }

    @JvmStatic
    fun getSecondAndFourthSundaysForDateRange(monthNumber: Int, meetingDayOfWeek: DayOfWeek, range: YearMonth): List<LocalDate> {
        val month = Month(monthNumber)
        // Only April and October are accepted, and any other month returns an empty list. For
        // October, a range month before October uses the previous year's October, so a March 2025
        // range covers October 2024 through April 2025.
        val startMonth = when (month) {
            Month.APRIL -> {
                YearMonth(range.year, Month(monthNumber))
            }

            Month.OCTOBER -> {
                if (range.month.number < Month.OCTOBER.number) {
                    YearMonth(range.year - 1, Month(monthNumber))
                } else {
                    YearMonth(range.year, Month(monthNumber))
                }
            }

            else -> {
                return emptyList()
            }
        }
        val endMonth = startMonth.plus(6, DateTimeUnit.MONTH)

        val sundays = mutableListOf<LocalDate>()
        var itMonth = startMonth
        // The loop includes endMonth, so it covers seven months and produces fourteen dates.
        while (itMonth <= endMonth) {
            val firstOfMonth = LocalDate(itMonth.year, itMonth.month, 1)
            // Days from the first of the month to the first meeting day
            val firstDayOfWeek = (meetingDayOfWeek.isoDayNumber - firstOfMonth.dayOfWeek.isoDayNumber + 7) % 7
            val firstDayOfWeekDate = firstOfMonth.plus(firstDayOfWeek, DateTimeUnit.DAY)
            val first2ndDay = firstDayOfWeekDate.plus(1, DateTimeUnit.WEEK)
            val first4thDay = firstDayOfWeekDate.plus(3, DateTimeUnit.WEEK)
            sundays.add(first2ndDay)
            sundays.add(first4thDay)
            itMonth = itMonth.plus(1, DateTimeUnit.MONTH)
        }
        return sundays
    }
}
