/*
 * Converts OktaAuthNErrorType to and from its errorCode string; an unmatched code decodes to
 * UNSUPPORTED with a logged warning instead of failing.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OktaAuthNErrorTypeSerializer : KSerializer<OktaAuthNErrorType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNErrorTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNErrorType {
        val rawValue = decoder.decodeString()
        // Exact, case-sensitive match on errorCode; the first constant with an equal code wins.
        val oktaErrorType = OktaAuthNErrorType.values().find { it.errorCode == rawValue }
            ?: OktaAuthNErrorType.UNSUPPORTED

        if (oktaErrorType == OktaAuthNErrorType.UNSUPPORTED) {
            Logger.w { "Unsupported Error Code [${rawValue}]" }
        }

        return oktaErrorType
    }

    /**
     * An UNSUPPORTED value is written with its own errorCode, so the unmatched original text is
     * not kept.
     */
    override fun serialize(encoder: Encoder, value: OktaAuthNErrorType) {
        encoder.encodeString(value.errorCode)
    }
}
