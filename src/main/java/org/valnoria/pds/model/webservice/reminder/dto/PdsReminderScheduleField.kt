/*
 * Gives each reminder schedule property the string key it is known by. Callers pass the fields in
 * use and a mutable list, then call checkAndAdd on each constant; running it over all values
 * collects the key of every used field, in enum order.
 */
package org.valnoria.pds.model.webservice.reminder.dto

enum class PdsReminderScheduleField(private val fieldName: String) {
    FIELD_REMINDER_SCHEDULE_ID("reminderScheduleId"),
    FIELD_CONTEXT_ID("contextId"),
    FIELD_RECORD_STATUS("recordStatus"),
    FIELD_REMINDER_SCHEDULE_PATTERN("reminderSchedulePattern"),
    FIELD_LOCAL_MODIFIED_DATE_TIME("localModifiedDateTime"),

    FIELD_SCHEDULE_DATE("scheduleDate"),
    FIELD_SCHEDULE_TIME("scheduleTime"),
    FIELD_TIMEZONE_FOR_SCHEDULE_TIME("timezoneForScheduleTime"),
    FIELD_SCHEDULE_LINKS("scheduleLinks"),

    FIELD_REMINDER_ID("reminderId"),
    FIELD_CIRCLE_ID("circleId"),
    FIELD_ITEM_ID("itemId"),
    FIELD_CONTACT_IDS("contactIds"),

    FIELD_END_SCHEDULE_AFTER_DATE_TIME("endScheduleAfterDateTime"),
    FIELD_END_SCHEDULE_AFTER_OCCURRENCES("endScheduleAfterOccurrences"),
    FIELD_SCHEDULE_OCCURRENCES_SO_FAR("scheduleOccurrencesSoFar"),
    FIELD_START_DATE_TIME("startDateTime"),
    FIELD_INTERVAL_CHRONO_UNIT("intervalChronoUnit"),
    FIELD_INTERVAL("interval"),
    FIELD_DAYS_OF_WEEK("daysOfWeek"),
    FIELD_MONTHS("months"),
    FIELD_DAYS_OF_MONTH("daysOfMonth"),
    FIELD_OCCURRENCE_OF_DAY_IN_MONTH("occurrenceOfDayInMonth"),
    FIELD_FIXED_DATES("fixedDates"),
    FIELD_LAST_DAY_OF_MONTH("lastDayOfMonth"),
    FIELD_SCHEDULE_STATUS("scheduleStatus");

    /**
     * For usedFields = [FIELD_INTERVAL], FIELD_INTERVAL appends "interval" and FIELD_MONTHS adds
     * nothing; calling it twice for one constant appends the key twice.
     */
    fun checkAndAdd(usedFields: List<PdsReminderScheduleField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
