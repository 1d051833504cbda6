/*
 * Holds a set of days as a list of DateRange spans. Adding merges any stored span that overlaps or
 * touches the new one. Removing replaces each overlapping span with what DateRange.remove leaves.
 * The two toggle methods choose between adding and removing based on whether the input already
 * overlaps stored days.
 */
package org.valnoria.mobile.date

import java.time.LocalDate

// Efficient storage for a set of dates.
open class CompletedDates(dateRanges: List<DateRange> = emptyList()) {

    /**
     * addRange keeps these ranges from overlapping or touching; the list is in insertion order of
     * merged results, not sorted.
     */
    private val mutableRanges = ArrayList<DateRange>()

    init {
        // Each initial range goes through addRange, so overlapping inputs merge.
        for (dateRange in dateRanges) addRange(dateRange)
    }

    val isEmpty get() = mutableRanges.isEmpty()

    fun toggleDate(date: LocalDate) {
        val dateRange = mutableRanges.filter { it intersects date }
        if (dateRange.isNotEmpty()) {
            removeRange(DateRange(date))
        } else {
            addRange(DateRange(date))
        }
    }

    /**
     * If any stored day overlaps, only the overlapping parts are removed and the rest stays
     * unmarked. For example, with Jan 1–3 stored, toggling Jan 2–6 removes Jan 2–3 and leaves Jan
     * 4–6 unmarked.
     */
    fun toggleRange(dateRange: DateRange) {
        val ranges = ArrayList<DateRange>()
        for (completed in mutableRanges) {
            val intersection = completed.intersection(dateRange)
            if (intersection != null) ranges.add(intersection)
        }
        if (ranges.isEmpty()) {
            addRange(dateRange)
        } else {
            for (range in ranges) removeRange(range)
        }
    }

    fun isCompleted(date: LocalDate) = mutableRanges.any { it intersects date }

    protected open fun addRange(dateRange: DateRange) {
        var minDate = dateRange.startDate
        // Widening by a day merges neighbours: with 1–3 stored, adding 4–6 searches 3–7 and yields
        // 1–6. LocalDate.MAX is not extended because plusDays past MAX throws DateTimeException.
        var maxDate = dateRange.endDate

        // Make the touching test inclusive
        val startDateRange = DateRange(minDate.minusDays(1), if (maxDate == LocalDate.MAX) maxDate else maxDate.plusDays(1))

        // Find all overlapped (or adjacent) items and merge them.
        val overlapList = mutableRanges.filter { it intersects startDateRange }
        // Filtering into a separate list first lets this loop remove from mutableRanges without a
        // ConcurrentModificationException.
        for (range in overlapList) {
            if (range.startDate < minDate) minDate = range.startDate
            if (range.endDate > maxDate) maxDate = range.endDate
            mutableRanges.remove(range)
        }
        mutableRanges.add(DateRange(minDate, maxDate))
    }

    protected open fun removeRange(dateRange: DateRange) {
        val subtractList = mutableRanges.filter { it intersects dateRange }
        for (item in subtractList) {
            // Each hit is swapped for whatever pieces remove returns.
            val replacements = item remove dateRange
            mutableRanges.remove(item)
            mutableRanges.addAll(replacements)
        }
    }

    fun removeAll() {
        mutableRanges.clear()
    }

    val dateRanges get() = mutableRanges.toList()

    override fun equals(other: Any?): Boolean {
        // Lists are compared element by element in stored order.
        return if (other == null || other !is CompletedDates) { false } else { mutableRanges == other.mutableRanges }
    }

    override fun hashCode() = mutableRanges.hashCode()
}
