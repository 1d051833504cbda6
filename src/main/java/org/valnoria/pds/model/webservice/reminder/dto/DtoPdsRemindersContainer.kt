/*
 * Pairs the reminder list with the reminder schedule list, and either one may be null.
 */
package org.valnoria.pds.model.webservice.reminder.dto

data class DtoPdsRemindersContainer(val reminders: List<DtoPdsReminder>?, val reminderSchedules: List<DtoPdsReminderSchedule>?)
