/*
 * Converts a kotlinx LocalTime to and from its ISO time-of-day string in JSON, and maps JSON null
 * to null; parse accepts what toString writes, so written values read back unchanged.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.datetime.LocalTime

class LocalTimeGsonAdapter : TypeAdapter<LocalTime>() {
    override fun read(reader: JsonReader): LocalTime? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { LocalTime.parse(it) }
    override fun write(writer: JsonWriter, value: LocalTime?) { if (value == null) writer.nullValue() else writer.value(value.toString()) }
}
