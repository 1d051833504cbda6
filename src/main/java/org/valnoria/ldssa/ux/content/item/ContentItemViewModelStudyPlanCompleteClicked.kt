/*
 * Toggles a study plan element's completed flag, then navigates to its plan the same way a plain
 * navigation click does.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.model.db.studyplan.studyplanelement.StudyPlanElement

internal fun ContentItemViewModel.studyPlanCompleteClicked(studyPlanElement: StudyPlanElement) {
    studyPlanRepository.toggleStudyPlanElementCompleted(studyPlanElement.id)
    studyPlanNavigationClicked(studyPlanElement)
}
