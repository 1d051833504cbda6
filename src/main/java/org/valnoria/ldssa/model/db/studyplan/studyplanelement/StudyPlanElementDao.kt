/*
 * Declares the data access operations for study plan elements and their paragraph aid rows.
 * Elements are looked up by section, study plan, position or id. Removal is mostly done by setting
 * a record status, whose parameter defaults to DELETED, while hard deletes are separate calls.
 * Dirty flags and sync queries track local changes waiting to be sent. Paragraph aids get their
 * own insert, update and delete overloads next to those for elements.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanelement

import androidx.lifecycle.LiveData
import androidx.room.Update
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.threeten.bp.OffsetDateTime

interface StudyPlanElementDao {

    fun findAllBySectionId(sectionId: String): List<StudyPlanElement>

    /**
     * Returns ids only. recordStatus defaults to ACTIVE, so callers that omit it get live records
     * only.
     */
    fun findAllIdsByStudyPlanIdAndSubitemId(
        studyPlanId: String,
        subitemId: String,
        recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE
    ): List<String>

    fun findAllElementIdsBySectionId(sectionId: String): List<String>

    fun findAllByStudyPlanId(
        studyPlanId: String,
        recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE
    ): List<StudyPlanElement>

    fun findBySectionIdAndPosition(
        studyPlanSectionId: String,
        position: Int,
        recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE
    ): StudyPlanElement?

    fun findFirstBySectionId(
        studyPlanSectionId: String,
        recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE
    ): StudyPlanElement?

    fun findLastCompletedBeforeFirstIncompleteBySectionId(sectionId: String): StudyPlanElement?

    fun findCountBySectionId(sectionId: String): Long

    fun findDirtyCount(): Long

    fun deleteAllBySectionId(sectionId: String): Int

    /**
     * Soft deletion: rows are kept with the given status, DELETED by default, rather than removed.
     */
    fun markAllDeletedBySectionId(
        sectionId: String,
        recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED
    )

    /**
     * Takes the same status default as markAllDeletedBySectionId, so callers pass only the section
     * and the position boundary.
     */
    fun markAllDeletedBySectionIdAndPositionAfter(
        sectionId: String,
        position: Int,
        recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED
    )

    fun deleteAllUnsyncdDeletedRecords(recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED): Int

    /**
     * Keyed by study plan id, with the status defaulting to DELETED like the other mark
     * operations.
     */
    fun markAllDeletedByDeletedSections(
        studyPlanId: String,
        recordStatus: PdsRecordStatus = PdsRecordStatus.DELETED
    )

    fun updateSyncSuccessful(id: String): Int

    fun findById(id: String): StudyPlanElement?

    fun findByIdLiveData(id: String): LiveData<StudyPlanElement?>

    fun updateToggleCompleted(id: String)

    /**
     * Sets an explicit value, whereas updateToggleCompleted flips the stored one.
     */
    fun updateSetCompleted(
        id: String,
        completed: Boolean
    )

    fun findAllSyncChanges(): List<StudyPlanElement>

    fun insert(studyPlan: StudyPlanElement): Long

    @Update
    fun update(studyPlan: StudyPlanElement)

    /**
     * Kotlin evaluates the default arguments at each call, so a bare updateDirty(id) sets dirty to
     * true with the current time as lastModified.
     */
    fun updateDirty(id: String, dirty: Boolean = true, lastModified: OffsetDateTime = OffsetDateTime.now()): Int

    fun deleteById(id: String): Int

    fun delete(studyPlan: StudyPlanElement)

    /**
     * These overloads work on separate StudyPlanElementParagraphAid rows, not on the paragraphAids
     * list held in StudyPlanElement.
     */
    fun insert(studyPlanElementParagraphAid: StudyPlanElementParagraphAid): Long

    @Update
    fun update(studyPlanElementParagraphAid: StudyPlanElementParagraphAid)

    fun delete(studyPlanElementParagraphAid: StudyPlanElementParagraphAid)

    fun deleteAllParagraphAidsByElementId(elementId: String)

    fun findAllParagraphAids(id: String): List<String>

    fun findFirstParagraphAidByElementId(id: String): String?
}
