package org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries and writes of this DAO, as Room implements them in StudyPlanReminderDao_Impl.
 */
interface StudyPlanReminderDao {
    @Query("DELETE FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId")
    suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId)

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT * FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId")
    suspend fun getByStudyPlanId(studyPlanId: StudyPlanId): StudyPlanReminder?

    @Query("SELECT studyPlanId FROM StudyPlanReminder WHERE id = :id")
    suspend fun getStudyPlanIdByReminderId(id: StudyPlanReminderId): StudyPlanId

    @Query("SELECT enabled FROM StudyPlanReminder WHERE studyPlanId = :studyPlanId")
    suspend fun isEnabled(studyPlanId: StudyPlanId): Boolean?

    @Query("UPDATE StudyPlanReminder SET enabled = (CASE enabled WHEN 1 THEN 0 ELSE 1 END) WHERE studyPlanId = :studyPlanId")
    suspend fun toggleEnabled(studyPlanId: StudyPlanId): Int
    // (end of the queries)
}
