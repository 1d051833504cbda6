/*
 * Maps an ImageAssetId to and from a bare string: serialize writes only the wrapped value and
 * deserialize wraps whatever string it reads with no checks, so an empty string round-trips
 * unchanged.
 */
package org.valdaza.mobile.commons.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a ImageAssetId as its bare string and reads it back from one.
 */
object ImageAssetIdSerializer : KSerializer<ImageAssetId> {
    /**
     * A primitive string kind, so each format encodes the id as a scalar.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ImageAssetIdSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ImageAssetId) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): ImageAssetId = ImageAssetId(decoder.decodeString())
}
