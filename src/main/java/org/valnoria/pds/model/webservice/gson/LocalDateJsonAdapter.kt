/*
 * Lets Gson convert LocalDate to and from JSON strings: write emits ISO_LOCAL_DATE text or a JSON
 * null, and read parses with LocalDate.parse.
 */
package org.valnoria.pds.model.webservice.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateJsonAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
        }
    }

    /**
     * LocalDate.parse defaults to ISO_LOCAL_DATE, so text written by write reads back to the same
     * date.
     */
    override fun read(reader: JsonReader): LocalDate =
        LocalDate.parse(reader.nextString())
}
