/*
 * Declares the data-access operations for StudyPlanSection records: lookups by plan, id and
 * position, counts, completion checks, sync bookkeeping, status-based removal and row deletion.
 * Many lookups and counts take a recordStatus that defaults to ACTIVE, so callers get the active
 * case unless they pass another status. The two markAllDeleted methods instead default that status
 * to DELETED.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplansection

import androidx.room.Update
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

interface StudyPlanSectionDao {

    fun findSectionTitleByElementId(elementId: String): String?

    fun findAllByStudyPlanId(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): List<StudyPlanSection>

    fun findAllSectionIdsByStudyPlanId(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): List<String>

    fun findFirstSection(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): StudyPlanSection?

    fun findSectionAfterLastCompletedSection(studyPlanId: String): StudyPlanSection?

    fun findById(id: String): StudyPlanSection?

    fun findCountByPlanId(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): Long

    fun findCount(recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): Long

    fun findFirstIncompletePosition(studyPlanId: String): Int?

    fun findDirtyCount(): Long

    fun findAllSyncChanges(): List<StudyPlanSection>

    fun findMaxPositionByStudyPlanId(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE): Int?

    fun findCountCompleteAfterDate(studyPlanId: String, fromDate: LocalDate): Int

    fun findCountIncompleteBeforeDate(studyPlanId: String, fromDate: LocalDate): Int

    fun isSectionComplete(id: String): Boolean

    fun insert(studyPlan: StudyPlanSection): Long

    @Update
    fun update(studyPlan: StudyPlanSection)

    fun updateSyncSuccessful(id: String): Int

    /**
     * The default lastModified is evaluated on each call, so it takes the time of that call.
     */
    fun updateDirty(id: String, dirty: Boolean, lastModified: OffsetDateTime = OffsetDateTime.now()): Int

    fun markAllDeletedByStudyPlanId(studyPlanId: String, recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED)

    /**
     * Takes a position as well as the plan id, narrowing which sections receive the status
     * compared with markAllDeletedByStudyPlanId.
     */
    fun markAllDeletedByStudyPlanIdAndPosition(studyPlanId: String, position: Int, recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED)

    fun deleteAllByStudyPlanId(studyPlanId: String): Int

    fun delete(studyPlan: StudyPlanSection)

    fun deleteById(id: String): Int

    /**
     * Its status parameter defaults to DELETED, the same value the markAllDeleted methods use by
     * default.
     */
    fun deleteAllUnsyncdDeletedRecords(recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED): Int
}
