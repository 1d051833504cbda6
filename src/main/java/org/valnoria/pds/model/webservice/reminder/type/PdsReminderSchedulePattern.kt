/*
 * Recurrence patterns a reminder schedule may follow, from a single delivery to interval, weekly,
 * monthly and yearly rules.
 */
package org.valnoria.pds.model.webservice.reminder.type

enum class PdsReminderSchedulePattern {
    DELIVER_ONCE,
    FIXED_SCHEDULE,
    SIMPLE_INTERVAL,
    ON_DAY_OF_WEEK,
    MONTHLY_ON_DAY_OF_MONTH,
    FAST_SUNDAY,
    MONTHLY_ON_FIRST_DAY_OF_WEEK,
    MONTHLY_ON_DAY_OF_WEEK,
    YEARLY,
    GENERAL_CONFERENCE,
    FIFTH_SUNDAY,
    PRE_DETERMINED_DELIVERY
}
