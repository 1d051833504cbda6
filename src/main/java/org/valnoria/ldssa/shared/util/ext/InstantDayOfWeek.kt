package org.valnoria.ldssa.shared.util.ext

import io.ktor.websocket.FrameDates
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek

/**
 * The weekday helpers as extensions on Instant, the form their callers use; the arithmetic stands
 * in FrameDates.
 */
fun Instant.nextDayOfWeek(dayOfWeek: DayOfWeek): Instant = FrameDates.nextDayOfWeek(this, dayOfWeek)

/** The Sunday before this instant (a full week back when it is a Sunday). */
fun Instant.previousDayOfWeek(): Instant = FrameDates.previousDayOfWeek(this)
