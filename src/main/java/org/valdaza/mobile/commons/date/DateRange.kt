/*
 * Holds a pair of calendar dates in which the start may equal the end but may not come after it.
 * Equality and hashing depend only on the two dates.
 */
package org.valdaza.mobile.commons.date

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus

class DateRange(val startDate: LocalDate, val endDate: LocalDate) {
    private val startDateTime = startDate.atTime(0, 0, 0, 0)
    private val endDateTime = endDate.atTime(0, 0, 0, 0)

    init {
        // The range end is exclusive: one day after endDate, unless endDate is already the maximum date
        startDate.daysUntil(
            endDate.takeIf { it == MAX_LOCAL_DATE } ?: endDate.plus(DatePeriod(days = 1))
        )

        // This throws only when startDate is strictly after endDate, so a range whose start and
        // end are the same day is accepted.
        if (startDate >= endDate && startDate != endDate) {
            throw IllegalArgumentException("startDay is not allowed to be after endDate")
        }
    }

    companion object {
        /**
         * The init block compares endDate with this value and adds no day when they are equal.
         */
        private val MAX_LOCAL_DATE = LocalDate(999999999, 1, 1)
        private val MIN_LOCAL_DATE = LocalDate(-999999999, 1, 1)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateRange) return false

        return this.startDate == other.startDate && this.endDate == other.endDate
    }

    override fun hashCode(): Int {
        // Both date hashes are combined with the usual factor of 31, which matches equals, so
        // equal ranges hash alike.
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateRange(startDate=$startDate, endDate=$endDate)"
    }
}
