/*
 * Packs the inputs of the lesson topic selection content into an object that can be passed
 * wherever a @Composable () -> Unit is expected. Invoking it hands each captured value, in order,
 * to EldersQuorumAndReliefSocietyLessonTopicSelectionContent.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import java.time.LocalDate
import org.valnoria.mobile.ext.EldersQuorumAndReliefSocietyLessonTopicSelectionContent

class LessonTopicSelectionContentComposable(
    private val uiState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
    private val upcoming2ndOr4thMeetingDay: State<LocalDate>,
    private val onLessonClick: () -> Unit,
    private val selectedLessons: List<EldersQuorumAndReliefSocietyLessonSelectionItem>,
    private val scrollToCurrentDate: Boolean,
    private val clearScrollToCurrentDate: () -> Unit,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // Every value except the State is fixed when the object is built, so changed lessons or
        // flags need a new instance. The State wrapper itself is passed on, so its current date is
        // read later rather than frozen here.
        EldersQuorumAndReliefSocietyLessonTopicSelectionContent(
            uiState,
            upcoming2ndOr4thMeetingDay,
            onLessonClick,
            selectedLessons,
            scrollToCurrentDate,
            clearScrollToCurrentDate,
        )
    }
}
