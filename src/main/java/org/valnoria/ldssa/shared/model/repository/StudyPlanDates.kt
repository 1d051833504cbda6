package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * The current date and time in the device's time zone; read anew on every call.
 */
internal fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * The first date strictly after date that falls on dayOfWeek, so the same weekday gives the date a
 * week later.
 */
internal fun nextDayOfWeek(date: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
    val difference = date.dayOfWeek.isoDayNumber - dayOfWeek.isoDayNumber
    val daysUntil = if (difference >= 0) 7 - difference else -difference
    return date.plus(daysUntil, DateTimeUnit.DAY)
}

/**
 * Like nextDayOfWeek, except that a date already on dayOfWeek is returned unchanged.
 */
internal fun nextOrSameDayOfWeek(date: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
    val difference = date.dayOfWeek.isoDayNumber - dayOfWeek.isoDayNumber
    if (difference == 0) return date
    val daysUntil = if (difference >= 0) 7 - difference else -difference
    return date.plus(daysUntil, DateTimeUnit.DAY)
}

/**
 * The weekday the given number of days after this one, wrapping from Sunday round to Monday.
 */
internal fun DayOfWeek.plus(days: Int): DayOfWeek = DayOfWeek.entries[((ordinal + days) % 7 + 7) % 7]
