/*
 * Converts LocalDate values to and from a plain string for kotlinx.serialization, written in ISO
 * year-month-day form such as yyyy-MM-dd.
 */
package org.valnoria.ldssa.util.serializers

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor = PrimitiveSerialDescriptor("LocalDateSerializer", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): LocalDate {
        // LocalDate.parse expects the same ISO form and throws DateTimeParseException on any other
        // text, so malformed input fails decoding.
        return LocalDate.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(DateTimeFormatter.ISO_DATE.format(value))
    }
}
