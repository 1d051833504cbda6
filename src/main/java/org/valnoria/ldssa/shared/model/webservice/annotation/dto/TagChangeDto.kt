/*
 * Describes one change to a tag for serialized transfer, pairing the required tag id with an
 * optional change type, timestamp and tag payload.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.TagIdSerializer
import kotlin.time.Instant

/**
 * Only id must be present when decoding; any other missing field decodes as null, so a change can
 * arrive without a TagDto.
 */
@Serializable
data class TagChangeDto(
    @Serializable(with = TagIdSerializer::class)
    val id: TagId,
    val changeType: AnnotationChangeType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val tag: TagDto? = null,
)
