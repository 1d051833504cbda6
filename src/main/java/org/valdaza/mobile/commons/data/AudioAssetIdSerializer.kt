/*
 * Maps an AudioAssetId to a plain string in any kotlinx.serialization format and back, keeping
 * only its value.
 */
package org.valdaza.mobile.commons.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a AudioAssetId as its bare string and reads it back from one.
 */
object AudioAssetIdSerializer : KSerializer<AudioAssetId> {
    /**
     * A STRING primitive descriptor makes formats such as JSON write the id as a string value
     * rather than as an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AudioAssetIdSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: AudioAssetId) {
        encoder.encodeString(value.value)
    }

    /**
     * Any decoded string becomes an id without checks.
     */
    override fun deserialize(decoder: Decoder): AudioAssetId = AudioAssetId(decoder.decodeString())
}
