/*
 * Converts LocalTime values to and from a plain string for kotlinx.serialization using ISO local
 * time text.
 */
package org.valnoria.ldssa.util.serializers

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor = PrimitiveSerialDescriptor("LocalTimeSerializer", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): LocalTime {
        return LocalTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // ISO_TIME always prints seconds and drops a zero fraction, so 9:30 is written as
        // 09:30:00, which LocalTime.parse reads back unchanged.
        encoder.encodeString(DateTimeFormatter.ISO_TIME.format(value))
    }
}
