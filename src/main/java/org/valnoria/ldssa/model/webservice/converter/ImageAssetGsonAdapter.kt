/*
 * Converts an ImageAssetId to and from a plain JSON string of its value, and maps JSON null to
 * null in both directions.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valdaza.mobile.commons.data.ImageAssetId

class ImageAssetGsonAdapter : TypeAdapter<ImageAssetId>() {
    /**
     * Consuming the null token with nextNull moves the reader past it so the next value can be
     * read.
     */
    override fun read(reader: JsonReader): ImageAssetId? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { ImageAssetId(it) }
    override fun write(writer: JsonWriter, value: ImageAssetId?) { if (value == null) writer.nullValue() else writer.value(value.value) }
}
