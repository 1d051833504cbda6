/*
 * Holds one reminder schedule's fields and, on construction, builds the list of field names to
 * send as deleted. The init block passes usedFields to setDeletedFields, which walks the nullable
 * properties and, for each one that is null, calls checkAndAdd on the matching
 * PdsReminderScheduleField with usedFields and the list being built. The result is stored in
 * deleteFields only when the caller supplied none and the list is not empty.
 */
package org.valnoria.pds.model.webservice.reminder.dto

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.reminder.type.PdsOccurrenceOfDayInMonth
import org.valnoria.pds.model.webservice.reminder.type.PdsReminderSchedulePattern
import org.valnoria.pds.model.webservice.reminder.type.PdsReminderScheduleStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit

data class DtoPdsReminderSchedule(
        @Transient val usedFields: List<PdsReminderScheduleField>,
        val reminderScheduleId: String,
        val reminderSchedulePattern: PdsReminderSchedulePattern = PdsReminderSchedulePattern.SIMPLE_INTERVAL,
        val contextId: String? = null,
        val recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
        val localModifiedDateTime: OffsetDateTime? = null,

        @Deprecated("Deprecated in service, use scheduleDate, scheduleTime, timezoneForScheduleTime")
        val startDateTime: OffsetDateTime? = null,

        val scheduleDate: LocalDate? = null,
        val scheduleTime: LocalTime? = null,
        val timezoneForScheduleTime: String? = null,
        var deleteFields: List<String>? = null,
        val scheduleLinks: List<DtoPdsScheduleLink>? = null,
        val scheduleStatus: PdsReminderScheduleStatus? = null,

        @Deprecated("Use scheduleLinks")
        val reminderId: String? = null,
        @Deprecated("Use scheduleLinks")
        val circleId: String? = null,
        @Deprecated("Use scheduleLinks")
        val itemId: String? = null,

        val contactIds: List<String>? = null,

        @Deprecated("Should be replaced with coming endScheduleDate and endScheduleTime")
        val endScheduleAfterDateTime: OffsetDateTime? = null,

        val endScheduleAfterOccurrences: Int? = null,
        val scheduleOccurrencesSoFar: Int? = null,

        val intervalChronoUnit: ChronoUnit? = null,
        val interval: Int? = null,
        val daysOfWeek: List<Int>? = null,
        val months: List<Int>? = null,
        val daysOfMonth: List<Int>? = null,
        val occurrenceOfDayInMonth: List<PdsOccurrenceOfDayInMonth>? = null,
        val fixedDates: List<String>? = null,
        val lastDayOfMonth: Boolean? = null) {

    // Runs after all constructor properties are assigned, so setDeletedFields sees the final
    // deleteFields and nullable values. It does not touch reminder, which is declared below.
    init {
        setDeletedFields(usedFields)
    }

    // Declared in the body, not the constructor, so it is left out of the generated equals,
    // hashCode, toString and copy. A copy therefore starts with reminder null.
    var reminder: DtoPdsReminder? = null

    // Only nullable properties are scanned. reminderScheduleId, reminderSchedulePattern and
    // recordStatus are not, and neither is contextId.
    private fun setDeletedFields(usedFields: List<PdsReminderScheduleField>) {
        // Keeps a caller-provided list rather than recomputing it from nulls.
        if (deleteFields != null) return

        // Each field name is added only through checkAndAdd, so whether a null property is listed
        // depends on that call and on usedFields.
        val deletedFields = ArrayList<String>()
        if (localModifiedDateTime == null) PdsReminderScheduleField.FIELD_LOCAL_MODIFIED_DATE_TIME.checkAndAdd(usedFields, deletedFields)

        if (scheduleDate == null) PdsReminderScheduleField.FIELD_SCHEDULE_DATE.checkAndAdd(usedFields, deletedFields)
        if (scheduleTime == null) PdsReminderScheduleField.FIELD_SCHEDULE_TIME.checkAndAdd(usedFields, deletedFields)
        if (timezoneForScheduleTime == null) PdsReminderScheduleField.FIELD_TIMEZONE_FOR_SCHEDULE_TIME.checkAndAdd(usedFields, deletedFields)

        if (scheduleLinks == null) PdsReminderScheduleField.FIELD_SCHEDULE_LINKS.checkAndAdd(usedFields, deletedFields)

        if (reminderId == null) PdsReminderScheduleField.FIELD_REMINDER_ID.checkAndAdd(usedFields, deletedFields)
        if (circleId == null) PdsReminderScheduleField.FIELD_CIRCLE_ID.checkAndAdd(usedFields, deletedFields)
        if (itemId == null) PdsReminderScheduleField.FIELD_ITEM_ID.checkAndAdd(usedFields, deletedFields)

        if (contactIds == null) PdsReminderScheduleField.FIELD_CONTACT_IDS.checkAndAdd(usedFields, deletedFields)

        if (endScheduleAfterDateTime == null) PdsReminderScheduleField.FIELD_END_SCHEDULE_AFTER_DATE_TIME.checkAndAdd(usedFields, deletedFields)
        if (endScheduleAfterOccurrences == null) PdsReminderScheduleField.FIELD_END_SCHEDULE_AFTER_OCCURRENCES.checkAndAdd(usedFields, deletedFields)
        if (scheduleOccurrencesSoFar == null) PdsReminderScheduleField.FIELD_SCHEDULE_OCCURRENCES_SO_FAR.checkAndAdd(usedFields, deletedFields)

        if (startDateTime == null) PdsReminderScheduleField.FIELD_START_DATE_TIME.checkAndAdd(usedFields, deletedFields)
        if (intervalChronoUnit == null) PdsReminderScheduleField.FIELD_INTERVAL_CHRONO_UNIT.checkAndAdd(usedFields, deletedFields)
        if (interval == null) PdsReminderScheduleField.FIELD_INTERVAL.checkAndAdd(usedFields, deletedFields)
        if (daysOfWeek == null) PdsReminderScheduleField.FIELD_DAYS_OF_WEEK.checkAndAdd(usedFields, deletedFields)
        if (months == null) PdsReminderScheduleField.FIELD_MONTHS.checkAndAdd(usedFields, deletedFields)
        if (daysOfMonth == null) PdsReminderScheduleField.FIELD_DAYS_OF_MONTH.checkAndAdd(usedFields, deletedFields)
        if (occurrenceOfDayInMonth == null) PdsReminderScheduleField.FIELD_OCCURRENCE_OF_DAY_IN_MONTH.checkAndAdd(usedFields, deletedFields)
        if (fixedDates == null) PdsReminderScheduleField.FIELD_FIXED_DATES.checkAndAdd(usedFields, deletedFields)
        if (lastDayOfMonth == null) PdsReminderScheduleField.FIELD_LAST_DAY_OF_MONTH.checkAndAdd(usedFields, deletedFields)

        if (scheduleStatus == null) PdsReminderScheduleField.FIELD_SCHEDULE_STATUS.checkAndAdd(usedFields, deletedFields)

        // An empty result leaves deleteFields null rather than an empty list. Example: if only
        // scheduleTime is null and its checkAndAdd adds a name, deleteFields becomes that
        // one-element list. If checkAndAdd adds nothing, deleteFields stays null.
        if (deletedFields.isNotEmpty()) deleteFields = deletedFields
    }

}
