/*
 * Provides date and day-of-week helpers on kotlinx-datetime. Any helper that needs a zone reads
 * the system default zone at the moment it is called. Day arithmetic goes through getIsoDayNumber,
 * which maps Monday to 1 and Sunday to 7, and the next/previous functions turn the difference of
 * two such numbers into a count of days to move. The LocalDate variants add calendar days. The
 * Instant variants add whole 24-hour durations, so across a daylight-saving change the local time
 * of day can shift by the size of that change.
 */
package io.ktor.websocket

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The program's date helpers (today, weekdays, start of day), which R8 merged into the companion
 * of ktor's Frame. They stand here under a name of their own, so that ktor's Frame stays ktor's:
 * callers write FrameDates.now(LocalDate.Companion) for Frame.now(LocalDate.Companion).
 */
object FrameDates {
    @JvmStatic
    fun atStartOfDay(date: LocalDate): LocalDateTime {
        // The result is midnight at the start of the date; the date-time carries no zone.
        return date.atTime(0, 0, 0, 0)
    }

    @JvmStatic
    fun dayOfWeek(instant: Instant, timeZone: TimeZone): DayOfWeek {
        return instant.toLocalDateTime(timeZone).dayOfWeek
    }

    @JvmStatic
    fun getIsoDayNumber(dayOfWeek: DayOfWeek): Int {
        // kotlinx DayOfWeek entries run from MONDAY to SUNDAY, so an ordinal of 0 to 6 becomes an
        // ISO number from 1 (Monday) to 7 (Sunday).
        return dayOfWeek.ordinal + 1
    }

    @JvmStatic
    fun isToday(instant: Instant): Boolean {
        val timeZone = TimeZone.currentSystemDefault()
        // Both sides become calendar dates in the same zone, so the result is true for any instant
        // between local midnight and the next local midnight.
        return Clock.System.now().toLocalDateTime(timeZone).date ==
            instant.toLocalDateTime(timeZone).date
    }

    @JvmStatic
    fun nextDayOfWeek(date: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
        val difference = getIsoDayNumber(date.dayOfWeek) - getIsoDayNumber(dayOfWeek)
        // With a Wednesday date (3) and a Monday target (1), the difference is 2 and the move is 5
        // days. With a Friday target (5), the difference is -2 and the move is 2 days. On the
        // target day itself the difference is 0, so the result is a full week later and never the
        // same date.
        val daysUntil = if (difference >= 0) 7 - difference else -difference
        return date.plus(daysUntil, DateTimeUnit.DAY)
    }

    @JvmStatic
    fun nextDayOfWeek(instant: Instant, dayOfWeek: DayOfWeek): Instant {
        val timeZone = TimeZone.currentSystemDefault()
        val difference = getIsoDayNumber(dayOfWeek(instant, timeZone)) - getIsoDayNumber(dayOfWeek)
        val daysUntil = if (difference >= 0) 7 - difference else -difference
        // The move is daysUntil times 24 hours in exact time, not calendar days.
        return instant + daysUntil.toDuration(DurationUnit.DAYS)
    }

    @JvmStatic
    fun nextOrSameDayOfWeek(date: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
        val difference = getIsoDayNumber(date.dayOfWeek) - getIsoDayNumber(dayOfWeek)
        // On the target day the input comes back unchanged; on any other day the steps match
        // nextDayOfWeek.
        if (difference == 0) {
            return date
        }
        val daysUntil = if (difference >= 0) 7 - difference else -difference
        return date.plus(daysUntil, DateTimeUnit.DAY)
    }

    @JvmStatic
    fun nextOrSameDayOfWeek(instant: Instant, dayOfWeek: DayOfWeek): Instant {
        val timeZone = TimeZone.currentSystemDefault()
        val difference = getIsoDayNumber(dayOfWeek(instant, timeZone)) - getIsoDayNumber(dayOfWeek)
        // The weekday of the instant is checked in the current zone, so the same instant can count
        // as the target day in one zone and not in another.
        if (difference == 0) {
            return instant
        }
        val daysUntil = if (difference >= 0) 7 - difference else -difference
        return instant + daysUntil.toDuration(DurationUnit.DAYS)
    }

    @JvmStatic
    fun nextOrSameDayOfWeekLocalDate(dayOfWeek: DayOfWeek): LocalDate {
        val asOf = Clock.System.now()
        val timeZone = TimeZone.currentSystemDefault()
        // Today's date in the current zone is the starting point, so today itself is returned when
        // it already falls on the requested day.
        return nextOrSameDayOfWeek(asOf.toLocalDateTime(timeZone).date, dayOfWeek)
    }

    @JvmStatic
    fun now(companion: LocalDate.Companion): LocalDate {
        val timeZone = TimeZone.currentSystemDefault()
        return Clock.System.now().toLocalDateTime(timeZone).date
    }

    @JvmStatic
    fun previousDayOfWeek(instant: Instant): Instant {
        val dayOfWeek = DayOfWeek.SUNDAY
        val timeZone = TimeZone.currentSystemDefault()
        // Sunday has the largest number, 7, so the difference is always between 0 and 6. For a
        // Wednesday (3) the difference is 4, giving 3 days back to Sunday. On a Sunday the
        // difference is 0, which gives 7, so the result is the previous Sunday.
        val difference = getIsoDayNumber(dayOfWeek) - getIsoDayNumber(dayOfWeek(instant, timeZone))
        val daysBack = if (difference >= 0) 7 - difference else -difference
        return instant - daysBack.toDuration(DurationUnit.DAYS)
    }

    @JvmStatic
    fun toEpochMilliseconds(dateTime: LocalDateTime): Long {
        // The local date-time is read as wall-clock time in the current zone before it is
        // converted to milliseconds since the epoch.
        return dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    }

    @JvmStatic
    fun now(companion: LocalTime.Companion): LocalTime {
        val timeZone = TimeZone.currentSystemDefault()
        return Clock.System.now().toLocalDateTime(timeZone).time
    }

    @JvmStatic
    fun plus(dayOfWeek: DayOfWeek): DayOfWeek {
        // This step always evaluates to 1, so plus returns the following day.
        val days = (1L % 7).toInt()
        // Adding 7 keeps the index non-negative. For Sunday (ordinal 6), (1 + 7 + 6) % 7 = 0,
        // which wraps around to Monday.
        return DayOfWeek.entries[(days + 7 + dayOfWeek.ordinal) % 7]
    }

    @JvmStatic
    fun now(companion: LocalDateTime.Companion): LocalDateTime {
        val timeZone = TimeZone.currentSystemDefault()
        return Clock.System.now().toLocalDateTime(timeZone)
    }
}
