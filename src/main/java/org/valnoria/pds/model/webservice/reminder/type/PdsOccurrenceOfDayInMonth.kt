/*
 * Which occurrence of a weekday in a month applies, or all.
 */
package org.valnoria.pds.model.webservice.reminder.type

enum class PdsOccurrenceOfDayInMonth {
    FIRST,
    SECOND,
    THIRD,
    FOUTH,
    FIFTH,
    LAST,
    ALL
}
