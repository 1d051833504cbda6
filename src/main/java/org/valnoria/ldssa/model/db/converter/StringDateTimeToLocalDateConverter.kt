/*
 * Room converters that keep a LocalDate in a date-time text column and keep only the date part
 * when reading it back.
 */
package org.valnoria.ldssa.model.db.converter

import androidx.room.TypeConverter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlin.jvm.JvmStatic

/**
 * Room Conversions for [LocalDate]
 */
object StringDateTimeToLocalDateConverter {

    @TypeConverter
    @JvmStatic
    fun fromDateTimeStringToLocalDate(value: String?): LocalDate? {
        // Both an empty column and the literal text "null" read as no date.
        return if (value.isNullOrEmpty() || value == "null")
            null
        else
            try {
                LocalDateTime.parse(value).toLocalDate()
            } catch (e: Exception) {
                // Malformed text throws instead of returning null, so a bad row fails the read.
                throw IllegalArgumentException("Cannot parse date text: $value", e)
            }
    }

    @TypeConverter
    @JvmStatic
    fun fromLocalDateToDateTimeString(date: LocalDate?): String? {
        return date?.let {
            // The date is written at midnight in ISO date-time form, which LocalDateTime.parse
            // accepts on read, so the date survives the round trip.
            DateTimeFormatter.ISO_DATE_TIME.format(LocalDateTime.of(it, LocalTime.MIN))
        }
    }

}
