/*
 * Converts ImageRenditions to and from one JSON string: the string read is passed to its
 * constructor, its imageRenditions property is written back, and JSON null maps to null.
 */
package org.valnoria.ldssa.model.webservice.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.valdaza.mobile.commons.image.ImageRenditions

class ImageRenditionsGsonAdapter : TypeAdapter<ImageRenditions>() {
    override fun read(reader: JsonReader): ImageRenditions? = if (reader.peek() == JsonToken.NULL) { reader.nextNull(); null } else reader.nextString()?.let { ImageRenditions(it) }
    override fun write(writer: JsonWriter, value: ImageRenditions?) { if (value == null) writer.nullValue() else writer.value(value.imageRenditions) }
}
