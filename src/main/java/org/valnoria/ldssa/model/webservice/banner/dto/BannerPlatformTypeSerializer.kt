/*
 * Converts BannerPlatformType to and from a string carrying the constant's name for
 * kotlinx.serialization; decoding a name outside the enum yields ALL instead of an error, so such
 * values do not break parsing.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerPlatformType

internal object BannerPlatformTypeSerializer : KSerializer<BannerPlatformType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BannerPlatformTypeSerializer", kind = PrimitiveKind.STRING)

    /**
     * The name comparison is exact and case-sensitive, and no match falls back to ALL.
     */
    override fun deserialize(decoder: Decoder): BannerPlatformType = decoder.decodeString().let { dataString ->
        BannerPlatformType.entries.firstOrNull { it.name == dataString } ?: BannerPlatformType.ALL
    }

    /**
     * Emits the name, so every constant round-trips unchanged.
     */
    override fun serialize(encoder: Encoder, value: BannerPlatformType) {
        encoder.encodeString(value.name)
    }
}
