/*
 * Lets Gson convert OffsetDateTime to and from JSON strings. Writing goes through ISO_INSTANT, so
 * the value is normalised to UTC and its own offset is not kept. Reading first passes the text
 * through fixOffset, which adds a colon to a compact trailing offset that OffsetDateTime.parse
 * would not accept.
 */
package org.valnoria.pds.model.webservice.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class PdsOffsetDateTimeJsonAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            // ISO_INSTANT prints the UTC instant with a Z suffix, so a time of 10:00 at +02:00 is
            // written as 08:00 followed by Z.
            out.value(DateTimeFormatter.ISO_INSTANT.format(value))
        }
    }

    override fun read(reader: JsonReader): OffsetDateTime? {
        val json = reader.nextString()
        val offsetDateTimeText = json.fixOffset()
        return offsetDateTimeText?.let { OffsetDateTime.parse(offsetDateTimeText) }
    }

    // Inserts the missing colon into a trailing +HHMM / -HHMM offset (e.g. +0000 -> +00:00)
    private fun String?.fixOffset(): String? {
        val offsetText = this?.takeLast(5)

        // takeLast(5) returns the whole string when it is shorter, so the length check rejects it.
        // A trailing Z, or an offset that already has its colon such as +00:00 (last five chars
        // 00:00), fails the sign test and is returned unchanged.
        return if (this != null && offsetText != null &&
                offsetText.length == 5 && (offsetText[0] == '+' || offsetText[0] == '-') &&
                offsetText[1].isDigit() && offsetText[2].isDigit() && offsetText[3].isDigit() &&
                offsetText[4].isDigit()) {
            // Splits before the last two digits, so a value ending in -0530 ends in -05:30.
            substring(0, length - 2) + ":" + substring(length - 2)
        } else this
    }
}
