/*
 * Applies all given position updates in one Room transaction so they commit together, then
 * schedules an annotation sync.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.withTransaction
import org.valnoria.ldssa.shared.model.domain.StudyPlanPosition

internal suspend fun StudyPlanRepository.updateStudyPlanPositionsAsync(updatedStudyPlanPositions: ArrayList<StudyPlanPosition>) {
    userDataDatabase.withTransaction { updateStudyPlanPositions(updatedStudyPlanPositions) }

    scheduleAnnotationSync()
}
