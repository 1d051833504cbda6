package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializer

@Serializer(forClass = UpcomingEventType::class)
object UpcomingEventTypeSerializer : KSerializer<UpcomingEventType> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("UpcomingEventTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: UpcomingEventType) {
        // Writes the constant name, so renaming a constant changes the wire value.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UpcomingEventType {
        val dec = decoder.decodeString()
        // Case-sensitive match; an unmatched or newer type string decodes to UNKNOWN instead of
        // failing.
        return UpcomingEventType.values().find { it.name == dec } ?: UpcomingEventType.UNKNOWN
    }
}
