/*
 * Reads an Instant from its ISO-8601 JSON string and writes it back cut to whole seconds; JSON
 * null maps to null in both directions.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

class InstantGsonAdapter : TypeAdapter<Instant>() {
    override fun read(reader: JsonReader): Instant? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { Instant.parse(it) }
    override fun write(writer: JsonWriter, value: Instant?) {
        if (value == null) writer.nullValue()
        else {
            // Drop the fractional second before writing
            val nonFractional = value - value.nanosecondsOfSecond.toDuration(DurationUnit.NANOSECONDS)
            // Because nanosecondsOfSecond is the fraction past the second, an instant ending in
            // 05.750Z minus 750000000 ns is written as ending in 05Z, and reading it back loses
            // the fraction.
            writer.value(nonFractional.toString())
        }
    }
}
