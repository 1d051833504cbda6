package org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

/**
 * The queries and writes of this DAO, as Room implements them in StudyPlanReminderDao_Impl.
 */
interface StudyPlanReminderDao {
    suspend fun deletedByStudyPlanId(studyPlanId: StudyPlanId)
}

