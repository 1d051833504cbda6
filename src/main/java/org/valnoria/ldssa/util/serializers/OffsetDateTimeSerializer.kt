/*
 * Converts OffsetDateTime values to and from a plain string for kotlinx.serialization, reading any
 * ISO offset date-time text.
 */
package org.valnoria.ldssa.util.serializers

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTimeSerializer", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): OffsetDateTime {
        return OffsetDateTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        // ISO_INSTANT writes the instant in UTC, so 10:00+02:00 becomes 08:00Z and decodes with
        // offset Z, not the original offset.
        encoder.encodeString(DateTimeFormatter.ISO_INSTANT.format(value))
    }
}
