/*
 * Converts OktaAuthNFactorProviderType to and from its Kotlin constant name, falling back to
 * UNKNOWN on decode when no name matches, so new provider strings never fail decoding.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OktaAuthNFactorProviderTypeSerializer : KSerializer<OktaAuthNFactorProviderType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorProviderTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorProviderType {
        val rawValue = decoder.decodeString()
        // Matching is exact and case-sensitive: a constant named ABC matches only "ABC", while
        // "abc" gives UNKNOWN.
        return OktaAuthNFactorProviderType.entries.find { it.name == rawValue } ?: OktaAuthNFactorProviderType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNFactorProviderType) {
        encoder.encodeString(value.name)
    }
}
