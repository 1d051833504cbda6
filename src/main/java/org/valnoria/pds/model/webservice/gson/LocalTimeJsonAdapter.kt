/*
 * Lets Gson convert LocalTime to and from JSON strings: write emits ISO_LOCAL_TIME text or a JSON
 * null, and read parses with LocalTime.parse.
 */
package org.valnoria.pds.model.webservice.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class LocalTimeJsonAdapter : TypeAdapter<LocalTime>() {

    override fun write(out: JsonWriter, value: LocalTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_LOCAL_TIME.format(value))
        }
    }

    /**
     * LocalTime.parse defaults to ISO_LOCAL_TIME, so text written by write reads back to the same
     * time.
     */
    override fun read(reader: JsonReader): LocalTime =
        LocalTime.parse(reader.nextString())
}
