/*
 * Lets Gson read and write a DataValueStringClass subtype as a bare JSON string. write puts out
 * the wrapped value, or JSON null for a null object. read turns a string back into an instance
 * through the createInstance function given at construction, and the companion's create ties that
 * function's return type to T.
 */
package org.valnoria.ldssa.inject

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import org.valdaza.mobile.commons.serializer.DataValueStringClass

class DataValueStringClassGsonAdapter<T : DataValueStringClass>(val createInstance: (String) -> DataValueStringClass) :
    TypeAdapter<T>() {

    override fun write(writer: JsonWriter, value: T?) {
        val dataValueString = value as DataValueStringClass?
        if (dataValueString != null) {
            if (writer.value(dataValueString.value) == null) {
                writer.nullValue()
            }
        } else {
            writer.nullValue()
        }
    }

    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // The result of createInstance is cast to T unchecked, so the function must build the type
        // this adapter is registered for.
        return reader.nextString()?.let { createInstance(it) as T }
    }

    companion object {
        /**
         * The adapter for the id type T, which createInstance builds from the stored string.
         */
        fun <T : DataValueStringClass> create(createInstance: (String) -> T): DataValueStringClassGsonAdapter<T> =
            DataValueStringClassGsonAdapter(createInstance)
    }
}
