/*
 * Converts nullable CustomCollectionId values to and from Gson JSON. The id is written as its bare
 * string, and a null wrapper is written as JSON null.
 */
package org.valnoria.ldssa.model.domain.inlinevalue

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class CustomCollectionIdGsonAdapter : TypeAdapter<CustomCollectionId?>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: CustomCollectionId?) {
        val stringValue = value?.value

        if (stringValue != null) {
            out.value(stringValue)
        } else {
            out.nullValue()
        }
    }

    /**
     * A JSON null is consumed with nextNull so the stream advances, and the method returns null.
     * Otherwise JSON "c7" reads as CustomCollectionId("c7").
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): CustomCollectionId? =
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { CustomCollectionId(it) }
}
