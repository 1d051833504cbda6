/*
 * Reads the two study plan views through suspend queries, so every call must run inside a
 * coroutine.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanlistitem

import androidx.room.Dao
import androidx.room.Query

@Dao
interface StudyPlanListDao {
    /**
     * Rows are sorted by type first, then by position, with title breaking ties.
     */
    @Query("SELECT * FROM ${StudyPlanListItem.VIEW_NAME} ORDER BY type, position, title")
    suspend fun findStudyPlanList(): List<StudyPlanListItem>

    /**
     * Returns null when no view row has the given studyPlanId.
     */
    @Query("SELECT * FROM ${StudyPlanListItem.VIEW_NAME} WHERE studyPlanId = :studyPlanId")
    suspend fun findByStudyPlanId(studyPlanId: String): StudyPlanListItem?

    @Query("SELECT * FROM ${StudyPlanItemListItem.VIEW_NAME} WHERE planId = :studyPlanId ORDER BY itemPosition")
    suspend fun findStudyPlanItemListByStudyPlanId(studyPlanId: String): List<StudyPlanItemListItem>
}
