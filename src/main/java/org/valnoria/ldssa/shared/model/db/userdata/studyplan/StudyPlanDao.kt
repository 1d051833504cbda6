/*
 * Declares the StudyPlan queries as Room annotations, and Room generates them into
 * StudyPlanDao_Impl. Apart from lookups by id, the queries drive three sync flags. updateDeletedOn
 * sets dirty = 1 and updatePosition may set dirtyPosition = 1. The getAllDirty queries read the
 * flagged rows, and the two SyncSuccess updates clear the flags for the ids that SyncStatus or
 * SyncSortStatus list under a given syncItemType.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.Query
import org.valnoria.ldssa.shared.model.db.userdata.IdPosition
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * StudyPlanDao_Impl.
 */
interface StudyPlanDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT count(1) FROM StudyPlan WHERE id = :id")
    suspend fun countById(id: StudyPlanId): Int

    /**
     * count(1) > 0 yields 1 or 0, so the result is true exactly when a plan with the id exists.
     */
    @Query("SELECT count(1) > 0 FROM StudyPlan WHERE id = :id")
    suspend fun hasStudyPlan(id: StudyPlanId): Boolean

    /**
     * Only items with both dates are kept, and DISTINCT folds items sharing the same start and end
     * pair into one entry, ordered by start. A plan with no dated items gives an empty list.
     */
    @Query("SELECT DISTINCT sectionStartDate, sectionEndDate FROM StudyPlanItem WHERE studyPlanId = :studyPlanId AND sectionStartDate IS NOT NULL AND sectionEndDate IS NOT NULL ORDER BY sectionStartDate")
    suspend fun getStudyPlanSectionDates(studyPlanId: StudyPlanId): List<StudyPlanSectionDates>

    @Query("SELECT count(1) FROM StudyPlan WHERE dirty = 1")
    suspend fun countDirty(): Int

    /**
     * Clears dirty and sets syncedToServer on every plan whose id SyncStatus lists under
     * syncItemType; plans not listed keep their flags.
     */
    @Query("UPDATE StudyPlan SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit

    /**
     * Only dirtyPosition is cleared, for ids in SyncSortStatus under syncItemType; dirty and
     * syncedToServer are left as they are.
     */
    @Query("UPDATE StudyPlan SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = :syncItemType)")
    suspend fun updateAllSortSyncSuccess(syncItemType: SyncItemType): Unit

    @Query("SELECT count(1) FROM StudyPlan WHERE dirty = 1")
    suspend fun getDirtyCount(): Int

    /**
     * The Int is the number of rows removed, 0 when no plan has the id.
     */
    @Query("DELETE FROM StudyPlan WHERE id = :id")
    suspend fun deleteById(id: StudyPlanId): Int

    @Query("SELECT * FROM StudyPlan")
    suspend fun getAll(): List<StudyPlan>

    /**
     * Reads only id and position, for the plans that updatePosition flagged.
     */
    @Query("SELECT id, position FROM StudyPlan WHERE dirtyPosition = 1")
    suspend fun getAllDirtyPositions(): List<IdPosition>

    @Query("SELECT * FROM StudyPlan WHERE dirty = 1")
    suspend fun getAllDirtyStudyPlans(): List<StudyPlan>

    /**
     * Null when no plan has the id.
     */
    @Query("SELECT * FROM StudyPlan WHERE id = :id")
    suspend fun getById(id: StudyPlanId): StudyPlan?

    @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId")
    suspend fun getIdForItem(studyPlanItemId: StudyPlanItemId): StudyPlanId?

    @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId")
    suspend fun getStudyPlanIdByItemId(studyPlanItemId: StudyPlanItemId): StudyPlanId?

    @Query("SELECT StudyPlan.id FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId WHERE StudyPlanItem.id = :studyPlanItemId")
    suspend fun findStudyPlanIdByStudyPlanItemId(studyPlanItemId: StudyPlanItemId): StudyPlanId?

    @Query("SELECT type FROM StudyPlan WHERE id = :id")
    suspend fun getType(id: StudyPlanId): StudyPlanType?

    @Query("SELECT type FROM StudyPlan WHERE id = :id")
    suspend fun getStudyPlanType(id: StudyPlanId): StudyPlanType?

    @Query("SELECT count(1) > 0 FROM StudyPlanItem WHERE studyPlanId = :id AND completed = 1")
    suspend fun isStarted(id: StudyPlanId): Boolean?

    @Query("SELECT progress = 100 FROM StudyPlanProgress WHERE studyPlanId = :id")
    suspend fun isCompleted(id: StudyPlanId): Boolean?

    @Query("SELECT max(position) FROM StudyPlan")
    suspend fun maxPosition(): Int?

    @Query("SELECT syncedToServer FROM StudyPlan WHERE id = :id")
    suspend fun wasAdded(id: StudyPlanId): Boolean?

    @Query("UPDATE StudyPlan SET status = :status, lastModified = :lastModified, dirty = 1 WHERE id = :id")
    suspend fun updateDeletedOn(status: AnnotationStatusType, lastModified: Instant, id: StudyPlanId): Unit

    /**
     * The subquery reads the plan's dirty flag, which this update leaves unchanged. With dirty 1,
     * dirtyPosition becomes 0; with dirty 0 or NULL, it becomes 1. position is written either way,
     * and an unknown id changes nothing.
     */
    @Query("UPDATE StudyPlan SET position = :position, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM StudyPlan WHERE id = :id) THEN 0 ELSE 1 END WHERE id = :id")
    suspend fun updatePosition(position: Int, id: StudyPlanId): Unit
    // (end of the queries)
}
