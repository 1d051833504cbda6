/*
 * Encodes a FeaturedType as a plain string holding its entry name, and decodes such a string back
 * to an entry.
 */
package org.valnoria.ldssa.shared.model.domain.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeaturedTypeSerializer : KSerializer<FeaturedType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FeaturedTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FeaturedType {
        val typeName = decoder.decodeString()
        // Matching is exact and case-sensitive, so any name with no entry decodes to UNKNOWN
        // instead of throwing. A later encode then writes UNKNOWN's own name, not the original
        // string.
        return FeaturedType.entries.firstOrNull { it.name == typeName } ?: FeaturedType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: FeaturedType) {
        encoder.encodeString(value.name)
    }
}
