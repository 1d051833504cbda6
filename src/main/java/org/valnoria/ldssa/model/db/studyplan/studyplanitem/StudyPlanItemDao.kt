/*
 * Declares the Room queries that read and write StudyPlanItem rows, and most of them are scoped by
 * studyPlanId. The rows pass through inserts, position and completion edits, grouping into
 * sections by date, and a sync cycle. In that cycle, updateDirty marks a row dirty,
 * findAllSyncChanges collects the dirty rows, and updateSyncSuccessful clears the flag once a row
 * has been sent.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanitem

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDate
import java.time.OffsetDateTime

import kotlinx.coroutines.flow.Flow

@Dao
interface StudyPlanItemDao {

    /**
     * Returns the SQLite row id of the new row.
     */
    @Insert
    suspend fun insert(studyPlanItem: StudyPlanItem): Long

    /**
     * Matches the row by its primary key id and overwrites every column with the object's values,
     * including dirty and lastModified.
     */
    @Update
    suspend fun update(studyPlanItem: StudyPlanItem)

    @Delete
    suspend fun delete(studyPlanItem: StudyPlanItem)

    /**
     * Returns how many rows were removed, which is 0 when the id is absent.
     */
    @Query("DELETE FROM StudyPlanItem WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * The flow emits null while no row has this id, and it emits again when the table changes.
     */
    @Query("SELECT * FROM StudyPlanItem WHERE id = :id")
    fun findByIdFlow(id: String): Flow<StudyPlanItem?>

    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun findAllByStudyPlanId(studyPlanId: String): List<StudyPlanItem>

    /**
     * The parameter is matched against docId. A list is returned because nothing in the table
     * keeps docId unique within one plan.
     */
    @Query("SELECT id FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND docId = :docId")
    suspend fun findAllIdsByStudyPlanIdAndSubitemId(studyPlanId: String, docId: String): List<String>

    @Query("SELECT max(position) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun findMaxPositionByStudyPlanId(studyPlanId: String): Int

    @Query("SELECT Count(*) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun findCountByStudyPlanId(studyPlanId: String): Long

    /**
     * Both dates must equal the stored values exactly, so items with null section dates never
     * match. Results come back ordered by position.
     */
    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId=:studyPlanId AND sectionStartDate=:sectionStartDate AND sectionEndDate=:sectionEndDate ORDER BY position")
    suspend fun findAllItemsByStudyPlanAndSectionStartDateAndSectionEndDate(studyPlanId: String, sectionStartDate: String, sectionEndDate: String): List<StudyPlanItem>

    @Query("SELECT Count(*) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate=:sectionStartDate AND sectionEndDate=:sectionEndDate")
    suspend fun findCountByStudyPlanAndSectionStartDateAndSectionEndDate(studyPlanId: String, sectionStartDate: String, sectionEndDate: String): Long

    /**
     * Ignores completion. It returns the plan's item with the earliest non-null sectionStartDate,
     * or null when no item in the plan has a date.
     */
    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId=:studyPlanId AND sectionStartDate NOT NULL ORDER BY sectionStartDate LIMIT 1")
    suspend fun findFirstItemAfterLastCompletedByStudyPlanId(studyPlanId: String): StudyPlanItem?

    @Query("SELECT * FROM StudyPlanItem WHERE studyPlanId=:studyPlanId AND position=(SELECT MAX(position) FROM StudyPlanItem WHERE studyPlanId=:studyPlanId AND completed) LIMIT 1")
    suspend fun findLastCompletedItemByStudyPlanId(studyPlanId: String): StudyPlanItem?

    @Query("UPDATE StudyPlanItem SET completed = :completed WHERE id = :id")
    suspend fun updateSetCompleted(id: String, completed: Boolean)

    /**
     * Flips the stored flag inside SQL, so no read is needed first. It leaves dirty and
     * lastModified unchanged.
     */
    @Query("UPDATE StudyPlanItem SET completed = NOT completed WHERE id = :id")
    suspend fun updateToggleCompleted(id: String)

    /**
     * The comparison is strictly greater. With position 3, items at positions 4 and 5 are removed
     * and the item at 3 stays.
     */
    @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND position > :position")
    suspend fun deleteAllItemsAfterPostitionByStudyPlanId(studyPlanId: String, position: Int)

    @Query("DELETE FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun deletedAllByStudyPlanId(studyPlanId: String)

    /**
     * COUNT(DISTINCT) skips nulls, so undated items add no section. This counts distinct start
     * dates only, while findAllSections returns distinct pairs of start and end dates.
     */
    @Query("SELECT Count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE studyPlanId = :studyPlanId")
    suspend fun findSectionCountByStudyPlanId(studyPlanId: String): Long

    /**
     * The aliases map the columns onto the StudyPlanSection fields. Undated items produce one row
     * with both values null, and SQLite sorts that row first.
     */
    @Query("SELECT DISTINCT sectionStartDate AS startDate, sectionEndDate AS endDate FROM StudyPlanItem WHERE studyPlanId = :studyPlanId ORDER BY sectionStartDate")
    suspend fun findAllSections(studyPlanId: String): List<StudyPlanSection>

    /**
     * Uses strict >, so an item starting exactly on date is left out here. Rows with a null start
     * date are left out of both this count and findCountIncompleteBeforeDate.
     */
    @Query("SELECT count(*) FROM StudyPlanItem WHERE completed <> 0 AND sectionStartDate > :date AND studyPlanId = :studyPlanId")
    suspend fun findCountCompleteAfterDate(studyPlanId: String, date: LocalDate): Int

    /**
     * Uses <=, so for a date D, an unfinished item starting on D is counted.
     */
    @Query("SELECT count(*) FROM StudyPlanItem WHERE sectionStartDate <= :date AND completed = 0 AND studyPlanId = :studyPlanId")
    suspend fun findCountIncompleteBeforeDate(studyPlanId: String, date: LocalDate): Int

    @Query("SELECT count(id) FROM StudyPlanItem WHERE studyPlanId=:studyPlanId")
    suspend fun findItemCountByStudyPlanId(studyPlanId: String): Long

    /**
     * Goes from the item's studyPlanId to the StudyPlan table. Returns null when no item or no
     * plan matches.
     */
    @Query("SELECT title FROM StudyPlan WHERE id IN (SELECT studyPlanId FROM StudyPlanItem WHERE id=:itemId)")
    suspend fun findStudyPlanTitleByItemId(itemId: String): String?

    @Query("SELECT * FROM StudyplanItem WHERE dirty")
    suspend fun findAllSyncChanges(): List<StudyPlanItem>

    /**
     * Counts the same rows that findAllSyncChanges returns.
     */
    @Query("SELECT count(*) FROM StudyPlanItem WHERE dirty")
    suspend fun findDirtyCount(): Long

    /**
     * Marks one row as sent and returns the number of rows changed, which is 0 if the id no longer
     * exists.
     */
    @Query("UPDATE StudyPlanItem SET syncedToServer = 1, dirty = 0 WHERE id = :id")
    suspend fun updateSyncSuccessful(id: String): Int

    /**
     * The defaults mark the row dirty and stamp the current time. Passing dirty = false clears the
     * flag while still updating lastModified.
     */
    @Query("UPDATE StudyPlanItem SET dirty = :dirty, lastModified = :lastModifiedAt WHERE id = :id")
    suspend fun updateDirty(id: String, dirty: Boolean = true, lastModifiedAt: OffsetDateTime = OffsetDateTime.now()): Int
}
