/*
 * Adapts the card's UI state into a one-argument click handler, so a list can call it with
 * whichever StudyPlanListItem was tapped.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem

internal class StudyPlansCardItemClick(
    val state: org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardUiState,
    val classId: Int
) : (StudyPlanListItem) -> Unit {
    /**
     * Forwards the clicked plan unchanged to state.onStudyPlanClick.
     */
    override fun invoke(studyPlan: StudyPlanListItem) {
        state.onStudyPlanClick(studyPlan)
    }
}
