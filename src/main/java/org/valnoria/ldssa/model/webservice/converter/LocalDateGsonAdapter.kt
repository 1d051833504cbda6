/*
 * Converts a kotlinx LocalDate to and from its ISO year-month-day string in JSON, and maps JSON
 * null to null; LocalDate.parse throws if the text is not in that form.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.datetime.LocalDate

class LocalDateGsonAdapter : TypeAdapter<LocalDate>() {
    override fun read(reader: JsonReader): LocalDate? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { LocalDate.parse(it) }
    override fun write(writer: JsonWriter, value: LocalDate?) { if (value == null) writer.nullValue() else writer.value(value.toString()) }
}
