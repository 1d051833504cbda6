/*
 * Extends PdsBaseSyncClient with the hooks a note-sync client provides. Ten getters supply changed
 * note items by kind. Three processing methods take a start signal, each changed item, and an end
 * signal with a success flag.
 */
package org.valnoria.pds.model.webservice.note

import org.valnoria.pds.model.webservice.PdsBaseSyncClient
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem

interface PdsNoteSyncClient : PdsBaseSyncClient {
    /**
     * Each of the ten getters defaults to an empty list, so an implementation overrides only the
     * kinds it has changes for.
     */
    suspend fun getCircleFeedChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getAttachmentChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getCardChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getContentItemChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getEventChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getGoalChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getImpressionChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getJournalChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getStudyPlanChanges(): List<DtoPdsNoteItem> = emptyList()
    suspend fun getStepChanges(): List<DtoPdsNoteItem> = emptyList()

    /**
     * These three methods have no default body, so every implementation must define them.
     */
    suspend fun processPdsNoteProcessingStart()
    suspend fun processPdsNoteProcessingEnd(success: Boolean)
    suspend fun processPdsNoteChange(dtoNoteItem: DtoPdsNoteItem)
}
