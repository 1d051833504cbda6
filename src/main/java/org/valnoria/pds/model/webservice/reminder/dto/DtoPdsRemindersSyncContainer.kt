/*
 * Bundles a reminders sync result: the updated reminders, which must be passed even when null,
 * plus optional coded messages and an entity profile.
 */
package org.valnoria.pds.model.webservice.reminder.dto

import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.common.DtoPdsEwsCodedMessages

data class DtoPdsRemindersSyncContainer(
    val updatedRemindersContainer: DtoPdsRemindersContainer?,
    val codedMessages: DtoPdsEwsCodedMessages? = null,
    val entityProfileContainer: DtoPdsEntityProfileContainer? = null
)
