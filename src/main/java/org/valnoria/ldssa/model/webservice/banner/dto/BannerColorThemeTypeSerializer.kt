/*
 * Converts BannerColorThemeType to and from a string carrying the constant's name so
 * kotlinx.serialization can read and write banner color themes; any unrecognized name decodes as
 * RED_40 rather than failing.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerColorThemeType

internal object BannerColorThemeTypeSerializer : KSerializer<BannerColorThemeType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BannerColorThemeTypeSerializer", kind = PrimitiveKind.STRING)

    /**
     * The name match is exact and case-sensitive, so a value in different letter case or an
     * unknown value falls back to RED_40.
     */
    override fun deserialize(decoder: Decoder): BannerColorThemeType =
        decoder.decodeString().let { dataString ->
            BannerColorThemeType.entries.firstOrNull { it.name == dataString } ?: BannerColorThemeType.RED_40
        }

    override fun serialize(encoder: Encoder, value: BannerColorThemeType) {
        encoder.encodeString(value.name)
    }
}
