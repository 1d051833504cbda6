/*
 * Converts between nullable epoch-millisecond Longs and OffsetDateTime values in the device's
 * default zone; null passes through unchanged both ways.
 */
package org.valnoria.ldssa.model.db.converter

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class OffsetDateTimeLongConverter {
    fun fromLongToOffsetDateTime(value: Long?): OffsetDateTime? {
        return try {
            if (value != null) OffsetDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneId.systemDefault()) else null
        } catch (e: Exception) {
            // A failure from ofEpochMilli or ofInstant, such as a value outside the supported
            // instant range, surfaces as IllegalArgumentException carrying the value.
            throw IllegalArgumentException("Cannot parse date text: $value", e)
        }
    }

    fun fromOffsetDateTimeToLong(value: OffsetDateTime?): Long? {
        // Sub-millisecond precision is dropped, so a round trip keeps only whole milliseconds.
        return value?.toInstant()?.toEpochMilli()
    }
}
