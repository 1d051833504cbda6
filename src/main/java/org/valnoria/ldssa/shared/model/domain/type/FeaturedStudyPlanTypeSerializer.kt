/*
 * Encodes a FeaturedStudyPlanType as a plain string holding its entry name, and decodes such a
 * string back to an entry.
 */
package org.valnoria.ldssa.shared.model.domain.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FeaturedStudyPlanTypeSerializer : KSerializer<FeaturedStudyPlanType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FeaturedStudyPlanTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FeaturedStudyPlanType {
        val typeName = decoder.decodeString()
        // Matching is exact and case-sensitive, so a name with no entry, such as a lowercase
        // spelling, decodes to UNKNOWN instead of throwing, and unrecognized values still parse.
        return FeaturedStudyPlanType.entries.firstOrNull { it.name == typeName } ?: FeaturedStudyPlanType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: FeaturedStudyPlanType) {
        encoder.encodeString(value.name)
    }
}
