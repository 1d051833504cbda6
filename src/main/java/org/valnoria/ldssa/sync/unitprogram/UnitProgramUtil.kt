/*
 * Builds a proxy identifier from developer settings and formats meeting dates for display through
 * Android's DateUtils. Each setting flow is read once with first(), which suspends until that flow
 * emits. The date helpers turn a LocalDate into epoch millis at local midnight before formatting.
 */
package org.valnoria.ldssa.sync.unitprogram

import android.app.Application
import android.text.format.DateUtils
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class UnitProgramUtil(
    private val application: Application,
    private val devSettingsRepository: DevSettingsRepository,
) {
    suspend fun createProxyId(): String? {
        // With the toggle on, the test CMIS id is returned as is; otherwise, for example, unit 5
        // and position 3 give "-8".
        return if (devSettingsRepository.upsUseCmisIdForProxyFlow.first()) {
            devSettingsRepository.upsTestCmisIdFlow.first()
        } else {
            val unit = devSettingsRepository.upsTestUnitFlow.first()
            val calling = devSettingsRepository.upsTestCallingFlow.first()
            // negated sum of the test unit number and calling position id
            ((unit.unitNumber + calling.positionId) * -1).toString()
        }
    }

    fun getUpcomingMeetingDayFormattedDateString(upcomingMeetingDay: LocalDate): String {
        // Midnight in the current system time zone keeps the formatted day the same as the given
        // date.
        val dateTime = upcomingMeetingDay.atTime(0, 0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        return DateUtils.formatDateTime(application, dateTime, DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE)
    }

    fun getUpcomingMeetingDayFormattedDateStringAbbreviated(date: LocalDate): String {
        val dateTime = date.atTime(0, 0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        // Same conversion, but the month is shortened and the year is left out.
        return DateUtils.formatDateTime(
            application,
            dateTime,
            DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        )
    }
}
