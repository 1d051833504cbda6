/*
 * Converts OktaAuthNFactorType to and from its serializedName string; unmatched input decodes to
 * UNKNOWN and logs a warning with the raw value.
 */
package org.valnoria.ldsaccount.okta.dto.type

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OktaAuthNFactorTypeSerializer : KSerializer<OktaAuthNFactorType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("OktaAuthNFactorTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): OktaAuthNFactorType {
        val rawValue = decoder.decodeString()
        // Exact match on serializedName, not the enum name; the first constant with an equal
        // serializedName wins.
        val factorType = OktaAuthNFactorType.values().find { it.serializedName == rawValue }
            ?: OktaAuthNFactorType.UNKNOWN

        if (factorType == OktaAuthNFactorType.UNKNOWN) {
            Logger.w { "Unknown FactorType [$rawValue]" }
        }
        return factorType
    }

    /**
     * UNKNOWN is written with its own serializedName, dropping the raw text that produced it.
     */
    override fun serialize(encoder: Encoder, value: OktaAuthNFactorType) {
        encoder.encodeString(value.serializedName)
    }
}
