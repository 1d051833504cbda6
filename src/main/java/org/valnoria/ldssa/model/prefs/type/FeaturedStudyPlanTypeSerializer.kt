/*
 * Stores FeaturedStudyPlanType as its constant name and reads it back. Any stored name that no
 * constant matches becomes UNKNOWN instead of throwing.
 */
package org.valnoria.ldssa.model.prefs.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

//This serializes the enum to a string
internal object FeaturedStudyPlanTypeSerializer : KSerializer<FeaturedStudyPlanType> {
    /**
     * The STRING primitive kind makes formats write a bare string value, not an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FeaturedStudyPlanTypeSerializer", PrimitiveKind.STRING)

    /**
     * Matching is exact and case-sensitive: a lowercase form of a valid name, or the name of a
     * removed constant, decodes to UNKNOWN.
     */
    override fun deserialize(decoder: Decoder): FeaturedStudyPlanType =
        decoder.decodeString().let { name ->
            FeaturedStudyPlanType.values().firstOrNull { it.name == name }
                ?: FeaturedStudyPlanType.UNKNOWN
        }

    override fun serialize(encoder: Encoder, value: FeaturedStudyPlanType) =
        encoder.encodeString(value.name)
}
