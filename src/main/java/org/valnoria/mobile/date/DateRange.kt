package org.valnoria.mobile.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * An inclusive range of days; a range whose startDate equals endDate holds one day.
 */
data class DateRange(val startDate: LocalDate, val endDate: LocalDate = startDate) {
    init {
        require(!startDate.isAfter(endDate)) { "startDate ($startDate) is not allowed to be after endDate ($endDate)" }
    }

    /** Where a day or period lies relative to a range. */
    enum class Position {
        /** Outside the range. */
        NONE,
        /** Holds both the first and the last day of the range. */
        RANGE,
        /** Holds the first day of the range, not the last. */
        START,
        /** Inside the range, holding neither its first nor its last day. */
        MIDDLE,
        /** Holds the last day of the range, not the first. */
        END,
    }

    val startDateTime: LocalDateTime get() = startDate.atStartOfDay()
    val endDateTime: LocalDateTime get() = endDate.atTime(LocalTime.MAX)

    operator fun contains(date: LocalDate): Boolean = !date.isBefore(startDate) && !date.isAfter(endDate)

    infix fun intersects(date: LocalDate): Boolean = date in this

    infix fun intersects(other: DateRange): Boolean = !other.endDate.isBefore(startDate) && !other.startDate.isAfter(endDate)

    /**
     * The days that both ranges hold, or null when they have none in common.
     */
    fun intersection(other: DateRange): DateRange? {
        if (!intersects(other)) return null
        val start = if (startDate.isAfter(other.startDate)) startDate else other.startDate
        val end = if (endDate.isBefore(other.endDate)) endDate else other.endDate
        return DateRange(start, end)
    }

    /**
     * The days of this range that [other] does not hold: none, one or two ranges.
     */
    infix fun remove(other: DateRange): List<DateRange> {
        if (!intersects(other)) return listOf(this)
        val result = ArrayList<DateRange>(2)
        if (startDate.isBefore(other.startDate)) {
            result.add(DateRange(startDate, other.startDate.minusDays(1)))
        }
        if (endDate.isAfter(other.endDate)) {
            result.add(DateRange(other.endDate.plusDays(1), endDate))
        }
        return result
    }

    /**
     * Position of [date] in this range.
     */
    fun getPosition(date: LocalDate): Position = getPosition(DateRange(date))

    /**
     * Position of the period [period] relative to this range: whether it holds the range's first
     * day, its last day, both, or lies inside it.
     */
    fun getPosition(period: DateRange): Position {
        val holdsStart = startDate in period
        val holdsEnd = endDate in period
        return when {
            holdsStart && holdsEnd -> Position.RANGE
            holdsStart -> Position.START
            holdsEnd -> Position.END
            period.startDate.isAfter(startDate) && period.endDate.isBefore(endDate) -> Position.MIDDLE
            else -> Position.NONE
        }
    }
}
