/*
 * Stores FeaturedType by its constant name and decodes it by exact name lookup. Anything unmatched
 * falls back to UNKNOWN, so unexpected stored values never make decoding fail.
 */
package org.valnoria.ldssa.model.prefs.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

//This serializes the enum to a string
internal object FeaturedTypeSerializer : KSerializer<FeaturedType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("FeaturedTypeSerializer", PrimitiveKind.STRING)

    /**
     * A linear scan over every constant; the first exact, case-sensitive name match wins, or
     * UNKNOWN if there is none.
     */
    override fun deserialize(decoder: Decoder): FeaturedType =
        decoder.decodeString().let { name ->
            FeaturedType.values().firstOrNull { name == it.name }
                ?: FeaturedType.UNKNOWN
        }

    /**
     * The constant name is the stored form, so renaming a constant makes previously saved values
     * decode as UNKNOWN.
     */
    override fun serialize(encoder: Encoder, value: FeaturedType) =
        encoder.encodeString(value.name)
}
