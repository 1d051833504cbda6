/*
 * Holds a tag's serialized state: its id, name, status and list of annotation ids, plus created
 * and timestamp instants written through the ISO 8601 serializer.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.TagIdSerializer
import kotlin.time.Instant

/**
 * Decoding needs only tagId; every other field falls back to null when absent, and
 * orderedAnnotationIds keeps the order it was sent in.
 */
@Serializable
data class TagDto(
    @Serializable(with = TagIdSerializer::class)
    val tagId: TagId,
    val name: String? = null,
    val orderedAnnotationIds: List<String>? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val created: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
)
