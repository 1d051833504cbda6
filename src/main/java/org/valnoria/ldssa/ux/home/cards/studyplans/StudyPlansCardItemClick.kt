package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valnoria.ldssa.shared.model.domain.StudyPlanId

/**
 * classId is kept but never read, so every instance behaves the same.
 */
internal class StudyPlansCardItemClick(
    val state: org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState,
    val classId: Int
) : (StudyPlanId) -> Unit {
    /**
     * Forwards the clicked plan id unchanged to state.onItemClick.
     */
    override fun invoke(studyPlanId: StudyPlanId) {
        state.onItemClick(studyPlanId)
    }
}
