/*
 * Reads and writes the StudyPlan table through Room, and queries the StudyPlanItem table to work
 * out a plan's progress. Sync state rides on two flags: updateDirty marks a row changed and stamps
 * lastModified, findAllSyncChanges and findDirtyCount select rows with dirty = 1, and
 * updateSyncSuccessful clears dirty and sets syncedToServer. Display order comes from the position
 * column, read by findAllPlansLiveData and findAllStudyPlanPositions and written by
 * updatePosition.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplan

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.types.StudyPlanType

@Dao
interface StudyPlanDao {
    /**
     * The LiveData emits the full list, sorted by position ascending, again whenever the table
     * changes.
     */
    @Transaction
    @Query("SELECT * FROM ${StudyPlan.TABLE_NAME} ORDER BY ${StudyPlan.COLUMN_POSITION} ASC")
    fun findAllPlansLiveData(): LiveData<List<StudyPlan>>

    @Query("UPDATE ${StudyPlan.TABLE_NAME} SET ${StudyPlan.COLUMN_POSITION} = :position WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun updatePosition(id: String, position: Int)

    /**
     * The columns are aliased to StudyPlanPosition's column names so Room can map each row onto
     * that class.
     */
    @Query("SELECT ${StudyPlan.COLUMN_ID} as ${StudyPlanPosition.COLUMN_ID}, ${StudyPlan.COLUMN_POSITION} as ${StudyPlanPosition.COLUMN_POSITION} FROM ${StudyPlan.TABLE_NAME}")
    suspend fun findAllStudyPlanPositions(): List<StudyPlanPosition>

    @Query("SELECT ${StudyPlan.COLUMN_TYPE} FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :studyPlanId")
    suspend fun findStudyPlanTypeById(studyPlanId: String?): StudyPlanType

    /**
     * A plan counts as started when at least one of its items has a non-zero completed value. A
     * plan with no items returns false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ${StudyPlanItem.TABLE_NAME} WHERE ${StudyPlanItem.COLUMN_STUDY_PLAN_ID} = :studyPlanId AND ${StudyPlanItem.COLUMN_COMPLETED} != 0)")
    suspend fun findStudyPlanStarted(studyPlanId: String?): Boolean

    /**
     * A plan counts as completed only when none of its items is incomplete and it has at least one
     * item. Example: 3 of 3 items done gives true, 2 of 3 gives false, and 0 items gives false,
     * because NOT EXISTS alone would be true but the count check fails.
     */
    @Query("SELECT NOT EXISTS(SELECT 1 FROM ${StudyPlanItem.TABLE_NAME} WHERE ${StudyPlanItem.COLUMN_STUDY_PLAN_ID} = :studyPlanId AND ${StudyPlanItem.COLUMN_COMPLETED} = 0) " +
        "AND (SELECT COUNT(1) FROM ${StudyPlanItem.TABLE_NAME} WHERE ${StudyPlanItem.COLUMN_STUDY_PLAN_ID} = :studyPlanId) > 0")
    suspend fun findStudyPlanCompleted(studyPlanId: String?): Boolean

    /**
     * Returns true only if the plan exists and its bookId is not NULL. An empty bookId still
     * counts as present.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id AND ${StudyPlan.COLUMN_BOOK_ID} IS NOT NULL)")
    suspend fun findShouldShowPlanWithoutHeaders(id: String?): Boolean

    @Query("SELECT * FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_DIRTY} = 1")
    suspend fun findAllSyncChanges(): List<StudyPlan>

    @Query("DELETE FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_DIRTY} = 1 AND ${StudyPlan.COLUMN_LAST_MODIFIED} IS NULL")
    suspend fun deleteAllUnsyncdDeletedRecords(): Int

    /**
     * With the defaults, updateDirty(id) marks the plan dirty and stamps it with the current time.
     * It returns the number of updated rows, so 0 means no plan has that id.
     */
    @Query("UPDATE ${StudyPlan.TABLE_NAME} SET ${StudyPlan.COLUMN_DIRTY} = :dirty, ${StudyPlan.COLUMN_LAST_MODIFIED} = :lastModified WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun updateDirty(id: String, dirty: Boolean = true, lastModified: OffsetDateTime = OffsetDateTime.now()): Int

    /**
     * Clearing dirty takes the row out of findAllSyncChanges and findDirtyCount until it is marked
     * dirty again.
     */
    @Query("UPDATE ${StudyPlan.TABLE_NAME} SET ${StudyPlan.COLUMN_DIRTY} = 0, ${StudyPlan.COLUMN_SYNCED_TO_SERVER} = 1 WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun updateSyncSuccessful(id: String): Int

    @Query("SELECT ${StudyPlan.COLUMN_TITLE} FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun findTitleById(id: String): String

    @Query("SELECT ${StudyPlan.COLUMN_BOOK_ID} FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun findBookIdById(id: String): String?

    @Query("SELECT ${StudyPlanItem.COLUMN_STUDY_PLAN_ID} FROM ${StudyPlanItem.TABLE_NAME} WHERE ${StudyPlanItem.COLUMN_ID} = :itemId")
    suspend fun findIdByItemId(itemId: String): String?

    @Transaction
    @Query("SELECT * FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun findById(id: String): StudyPlan

    @Query("SELECT ${StudyPlan.COLUMN_SYNCED_TO_SERVER} FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun findIsSyncedToServer(id: String): Boolean

    @Query("SELECT COUNT(1) FROM ${StudyPlan.TABLE_NAME}")
    suspend fun findCount(): Long

    @Query("SELECT COUNT(1) FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_DIRTY} = 1")
    suspend fun findDirtyCount(): Long

    @Update
    suspend fun update(studyPlan: StudyPlan)

    /**
     * With REPLACE, a row with the same id is deleted and inserted again instead of causing a
     * conflict error. The returned Long is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(studyPlan: StudyPlan): Long

    @Delete
    suspend fun delete(studyPlan: StudyPlan)

    /**
     * Returns the number of rows deleted, which is 0 when the id does not exist.
     */
    @Query("DELETE FROM ${StudyPlan.TABLE_NAME} WHERE ${StudyPlan.COLUMN_ID} = :id")
    suspend fun deleteById(id: String): Int
}
