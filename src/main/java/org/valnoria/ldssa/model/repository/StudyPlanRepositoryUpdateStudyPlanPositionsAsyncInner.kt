/*
 * Delegates to updateStudyPlanPositions with the flag set to true; updateStudyPlanPositionsAsync
 * calls it inside its transaction.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.StudyPlanPosition

internal suspend fun StudyPlanRepository.updateStudyPlanPositionsAsyncInner(updatedStudyPlanPositions: ArrayList<StudyPlanPosition>) {
    updateStudyPlanPositions(updatedStudyPlanPositions, true)
}
