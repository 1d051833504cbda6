/*
 * Converts UserImageStatusType to and from a bare string holding the enum constant's name.
 * Decoding is lenient and never fails on an unrecognized name.
 */
package org.valnoria.ldssa.model.webservice.user.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.valnoria.ldssa.shared.model.domain.type.user.UserImageStatusType

object UserImageStatusTypeSerializer : KSerializer<UserImageStatusType> {
    /**
     * The primitive STRING kind makes formats write a plain string value rather than a structured
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UserImageStatusTypeSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UserImageStatusType {
        val string = decoder.decodeString()
        // The match is exact and case-sensitive, so any name not among the entries, including one
        // with different casing, yields UNKNOWN instead of throwing.
        return UserImageStatusType.entries.firstOrNull { it.name == string } ?: UserImageStatusType.UNKNOWN
    }

    override fun serialize(
        encoder: Encoder,
        value: UserImageStatusType,
    ) {
        // Writing the name means every value decodes back to the same constant.
        encoder.encodeString(value.name)
    }
}
