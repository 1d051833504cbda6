package org.valnoria.pds.model.webservice.reminder

import org.valnoria.pds.model.webservice.PdsBaseSyncClient
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminder
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminderSchedule

interface PdsReminderSyncClient : PdsBaseSyncClient {

    /**
     * These defaults report no pending changes, so implementers only supply the process callbacks.
     */
    override suspend fun getReminderChanges() = emptyList<DtoPdsReminder>()
    override suspend fun getReminderScheduleChanges() = emptyList<DtoPdsReminderSchedule>()

    suspend fun processPdsRemindersProcessingStart()

    /**
     * success tells the end callback how processing finished.
     */
    suspend fun processPdsRemindersProcessingEnd(success: Boolean)

    suspend fun processPdsReminderChange(dtoPdsReminder: DtoPdsReminder)

    suspend fun processPdsReminderScheduleChange(dtoPdsReminderSchedule: DtoPdsReminderSchedule)

}
