/*
 * Converts BannerType to and from a string carrying the constant's name for kotlinx.serialization;
 * any name not among the entries decodes as UNKNOWN, which keeps unexpected values from failing
 * the whole decode.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerType

internal object BannerTypeSerializer : KSerializer<BannerType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BannerTypeSerializer", kind = PrimitiveKind.STRING)

    /**
     * The match on the name is exact and case-sensitive; anything else becomes UNKNOWN, for
     * example a lower-cased constant name.
     */
    override fun deserialize(decoder: Decoder): BannerType = decoder.decodeString().let { dataString ->
        BannerType.entries.firstOrNull { it.name == dataString } ?: BannerType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: BannerType) {
        encoder.encodeString(value.name)
    }
}
