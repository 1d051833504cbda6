/*
 * Models a custom collection, with its items, status and timestamps, as a kotlinx.serialization
 * data transfer object for web service payloads.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionIdSerializer

/**
 * Only id is required, and every other field defaults to null, so a payload carrying just the id
 * still decodes. The id uses its own serializer, and created and timestamp go through
 * InstantIso8601Serializer as ISO 8601 strings.
 */
@Serializable
data class CustomCollectionDto(
    @Serializable(CustomCollectionIdSerializer::class) val id: CustomCollectionId,
    val name: String? = null,
    val sort: Int? = null,
    val customCollectionItems: List<CustomCollectionItemDto>? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(InstantIso8601Serializer::class) val created: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val timestamp: Instant? = null
)
