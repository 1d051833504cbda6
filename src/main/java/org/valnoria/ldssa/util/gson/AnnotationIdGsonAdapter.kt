/*
 * A Gson adapter that turns an AnnotationId into its plain string value in JSON and back. A JSON
 * null becomes a Kotlin null, and a null id is written as JSON null.
 */
package org.valnoria.ldssa.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valnoria.ldssa.shared.model.domain.AnnotationId

class AnnotationIdGsonAdapter : TypeAdapter<AnnotationId?>() {

    override fun read(reader: JsonReader) =
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here; otherwise the reader stays on it and the next
            // read fails.
            reader.nextNull()
            null
        } else {
            reader.nextString()?.let { AnnotationId(it) }
        }

    override fun write(writer: JsonWriter, value: AnnotationId?) {
        if (value != null) {
            writer.value(value.value)
        } else {
            writer.nullValue()
        }
    }
}
