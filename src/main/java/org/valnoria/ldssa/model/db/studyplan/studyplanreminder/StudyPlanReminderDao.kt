/*
 * Room data-access interface for StudyPlanReminder rows, whose functions all suspend and so run
 * from coroutines. Sync follows a flag cycle: edits set dirty through updateDirty,
 * findAllSyncChanges collects the dirty rows, and updateSyncSuccessful clears dirty and sets
 * syncedToServer once a row is sent.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanreminder

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.time.OffsetDateTime

@Dao
interface StudyPlanReminderDao {

    /**
     * Also returns newly inserted rows, because dirty defaults to true.
     */
    @Query("SELECT * FROM StudyPlanReminder WHERE dirty = 1")
    suspend fun findAllSyncChanges(): List<StudyPlanReminder>

    @Query("SELECT * FROM StudyPlanReminder")
    suspend fun findAllStudyPlanReminders(): List<StudyPlanReminder>

    @Query("SELECT * FROM StudyPlanReminder WHERE id = :id")
    suspend fun findById(id: String): StudyPlanReminder?

    @Query("SELECT * FROM StudyPlanReminder WHERE studyPlanId = :id")
    suspend fun findByStudyPlanId(id: String): StudyPlanReminder?

    @Query("SELECT studyPlanId FROM StudyPlanReminder WHERE id = :id")
    suspend fun findStudyPlanIdByReminderId(id: String): String?

    @Insert
    suspend fun insert(studyPlanReminder: StudyPlanReminder): Long

    @Update
    suspend fun update(studyPlanReminder: StudyPlanReminder)

    @Delete
    suspend fun delete(studyPlanReminder: StudyPlanReminder)

    /**
     * Returns the number of rows removed, which is 0 when no reminder has that id.
     */
    @Query("DELETE FROM StudyPlanReminder WHERE id = :id")
    suspend fun deleteById(id: String): Int

    @Query("DELETE FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId")
    suspend fun deletedByStudyPlanId(studyPlanId: String)

    @Query(
        "UPDATE StudyPlanReminder" +
                " SET dirty = :dirty" +
                ", lastModified = :lastModified" +
                " WHERE id = :id"
    )
    /**
     * With the defaults, the row is marked dirty and lastModified is set to the current time.
     * Returns the number of rows changed.
     */
    suspend fun updateDirty(id: String, dirty: Boolean = true, lastModified: OffsetDateTime = OffsetDateTime.now()): Int

    @Query(
        "UPDATE StudyPlanReminder" +
                " SET dirty = 0" +
                ", syncedToServer = 1" +
                " WHERE id = :id"
    )
    /**
     * Leaves lastModified unchanged. Returns 0 if the id no longer exists.
     */
    suspend fun updateSyncSuccessful(id: String): Int
}
