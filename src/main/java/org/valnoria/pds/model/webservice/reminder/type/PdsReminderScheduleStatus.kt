/*
 * Whether a reminder schedule is switched on or off.
 */
package org.valnoria.pds.model.webservice.reminder.type

enum class PdsReminderScheduleStatus {
    ENABLED,
    DISABLED
}
