/*
 * Posts the id of the element's study plan for navigation, and a null lookup posts nothing.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.model.db.studyplan.studyplanelement.StudyPlanElement

internal fun ContentItemViewModel.studyPlanNavigationClicked(studyPlanElement: StudyPlanElement) {
    studyPlanRepository
        .getStudyPlanIdByElementId(studyPlanElement.id)
        ?.let {
            navigateToStudyPlanEvent.postValue(it)
        }
}
