/*
 * Converts OffsetDateTime values to and from JSON strings for Gson: writing emits ISO text with
 * offset, or JSON null for a null value.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeGsonAdapter : TypeAdapter<OffsetDateTime>() {
    override fun write(writer: JsonWriter, value: OffsetDateTime?) {
        value
            ?.let { writer.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)) }
            ?: writer.nullValue()
    }

    /**
     * OffsetDateTime.parse expects the same ISO offset format that write produces, so the offset
     * survives a round trip.
     */
    override fun read(reader: JsonReader): OffsetDateTime? =
        reader.nextString()?.let { OffsetDateTime.parse(it) }
}
