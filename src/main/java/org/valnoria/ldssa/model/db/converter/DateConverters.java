/*
 * Static converters that turn stored text back into LocalDate, LocalTime and SelectedDaysOfWeek
 * values, map absent text to null and rethrow any parse failure as an IllegalArgumentException
 * carrying the text and the original cause.
 */
package org.valnoria.ldssa.model.db.converter;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek;

public abstract class DateConverters {
    public static LocalDate fromStringToLocalDateNullable(String text) {
        // Null, empty text and the literal "null" all count as no value, so a stringified null
        // stored in a column comes back as null instead of failing to parse.
        if (text != null && text.length() != 0 && !text.equals("null")) {
            try {
                DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
                return LocalDate.parse(text, dateTimeFormatter);
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot parse date text: ".concat(text), e);
            }
        } else {
            return null;
        }
    }

    public static LocalTime fromStringToLocalTimeNullable(String text) {
        if (text != null && text.length() != 0 && !text.equals("null")) {
            try {
                return LocalTime.parse(text, DateTimeFormatter.ISO_LOCAL_TIME);
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot parse time text: ".concat(text), e);
            }
        } else {
            return null;
        }
    }

    public static SelectedDaysOfWeek fromStringToSelectedDaysOfWeekNullable(String text) {
        // Here only null yields null; empty text or "null" goes on to parseDbString, and any
        // failure there is rewrapped.
        if (text != null) {
            try {
                SelectedDaysOfWeek.Companion_2.getClass();
                return SelectedDaysOfWeek.Companion.parseDbString(text);
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot parse SelectedDaysOfWeek text: ".concat(text), e);
            }
        }
        return null;
    }
}
