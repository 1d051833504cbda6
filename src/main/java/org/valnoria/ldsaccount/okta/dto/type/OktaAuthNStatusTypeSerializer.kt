/*
 * Maps OktaAuthNStatusType to and from its constant name as a plain string, so status values
 * outside the enum decode to UNKNOWN instead of raising an error.
 */
package org.valnoria.ldsaccount.okta.dto.type

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OktaAuthNStatusTypeSerializer : KSerializer<OktaAuthNStatusType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNStatusTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNStatusType {
        val rawValue = decoder.decodeString()
        // The fallback is silent: unlike the error and factor-type serializers, no warning is
        // logged.
        return OktaAuthNStatusType.values().find { it.name == rawValue }
            ?: OktaAuthNStatusType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: OktaAuthNStatusType) {
        encoder.encodeString(value.name)
    }
}
