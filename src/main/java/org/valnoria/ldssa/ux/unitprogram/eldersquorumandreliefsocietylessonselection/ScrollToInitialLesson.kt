/*
 * Scrolls a lazy list once, on first load, to the lesson whose start date equals the upcoming
 * meeting day, and records through uiState that this was done.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate

internal suspend fun scrollToInitialLesson(
    selectedLessons: List<EldersQuorumAndReliefSocietyLessonSelectionItem>,
    uiState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
    initialScroll: MutableState<Boolean>,
    upcoming2ndOr4thMeetingDay: State<LocalDate>,
    listState: LazyListState,
) {
    // With an empty list the flag stays unset, so a later call with loaded lessons can still
    // scroll.
    if (!initialScroll.value && selectedLessons.isNotEmpty()) {
        selectedLessons.firstOrNull {
            it.startDate == upcoming2ndOr4thMeetingDay.value
        }?.let {
            listState.scrollToItem(selectedLessons.indexOf(it), 0)
        }
        // This is set even when no date matched, so later calls skip the scroll.
        uiState.setInitialScroll(true)
    }
}
