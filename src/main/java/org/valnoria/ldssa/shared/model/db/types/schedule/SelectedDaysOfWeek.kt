/*
 * Stores a weekly schedule as seven mutable per-day flags and converts it to and from a
 * comma-separated list of ISO day numbers (Monday 1 through Sunday 7) kept in the database.
 * toDbString writes the numbers in Monday-to-Sunday order, and parseDbString reads them back
 * through fromDaysOfWeekIntList. nextSelectedDayOfWeek walks forward through the week with the
 * private plus operator, which wraps Sunday round to Monday. The flags are var, so an instance can
 * be changed after it is built, including by toDbString itself.
 */
package org.valnoria.ldssa.shared.model.db.types.schedule

import co.touchlab.kermit.Logger

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber

data class SelectedDaysOfWeek(
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false,
    var sunday: Boolean = false,
) {

    /**
     * True when at least one flag is set; both nextSelectedDayOfWeek and toDbString check this
     * first.
     */
    fun hasSelectedDays() =
        monday || tuesday || wednesday || thursday || friday || saturday || sunday

    fun isDaily() = monday && tuesday && wednesday && thursday && friday && saturday && sunday

    fun isDaySelected(dayOfWeek: DayOfWeek) = when (dayOfWeek) {
        DayOfWeek.MONDAY -> monday
        DayOfWeek.TUESDAY -> tuesday
        DayOfWeek.WEDNESDAY -> wednesday
        DayOfWeek.THURSDAY -> thursday
        DayOfWeek.FRIDAY -> friday
        DayOfWeek.SATURDAY -> saturday
        DayOfWeek.SUNDAY -> sunday
    }

    /**
     * Returns the first selected day at or after fromDayOfWeek, counting the start day itself. For
     * example, from SATURDAY with only monday set, it checks SATURDAY, then SUNDAY, then returns
     * MONDAY. With no flags set it returns null at once.
     */
    fun nextSelectedDayOfWeek(fromDayOfWeek: DayOfWeek): DayOfWeek? {
        if (!hasSelectedDays()) return null
        if (isDaySelected(fromDayOfWeek)) return fromDayOfWeek

        // Starts one day later and stops before coming back to the start day, so each of the other
        // six days is checked once.
        var day = fromDayOfWeek + 1
        while (day != fromDayOfWeek) {
            if (isDaySelected(day)) return day
            day += 1
        }

        return null
    }

    fun toDbString(): String {
        // With no day selected, this sets sunday on this object itself, so the result is "7" and
        // the instance stays changed after the call.
        if (!hasSelectedDays()) sunday = true

        val daysOfWeek = mutableListOf<Int>()
        if (monday) daysOfWeek.add(DayOfWeek.MONDAY.isoDayNumber)
        if (tuesday) daysOfWeek.add(DayOfWeek.TUESDAY.isoDayNumber)
        if (wednesday) daysOfWeek.add(DayOfWeek.WEDNESDAY.isoDayNumber)
        if (thursday) daysOfWeek.add(DayOfWeek.THURSDAY.isoDayNumber)
        if (friday) daysOfWeek.add(DayOfWeek.FRIDAY.isoDayNumber)
        if (saturday) daysOfWeek.add(DayOfWeek.SATURDAY.isoDayNumber)
        if (sunday) daysOfWeek.add(DayOfWeek.SUNDAY.isoDayNumber)
        // Monday and Friday selected gives "1,5"; the numbers always come in Monday-to-Sunday
        // order, whatever order the flags were set in.
        return daysOfWeek.joinToString(",")
    }

    companion object {
        /**
         * Each flag is set from whether its ISO number is in the list. Duplicates make no
         * difference, and numbers outside 1 to 7 are ignored without an error, so [9] gives all
         * false.
         */
        fun fromDaysOfWeekIntList(daysOfWeekIntList: MutableList<Int>): SelectedDaysOfWeek {
            val selectedDaysOfWeek = SelectedDaysOfWeek(
                monday = false,
                tuesday = false,
                wednesday = false,
                thursday = false,
                friday = false,
                saturday = false,
                sunday = false,
            )

            selectedDaysOfWeek.monday = daysOfWeekIntList.contains(DayOfWeek.MONDAY.isoDayNumber)
            selectedDaysOfWeek.tuesday =
                daysOfWeekIntList.contains(DayOfWeek.TUESDAY.isoDayNumber)
            selectedDaysOfWeek.wednesday =
                daysOfWeekIntList.contains(DayOfWeek.WEDNESDAY.isoDayNumber)
            selectedDaysOfWeek.thursday =
                daysOfWeekIntList.contains(DayOfWeek.THURSDAY.isoDayNumber)
            selectedDaysOfWeek.friday = daysOfWeekIntList.contains(DayOfWeek.FRIDAY.isoDayNumber)
            selectedDaysOfWeek.saturday =
                daysOfWeekIntList.contains(DayOfWeek.SATURDAY.isoDayNumber)
            selectedDaysOfWeek.sunday = daysOfWeekIntList.contains(DayOfWeek.SUNDAY.isoDayNumber)

            return selectedDaysOfWeek
        }

        fun parseDbString(dbText: String): SelectedDaysOfWeek {
            // Spaces are removed first, so " 1, 5 " becomes "1,5" and parses to Monday and Friday.
            val text = dbText.replace(" ", "")
            if (text.isBlank()) {
                return SelectedDaysOfWeek(
                    monday = false,
                    tuesday = false,
                    wednesday = false,
                    thursday = false,
                    friday = false,
                    saturday = false,
                    sunday = false,
                )
            }

            return try {
                // A non-numeric piece such as "1,x" or "1,,5" makes toInt throw, and the catch
                // below turns that into all days unselected.
                val daysOfWeekInts = text.split(",").map { it.toInt() }
                fromDaysOfWeekIntList(daysOfWeekInts.toMutableList())
            } catch (e: Exception) {
                // The log keeps both the raw and the space-stripped text, so a bad stored value
                // can be traced.
                Logger.e(e) { "Failed to parse dbText [$dbText] -> formatted [$text]" }
                SelectedDaysOfWeek(
                    monday = false,
                    tuesday = false,
                    wednesday = false,
                    thursday = false,
                    friday = false,
                    saturday = false,
                    sunday = false,
                )
            }
        }
    }
}

/** The day [days] days after this one, wrapping from Sunday round to Monday. */
private operator fun DayOfWeek.plus(days: Int): DayOfWeek =
    DayOfWeek.entries[((ordinal + days) % 7 + 7) % 7]
