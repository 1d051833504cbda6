/*
 * A suspend function object maps one notification setting value to display text, choosing the
 * mapping by kind. Odd kinds 3 to 11 read a stored days-of-week string and join the day names with
 * spaces. Every other kind reads a time of day, places it on today's date in the system zone and
 * formats it. A null input yields null in each branch.
 */
package org.valnoria.ldssa.ux.settings.notifications

import android.text.format.DateUtils
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.ux.studyplans.wizard.toUiString

/**
 * Maps a notification value for display: a [LocalTime] becomes a time string for today in the
 * system time zone, a [String] becomes its UI text.
 */
@OptIn(ExperimentalTime::class)
class QuoteOfTheDayNotificationTimeStringFlow(private val kind: Int, private val model: NotificationsViewModel) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            // A non-null input that is not a String throws ClassCastException here.
            3, 5, 7, 9, 11 -> {
                val text = input as String?
                text?.let { SelectedDaysOfWeek.parseDbString(it).toUiString(model.application, " ") }
            }
            // Kind 8 computes exactly what the else branch does.
            8 -> {
                val time = input as LocalTime?
                if (time == null) {
                    null
                } else {
                    // The date is taken at call time, so the same input can format differently
                    // across days.
                    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                    val epochMillis = LocalDateTime(today, time).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                    // Flag 1 is DateUtils.FORMAT_SHOW_TIME, so only the time part is shown, in the
                    // device's 12- or 24-hour style.
                    DateUtils.formatDateTime(model.application.applicationContext, epochMillis, 1)
                }
            }
            else -> {
                val time = input as LocalTime?
                if (time == null) {
                    null
                } else {
                    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                    val dateTime = LocalDateTime(today, time)
                    val epochMillis = dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
                    DateUtils.formatDateTime(model.application.applicationContext, epochMillis, 1)
                }
            }
        }
    }
}
