package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId

// No-op study plan handler used by the previews
internal object StudyPlanIdCheck : (StudyPlanId) -> Unit {
    /**
     * Deliberately empty; the id is ignored, so preview clicks change nothing.
     */
    override fun invoke(studyPlanId: StudyPlanId) {
    }
}
