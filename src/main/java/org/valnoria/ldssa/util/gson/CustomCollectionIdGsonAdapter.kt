/*
 * A Gson adapter that maps a CustomCollectionId to its string value in JSON and back, treating
 * JSON null and a Kotlin null as the same thing in both directions.
 */
package org.valnoria.ldssa.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId

class CustomCollectionIdGsonAdapter : TypeAdapter<CustomCollectionId?>() {

    /**
     * Peeking first lets a JSON null come back as null, and nextNull consumes that token so the
     * reader moves on.
     */
    override fun read(reader: JsonReader) =
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null }
        else reader.nextString()?.let { CustomCollectionId(it) }

    override fun write(writer: JsonWriter, value: CustomCollectionId?) {
        if (value != null) {
            writer.value(value.value) ?: writer.nullValue()
        } else {
            writer.nullValue()
        }
    }
}
