/*
 * Pairs each list kind with two fixed names, listName and codedMessagesListName. For REMINDER and
 * REMINDER_SCHEDULES they differ only in the case of the first letter, as with reminders and
 * Reminders. The other five constants use one string for both.
 */
package org.valnoria.pds.model.webservice.common.type

enum class PdsListType(val listName: String, val codedMessagesListName: String) {
    REMINDER(
            "reminders",
            "Reminders"),

    REMINDER_SCHEDULES(
            "reminderSchedules",
            "ReminderSchedules"),

    UPDATED_CIRCLE(
            "updatedCircles",
            "updatedCircles"),

    UPDATED_CIRCLE_MEMBER(
            "updatedCircleMembers",
            "updatedCircleMembers"),

    CIRCLE(
            "Circles",
            "Circles"),

    CIRCLE_MEMBER(
            "CircleMembers",
            "CircleMembers"),

    NOTE_ITEM(
            "items",
            "items");


}
