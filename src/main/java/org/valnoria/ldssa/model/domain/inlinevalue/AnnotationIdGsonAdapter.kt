/*
 * Converts nullable AnnotationId values to and from Gson JSON. An id becomes a bare string, and a
 * missing id becomes JSON null in both directions.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class AnnotationIdGsonAdapter : TypeAdapter<AnnotationId?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: AnnotationId?) {
        val stringValue = value?.value

        if (stringValue != null) {
            out.value(stringValue) ?: out.nullValue()
        } else {
            out.nullValue()
        }
    }

    /**
     * The null token is consumed with nextNull before returning null, so the reader moves past it.
     * Otherwise JSON "a1" reads as AnnotationId("a1").
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): AnnotationId? =
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { AnnotationId(it) }
}
