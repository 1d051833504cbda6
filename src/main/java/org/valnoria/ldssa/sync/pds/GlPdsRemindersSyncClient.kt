/*
 * Bridges study plan schedules and reminders to the reminder sync interface. Outgoing, it gathers
 * locally changed schedules and reminders into one list of reminder schedule items. Incoming, it
 * reads the first schedule link of each item, and the link's name decides whether the item is
 * stored as a plan schedule or as a reminder. Records are deleted, created or updated by
 * reminderScheduleId, and newer local copies are left untouched. As in the note client, the
 * processing start and end calls bracket incoming changes in one transaction that is committed
 * only when end reports success.
 */
package org.valnoria.ldssa.sync.pds

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessage
import org.valnoria.pds.model.webservice.common.type.PdsListType
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.reminder.PdsReminderSyncClient
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminder
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminderSchedule
import org.valnoria.pds.model.webservice.reminder.type.PdsScheduleLinkNameType

import timber.log.Timber

@Singleton
class GlPdsRemindersSyncClient @Inject constructor(
    private val studyPlanRepository: StudyPlanRepository
) : PdsReminderSyncClient {

    /**
     * Puts schedules first and reminders after them in the list; both are converted to the same
     * reminder schedule item type.
     */
    override suspend fun getReminderScheduleChanges(): List<DtoPdsReminderSchedule> {
        return mutableListOf<DtoPdsReminderSchedule>().apply {
            studyPlanRepository.allSyncStudyPlanScheduleChanges.forEach { add(it.toDtoPdsReminderScheduleItem()) }
            studyPlanRepository.allSyncStudyPlanReminderChanges.forEach { add(it.toDtoPdsReminderScheduleItem()) }
        }
    }

    override suspend fun processPdsReminderChange(dtoPdsReminder: DtoPdsReminder) {
        // Nothing to process
    }

    /**
     * A null link list is ignored without logging. An empty list, a null link name or a null
     * linked id is each logged with the schedule id and dropped. Only the first link is read, so
     * any further links on the item have no effect.
     */
    override suspend fun processPdsReminderScheduleChange(dtoPdsReminderSchedule: DtoPdsReminderSchedule) {
        dtoPdsReminderSchedule.scheduleLinks?.let { scheduleLinks ->
            val scheduleLink = scheduleLinks.firstOrNull()
            if (scheduleLink == null) {
                Timber.e("DtoPdsScheduleLink null for DtoPdsReminderSchedule id: [${dtoPdsReminderSchedule.reminderScheduleId}]")
            } else {
                val linkName = scheduleLink.linkName
                if (linkName == null) {
                    Timber.e("LinkName null for DtoPdsReminderSchedule id: [${dtoPdsReminderSchedule.reminderScheduleId}]")
                } else {
                    val linkId = scheduleLink.linkedId
                    if (linkId == null) {
                        Timber.e("LinkId null for DtoPdsReminderSchedule id: [${dtoPdsReminderSchedule.reminderScheduleId}]")
                    } else {
                        // PLAN links store the item as a schedule and LOCAL_NOTIFICATION links
                        // store it as a reminder. In both cases the link's linkedId is passed on
                        // as studyPlanId.
                        when (linkName) {
                            PdsScheduleLinkNameType.PLAN ->
                                saveStudyPlanSchedule(linkId, dtoPdsReminderSchedule)

                            PdsScheduleLinkNameType.LOCAL_NOTIFICATION ->
                                saveStudyPlanReminder(linkId, dtoPdsReminderSchedule)

                            else -> {
                                // Do nothing
                            }
                        }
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
        // Passes the id to the schedule-level success update, whatever list type is reported.
        studyPlanRepository.updateSyncSuccessfulForStudyPlanSchedule(id)
    }

    override suspend fun processPdsError(
        pdsListType: PdsListType,
        id: String,
        dtoEWSCodedMessage: DtoPdsEwsCodedMessage
    ) {
        // Only logs the failure; nothing in the repository is changed.
        Timber.e("Failed to sync ReminderSchedule id: [$id] type: [$pdsListType] dtoEWSCodedMessage: $dtoEWSCodedMessage")
    }

    /**
     * Opens the transaction that processPdsRemindersProcessingEnd commits or rolls back.
     */
    override suspend fun processPdsRemindersProcessingStart() {
        studyPlanRepository.studyPlanDatabase().beginTransaction()
    }

    override suspend fun processPdsRemindersProcessingEnd(success: Boolean) {
        studyPlanRepository.studyPlanDatabase().apply {
            // When success is false, no commit flag is set, so endTransaction rolls back every
            // change made since the start call.
            if (success) {
                setTransactionSuccessful()
            }
            endTransaction()
        }
    }

    /**
     * The record is looked up, deleted or saved by the item's reminderScheduleId, while
     * studyPlanId comes from the link and is applied onto the record.
     */
    private fun saveStudyPlanSchedule(studyPlanId: String, dtoPdsReminderSchedule: DtoPdsReminderSchedule) {
        when (dtoPdsReminderSchedule.recordStatus) {
            PdsRecordStatus.DELETED ->
                studyPlanRepository.syncDeleteStudyPlanScheduleRecord(dtoPdsReminderSchedule.reminderScheduleId)
            else -> {
                val studyPlanSchedule = studyPlanRepository.getStudyPlanSchedule(dtoPdsReminderSchedule.reminderScheduleId)
                if (studyPlanSchedule == null) {
                    StudyPlanSchedule().apply {
                        applyDtoPdsReminderSchedule(studyPlanId, dtoPdsReminderSchedule)
                        studyPlanRepository.saveSchedule(this, sync = true)
                    }
                } else {
                    // A local schedule modified strictly after the incoming item, for example
                    // 09:30 against 09:15, is kept, and the method returns without saving. Equal
                    // times let the incoming values overwrite it.
                    if (studyPlanSchedule.lastModified.isAfter(dtoPdsReminderSchedule.localModifiedDateTime)) return
                    studyPlanSchedule.apply {
                        applyDtoPdsReminderSchedule(studyPlanId, dtoPdsReminderSchedule)
                        studyPlanRepository.saveSchedule(this, sync = true)
                    }
                }
            }
        }

    }

    /**
     * Uses the same flow as saveStudyPlanSchedule, but against the reminder table and its
     * repository calls.
     */
    private fun saveStudyPlanReminder(studyPlanId: String, dtoPdsReminderSchedule: DtoPdsReminderSchedule) {
        when (dtoPdsReminderSchedule.recordStatus) {
            PdsRecordStatus.DELETED ->
                studyPlanRepository.syncDeleteStudyPlanReminderRecord(dtoPdsReminderSchedule.reminderScheduleId)
            else -> {
                val studyPlanReminder = studyPlanRepository.getStudyPlanReminder(dtoPdsReminderSchedule.reminderScheduleId)
                if (studyPlanReminder == null) {
                    StudyPlanReminder().apply {
                        applyDtoPdsReminderSchedule(studyPlanId, dtoPdsReminderSchedule)
                        studyPlanRepository.saveReminder(this, sync = true)
                    }
                } else {
                    // Applies the same rule: a strictly newer local reminder is kept and the
                    // incoming values are discarded.
                    if (studyPlanReminder.lastModified.isAfter(dtoPdsReminderSchedule.localModifiedDateTime)) return
                    studyPlanReminder.apply {
                        applyDtoPdsReminderSchedule(studyPlanId, dtoPdsReminderSchedule)
                        studyPlanRepository.saveReminder(this, sync = true)
                    }
                }
            }
        }

    }
}
