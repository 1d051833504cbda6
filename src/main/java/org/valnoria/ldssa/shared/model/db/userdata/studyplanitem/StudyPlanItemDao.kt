/*
 * Declares the StudyPlanItem queries for Room, which implements them in StudyPlanItemDao_Impl.
 * They count, read, delete and toggle the items of a plan, mostly keyed by studyPlanId, position
 * and the section dates.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import kotlinx.datetime.LocalDate

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * StudyPlanItemDao_Impl.
 */
interface StudyPlanItemDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed = 1 AND sectionStartDate > :date")
    suspend fun countDaysAhead(studyPlanId: StudyPlanId, date: LocalDate): Int

    /**
     * Counts days by distinct sectionStartDate, so two unfinished items that start on the same day
     * and ended before date count once.
     */
    @Query("SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed = 0 AND sectionEndDate < :date")
    suspend fun countDaysMissed(studyPlanId: StudyPlanId, date: LocalDate): Int

    /**
     * The comparison is strictly greater, so the item at position itself stays: with position 3,
     * items 4 and up are removed.
     */
    @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND position > :position")
    suspend fun deleteAfterPosition(studyPlanId: StudyPlanId, position: Int): Unit

    /**
     * Returns how many items were removed, 0 for a plan with none.
     */
    @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun deleteByStudyPlanId(studyPlanId: StudyPlanId): Int

    @Query("SELECT * FROM StudyPlanItem WHERE id = :id")
    fun findByIdFlow(id: StudyPlanItemId): Flow<StudyPlanItem?>

    /**
     * The bare completed test is true for any nonzero value. With no completed item, max() is
     * NULL, position = NULL matches no row, and the result is null.
     */
    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND position = (SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND completed) LIMIT 1")
    suspend fun findLastCompletedItem(studyPlanId: StudyPlanId): StudyPlanItem?

    @Query("SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun findMaxPosition(studyPlanId: StudyPlanId): Int?

    @Query("SELECT StudyPlan.name FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :id")
    suspend fun findStudyPlanNameById(id: StudyPlanItemId): String?

    @Query("SELECT * FROM StudyPlanItem")
    suspend fun getAll(): List<StudyPlanItem>

    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId ORDER BY position")
    suspend fun getByStudyPlanId(studyPlanId: StudyPlanId): List<StudyPlanItem>

    /**
     * Undated items are skipped and the earliest start date wins; ties have no set order.
     */
    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate NOT NULL ORDER BY sectionStartDate LIMIT 1")
    suspend fun getFirstItem(studyPlanId: StudyPlanId): StudyPlanItem?

    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate <= :date AND sectionEndDate >= :date ORDER BY position")
    suspend fun getStudyPlanItemsByDate(studyPlanId: StudyPlanId, date: LocalDate): List<StudyPlanItem>

    /**
     * Matches on the bookId column, and DISTINCT lists each plan once however many of its items
     * share that bookId.
     */
    @Query("SELECT DISTINCT studyPlanId FROM StudyPlanItem WHERE bookId = :itemId")
    suspend fun getStudyPlanIdsByItemId(itemId: ItemId): List<StudyPlanId>

    /**
     * A completed value of 1 becomes 0, and any other value, 0 or NULL, becomes 1.
     */
    @Query("UPDATE StudyPlanItem SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = :id")
    suspend fun toggleCompleted(id: StudyPlanItemId): Unit
    // (end of the queries)
}
