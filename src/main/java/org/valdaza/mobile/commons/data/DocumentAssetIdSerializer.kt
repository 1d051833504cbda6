/*
 * Maps a DocumentAssetId to a plain string in any kotlinx.serialization format and back, keeping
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
 * Writes a DocumentAssetId as its bare string and reads it back from one.
 */
object DocumentAssetIdSerializer : KSerializer<DocumentAssetId> {
    /**
     * A STRING primitive descriptor makes formats such as JSON write the id as a string value
     * rather than as an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DocumentAssetIdSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DocumentAssetId) {
        encoder.encodeString(value.value)
    }

    /**
     * Any decoded string becomes an id without checks.
     */
    override fun deserialize(decoder: Decoder): DocumentAssetId = DocumentAssetId(decoder.decodeString())
}
