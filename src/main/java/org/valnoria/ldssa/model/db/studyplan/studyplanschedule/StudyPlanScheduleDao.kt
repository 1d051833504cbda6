/*
 * Room data access for StudyPlanSchedule rows, with sync bookkeeping: updateDirty flags a row as
 * changed, findAllSyncChanges returns every flagged row, and updateSyncSuccessful clears the flag
 * and sets syncedToServer for one id.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanschedule

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.OffsetDateTime

@Dao
interface StudyPlanScheduleDao {

    /**
     * Returns the SQLite rowid, not the string id; with the default conflict strategy, a duplicate
     * id aborts the insert with an exception.
     */
    @Insert
    suspend fun insert(studyPlanSchedule: StudyPlanSchedule): Long

    @Update
    suspend fun update(studyPlanSchedule: StudyPlanSchedule)

    /**
     * By default this marks the row dirty at the current time; it returns the changed-row count, 0
     * for an unknown id.
     */
    @Query("UPDATE StudyPlanSchedule SET dirty = :dirty, lastModified = :lastModified WHERE id = :id")
    suspend fun updateDirty(id: String, dirty: Boolean = true, lastModified: OffsetDateTime = OffsetDateTime.now()): Int

    @Query("UPDATE StudyPlanSchedule SET dirty = 0, syncedToServer = 1 WHERE id = :id")
    suspend fun updateSyncSuccessful(id: String): Int

    @Query("SELECT * FROM StudyPlanSchedule WHERE dirty = 1")
    suspend fun findAllSyncChanges(): List<StudyPlanSchedule>

    @Delete
    suspend fun delete(studyPlanSchedule: StudyPlanSchedule)

    @Query("DELETE FROM StudyPlanSchedule WHERE id = :id")
    suspend fun deleteById(id: String): Int

    @Query("DELETE FROM StudyPlanSchedule WHERE studyPlanId = :studyPlanId")
    suspend fun deletedByStudyPlanId(studyPlanId: String)

    @Query("SELECT * FROM StudyPlanSchedule WHERE id = :id")
    suspend fun findById(id: String): StudyPlanSchedule

    /**
     * If several schedules share a plan id, only one of them is returned.
     */
    @Query("SELECT * FROM StudyPlanSchedule WHERE studyPlanId = :id")
    suspend fun findByStudyPlanId(id: String): StudyPlanSchedule
}
