package org.valnoria.ldssa.model.repository

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Counts the consecutive study days (epoch days in the device's time zone) that end today, or
 * yesterday while today has no study yet. Days before startDate do not count.
 */
@OptIn(ExperimentalTime::class)
fun findCurrentStreak(epochDays: Set<Long>, startDate: LocalDate?): Int {
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toEpochDays()
    val firstDay = startDate?.toEpochDays() ?: Long.MIN_VALUE
    var day = if (today in epochDays) today else today - 1
    var count = 0
    while (day >= firstDay && day in epochDays) {
        count++
        day--
    }
    return count
}
