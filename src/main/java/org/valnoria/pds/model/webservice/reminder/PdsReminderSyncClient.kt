/*
 * Declares the hooks that a reminder sync client adds to the base sync client. It must implement
 * the processing hooks, which take a start signal, an end flag and individual reminder and
 * schedule changes.
 */
package org.valnoria.pds.model.webservice.reminder

import org.valnoria.pds.model.webservice.PdsBaseSyncClient
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminder
import org.valnoria.pds.model.webservice.reminder.dto.DtoPdsReminderSchedule

interface PdsReminderSyncClient : PdsBaseSyncClient {

    /**
     * Both change getters default to empty lists, so an implementer that overrides neither reports
     * no changes.
     */
    suspend fun getReminderChanges(): List<DtoPdsReminder> = emptyList()
    suspend fun getReminderScheduleChanges(): List<DtoPdsReminderSchedule> = emptyList()

    suspend fun processPdsRemindersProcessingStart()

    suspend fun processPdsRemindersProcessingEnd(success: Boolean)

    suspend fun processPdsReminderChange(dtoPdsReminder: DtoPdsReminder)

    suspend fun processPdsReminderScheduleChange(dtoPdsReminderSchedule: DtoPdsReminderSchedule)

}
