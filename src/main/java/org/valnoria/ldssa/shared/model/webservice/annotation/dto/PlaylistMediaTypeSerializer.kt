/*
 * Converts PlaylistMediaType to and from its enum entry name as a plain string, for the mediaType
 * field of PlaylistItemDto.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType

internal object PlaylistMediaTypeSerializer : KSerializer<PlaylistMediaType> {
    /**
     * A primitive string descriptor makes formats write the value as a bare string, not a nested
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlaylistMediaTypeSerializer", PrimitiveKind.STRING)

    // Names that match no entry fall back to UNKNOWN
    override fun deserialize(decoder: Decoder) = decoder.decodeString()
        .let { str ->
            PlaylistMediaType.entries.firstOrNull { it.name == str } ?: PlaylistMediaType.UNKNOWN
        }

    /**
     * Writes the exact entry name, so a round trip gives back the same entry; UNKNOWN, for
     * example, encodes as "UNKNOWN" and decodes back to UNKNOWN.
     */
    override fun serialize(encoder: Encoder, value: PlaylistMediaType) =
        encoder.encodeString(value.name)
}
