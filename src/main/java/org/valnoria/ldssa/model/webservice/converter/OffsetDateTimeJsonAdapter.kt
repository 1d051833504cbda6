/*
 * Converts OffsetDateTime values to and from JSON strings for Gson, using the ISO offset date-time
 * format in both directions so written values read back unchanged.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeJsonAdapter : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, time: OffsetDateTime?) {
        if (time == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time))
        }
    }

    /**
     * Expects a string token, parsed with the ISO offset date-time format, or a null token.
     */
    override fun read(reader: JsonReader): OffsetDateTime? = if (reader.peek() == JsonToken.NULL) {
        // The null token must be consumed before returning, or the reader would stay on it and the
        // next read would fail.
        reader.nextNull()
        null
    } else {
        reader.nextString()?.let { OffsetDateTime.parse(it) }
    }
}
