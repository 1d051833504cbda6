/*
 * Converts SelectedDaysOfWeek to and from a single JSON string, using parseDbString when reading
 * and toDbString when writing, so both sides share that text form; JSON null maps to null.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

class SelectedDaysOfWeekGsonAdapter : TypeAdapter<SelectedDaysOfWeek>() {
    override fun read(reader: JsonReader): SelectedDaysOfWeek? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { SelectedDaysOfWeek.parseDbString(it) }
    override fun write(writer: JsonWriter, value: SelectedDaysOfWeek?) { if (value == null) writer.nullValue() else writer.value(value.toDbString()) }
}
