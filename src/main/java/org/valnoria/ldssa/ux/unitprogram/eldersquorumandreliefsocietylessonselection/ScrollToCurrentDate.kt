/*
 * When a scroll is requested, jumps a lazy list to the first lesson dated on the upcoming meeting
 * day, then reports the request as handled.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import java.time.LocalDate

internal suspend fun scrollToCurrentDateLesson(
    listState: LazyListState,
    upcoming2ndOr4thMeetingDay: State<LocalDate>,
    selectedLessons: List<EldersQuorumAndReliefSocietyLessonSelectionItem>?,
    clearScrollToCurrentDate: () -> Unit,
    scrollToCurrentDate: Boolean,
) {
    if (scrollToCurrentDate) {
        selectedLessons?.let { selectedLessons ->
            selectedLessons.firstOrNull {
                it.startDate == upcoming2ndOr4thMeetingDay.value
            }?.let {
                // indexOf returns the position that firstOrNull matched, so if the third lesson
                // has the date the list scrolls to index 2 with offset 0.
                listState.scrollToItem(selectedLessons.indexOf(it), 0)
            }
        }

        // This runs whenever the flag was set, even if the list was null or no date matched, so
        // the request is not retried on the next call.
        clearScrollToCurrentDate()
    }
}
