/*
 * Builds the dated lesson list for a meeting admin screen. The meeting dates come from the view
 * model's meeting-day helper, which is given only the weekday of today and the locale. Selected
 * subitems are grouped by start date, and each group is attached to the meeting with that date.
 * Every meeting then gets a display date built from its start date.
 */
package org.valnoria.media.ux.mediaplayer

import android.text.format.DateUtils
import io.ktor.websocket.FrameDates
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EldersQuorumAndReliefSocietyLessonSelectionItem

/**
 * Returns the same meeting objects the helper produced, changed in place, so callers see the added
 * lessons and the set formattedStartDate.
 */
internal suspend fun EQRSLessonAdminViewModel.assignLessonDates(
    selectedUnitProgramSubitems: List<SelectedUnitProgramSubitem>,
    today: LocalDate,
): List<EldersQuorumAndReliefSocietyLessonSelectionItem> {
    val dayOfWeek = today.dayOfWeek
    // Only the day of the week is passed, so two dates on the same weekday give the same input to
    // this helper.
    val weeklyMeetings = getPastAndFuture2ndAnd4thMeetingDaysForConferenceWindow(dayOfWeek, locale)
    val selectedUnitProgramSubitemMap = mutableMapOf<LocalDate, MutableList<SelectedUnitProgramSubitem>>()

    // Grouping keeps the input order within each date, so two subitems starting on one date both
    // end up on that meeting.
    selectedUnitProgramSubitems.forEach {
        selectedUnitProgramSubitemMap.getOrPut(it.startDate) { mutableListOf() }
            .apply { add(it) }
    }

    weeklyMeetings.forEach { weeklyMeeting: EldersQuorumAndReliefSocietyLessonSelectionItem ->
        val weeklyMeetingDate = weeklyMeeting.startDate

        // Subitems whose date matches no meeting are dropped, and a meeting with no matching
        // subitems keeps its existing lesson list.
        if (selectedUnitProgramSubitemMap.contains(weeklyMeetingDate)) {
            weeklyMeeting.selectedLessonItems.addAll(selectedUnitProgramSubitemMap[weeklyMeetingDate] ?: return@forEach)
        }

        // Every meeting gets this date, whether or not lessons were added, using the start of the
        // day as the point in time.
        weeklyMeeting.formattedStartDate = DateUtils.formatDateTime(
            application,
            FrameDates.toEpochMilliseconds(FrameDates.atStartOfDay(weeklyMeetingDate)),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
        )
    }
    return weeklyMeetings
}
