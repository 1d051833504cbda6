/*
 * Encodes UpcomingEventType as a plain string holding the constant's name, and decodes it back so
 * that unrecognised names become UNKNOWN instead of failing.
 */
package org.valnoria.ldssa.model.remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = UpcomingEventType::class)
object UpcomingEventTypeSerializer : KSerializer<UpcomingEventType> {
    /**
     * A primitive string descriptor matches the single encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UpcomingEventTypeSerializer", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: UpcomingEventType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): UpcomingEventType {
        val dec = decoder.decodeString()
        // Matching is exact and case-sensitive, so "general_conference" or any new value falls
        // back to UNKNOWN.
        return UpcomingEventType.values().find { it.name == dec } ?: UpcomingEventType.UNKNOWN
    }
}
