/*
 * Renumbers study plans by list order, storing each plan's list index as its new position.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.StudyPlanPosition

/**
 * Writes [updatedStudyPlanPositions] positions to the database.
 */
internal suspend fun StudyPlanRepository.updateStudyPlanPositionsInDatabase(updatedStudyPlanPositions: List<StudyPlanPosition>) {
    // Only plans whose position differs from their index are written; for positions [0, 2, 1],
    // indexes 1 and 2 are updated.
    updatedStudyPlanPositions.forEachIndexed { index, item ->
        if (item.position != index) {
            studyPlanDao().updatePosition(index, item.studyPlanId)
        }
    }
}
