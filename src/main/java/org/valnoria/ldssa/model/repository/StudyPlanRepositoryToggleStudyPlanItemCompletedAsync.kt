/*
 * Forwards a study plan item id unchanged to toggleStudyPlanItemCompleted.
 */
package org.valnoria.ldssa.model.repository

internal suspend fun StudyPlanRepository.toggleStudyPlanItemCompletedAsync(studyPlanItemId: String) {
    toggleStudyPlanItemCompleted(studyPlanItemId)
}
