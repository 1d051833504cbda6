/*
 * Maps OktaAuthNFactorResultType to and from its constant name as a plain string; decoding an
 * unmatched name returns UNKNOWN instead of throwing, and logs nothing.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OktaAuthNFactorResultTypeSerializer : KSerializer<OktaAuthNFactorResultType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorResultTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorResultType {
        val rawValue = decoder.decodeString()
        // Comparison is by name and case-sensitive; an UNKNOWN decoded this way serializes back as
        // the text UNKNOWN.
        return OktaAuthNFactorResultType.values().find { it.name == rawValue } ?: OktaAuthNFactorResultType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNFactorResultType) {
        encoder.encodeString(value.name)
    }
}
