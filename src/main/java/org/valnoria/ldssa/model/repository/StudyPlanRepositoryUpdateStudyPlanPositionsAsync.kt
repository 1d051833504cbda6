/*
 * Runs the plan position update inside one user-data database transaction, so the reordered
 * positions commit together or not at all.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import org.valnoria.ldssa.model.data.StudyPlanPosition

internal suspend fun StudyPlanRepository.updateStudyPlanPositionsAsync(updatedStudyPlanPositions: ArrayList<StudyPlanPosition>) {
    userDataDatabase().withTransaction {
        updateStudyPlanPositionsAsyncInner(updatedStudyPlanPositions)
    }
}
