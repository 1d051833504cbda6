/*
 * Models a serializable record of a change to an annotation set.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId

/**
 * All fields default to null, so input that omits any key still decodes, and the timestamp is read
 * and written as ISO 8601 text through InstantIso8601Serializer.
 */
@Serializable
data class SetChangeDto(
    val id: AnnotationSetId? = null,
    val changeType: AnnotationChangeType? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timestamp: Instant? = null,
    val set: SetDto? = null,
)
