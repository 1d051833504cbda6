/*
 * Describes one change to a custom collection for serialized transfer: the collection id, the kind
 * of change, when it happened and the collection's own data.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionIdSerializer
import kotlin.time.Instant

/**
 * Every field is nullable with a null default, so a partial payload still decodes; id and
 * timestamp go through their named custom serializers.
 */
@Serializable
data class CustomCollectionChangeDto(
    @Serializable(with = CustomCollectionIdSerializer::class)
    val id: CustomCollectionId? = null,
    val changeType: AnnotationChangeType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val customCollection: CustomCollectionDto? = null
)
