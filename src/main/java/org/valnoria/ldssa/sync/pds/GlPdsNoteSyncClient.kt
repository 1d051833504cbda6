/*
 * Connects the study plan store to the note sync interface it implements. Outgoing, it collects
 * locally changed plans, sections and elements as note items. Incoming, each note item is routed
 * by its study plan type to a save routine that deletes, creates or updates the matching record,
 * and skips the update when the local copy is newer. The processing start and end calls open and
 * close one database transaction around incoming changes, so they must be called in pairs. Success
 * callbacks report the id to the repository, and errors are only logged.
 */
package org.valnoria.ldssa.sync.pds

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldssa.model.db.studyplan.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.studyplan.studyplanelement.StudyPlanElement
import org.valnoria.ldssa.model.db.studyplan.studyplansection.StudyPlanSection
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessage
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.note.PdsNoteSyncClient
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem
import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanType

import timber.log.Timber

@Singleton
class GlPdsNoteSyncClient @Inject constructor(
    private val studyPlanRepository: StudyPlanRepository
) : PdsNoteSyncClient {

    /**
     * Builds one flat list in a fixed order: plans first, then sections, then elements. A category
     * with no pending changes adds nothing.
     */
    override suspend fun getStudyPlanChanges(): List<DtoPdsNoteItem> {
        return mutableListOf<DtoPdsNoteItem>().apply {
            studyPlanRepository.allSyncStudyPlanChanges.forEach { add(it.toDtoPdsNoteItem()) }
            studyPlanRepository.allSyncStudyPlanSectionChanges.forEach { add(it.toDtoPdsNoteItem()) }
            studyPlanRepository.allSyncStudyPlanElementChanges.forEach { add(it.toDtoPdsNoteItem()) }
        }
    }

    /**
     * An item with no study plan payload is ignored without logging. A null type is logged and
     * dropped, and any other unhandled type falls into the empty else branch.
     */
    override suspend fun processPdsNoteChange(dtoNoteItem: DtoPdsNoteItem) {
        dtoNoteItem.studyPlanItem?.let { dtoStudyPlanItem ->
            val studyPlanType = dtoStudyPlanItem.type
            if (studyPlanType == null) {
                Timber.e("studyPlanType is null for id [${dtoStudyPlanItem.itemId}]")
            } else {
                when (studyPlanType) {
                    PdsStudyPlanType.PLAN -> saveStudyPlanChange(dtoNoteItem)
                    PdsStudyPlanType.SECTION -> saveStudyPlanSectionChange(dtoNoteItem)
                    PdsStudyPlanType.ELEMENT -> saveStudyPlanElementChange(dtoNoteItem)
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    override suspend fun processPdsSuccess(
        pdsListType: PdsListType,
        id: String,
        dtoEWSCodedMessage: DtoPdsEwsCodedMessage
    ) {
        // Hands the id to the repository's plan-level success update; the list type and message
        // are not consulted here.
        studyPlanRepository.updateSyncSuccessfulForStudyPlan(id)
    }

    override suspend fun processPdsError(
        pdsListType: PdsListType,
        id: String,
        dtoEWSCodedMessage: DtoPdsEwsCodedMessage
    ) {
        // Only logs the failure; no repository method is called for it.
        Timber.e("Failed to sync StudyPlan id: [$id] type: [$pdsListType] dtoEWSCodedMessage: $dtoEWSCodedMessage")
    }

    /**
     * Starts a transaction that processPdsNoteProcessingEnd must close, so that saves made on this
     * database between the two calls are committed or discarded together.
     */
    override suspend fun processPdsNoteProcessingStart() {
        studyPlanRepository.studyPlanDatabase().beginTransaction()
    }

    override suspend fun processPdsNoteProcessingEnd(success: Boolean) {
        studyPlanRepository.studyPlanDatabase().apply {
            // Without setTransactionSuccessful, endTransaction rolls back the work since
            // beginTransaction, so passing false discards the whole run of incoming changes.
            if (success) {
                setTransactionSuccessful()
            }
            endTransaction()
        }
    }

    /**
     * A null itemId makes this a no-op. DELETED goes to the sync delete path; any other status
     * inserts a new plan or merges into the stored one, looked up by the same id.
     */
    private fun saveStudyPlanChange(dtoNoteItem: DtoPdsNoteItem) {
        dtoNoteItem.itemId?.let { noteId ->
            when (dtoNoteItem.recordStatus) {
                PdsRecordStatus.DELETED ->
                    studyPlanRepository.syncDeleteStudyPlanRecord(noteId)
                else -> {
                    val studyPlan = studyPlanRepository.getStudyPlan(noteId)
                    if (studyPlan == null) {
                        // No local plan has this id, so a fresh one is filled from the item and
                        // saved.
                        StudyPlan().apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanRecord(this, true)
                        }
                    } else {
                        // The local copy wins when it was modified strictly after the incoming
                        // item, for example local 10:05 against incoming 10:00, and the return
                        // leaves the whole method without saving. Equal times, or a null local
                        // lastModified, let the incoming item overwrite the local one.
                        studyPlan.lastModified?.let {
                            if (it.isAfter(dtoNoteItem.localModifiedDateTime)) return
                        }
                        studyPlan.apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanRecord(this, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same delete, create or update flow as saveStudyPlanChange, applied to sections and
     * their repository calls.
     */
    private fun saveStudyPlanSectionChange(dtoNoteItem: DtoPdsNoteItem) {
        dtoNoteItem.itemId?.let { noteId ->
            when (dtoNoteItem.recordStatus) {
                PdsRecordStatus.DELETED ->
                    studyPlanRepository.syncDeleteStudyPlanSectionRecord(noteId)
                else -> {
                    val studyPlanSection = studyPlanRepository.getStudyPlanSection(noteId)
                    if (studyPlanSection == null) {
                        StudyPlanSection().apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanSection(this, true)
                        }
                    } else {
                        // Uses the same newer-local-copy check as for plans: a strictly later
                        // local time returns without saving.
                        studyPlanSection.lastModified?.let {
                            if (it.isAfter(dtoNoteItem.localModifiedDateTime)) return
                        }
                        studyPlanSection.apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanSection(this, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same delete, create or update flow as saveStudyPlanChange, applied to elements.
     */
    private fun saveStudyPlanElementChange(dtoNoteItem: DtoPdsNoteItem) {
        dtoNoteItem.itemId?.let { noteId ->
            when (dtoNoteItem.recordStatus) {
                PdsRecordStatus.DELETED ->
                    studyPlanRepository.syncDeleteStudyPlanElementRecord(noteId)
                else -> {
                    val studyPlanElement = studyPlanRepository.getStudyPlanElement(noteId)
                    if (studyPlanElement == null) {
                        StudyPlanElement().apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanElement(this, sync = true)
                        }
                    } else {
                        // Uses the same newer-local-copy check; a null local lastModified always
                        // lets the incoming item apply.
                        studyPlanElement.lastModified?.let {
                            if (it.isAfter(dtoNoteItem.localModifiedDateTime)) return
                        }
                        studyPlanElement.apply {
                            applyDtoPdsNoteItem(dtoNoteItem)
                            studyPlanRepository.saveStudyPlanElement(this, sync = true)
                        }
                    }
                }
            }
        }
    }
}
