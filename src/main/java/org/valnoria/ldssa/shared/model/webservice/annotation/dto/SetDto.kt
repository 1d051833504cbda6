/*
 * Carries an annotation set between client and web service as a kotlinx.serialization object,
 * keyed by its set ID, with its two instants written as ISO-8601 text.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetIdSerializer
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Only setId is required; every other property defaults to null, so a payload holding just the ID
 * still decodes and absent fields read as null.
 */
@Serializable
data class SetDto @OptIn(ExperimentalTime::class) constructor(
    @Serializable(with = AnnotationSetIdSerializer::class) val setId: AnnotationSetId,
    val name: String? = null,
    val desc: String? = null,
    val sort: Int? = null,
    val visible: Boolean? = null,
    val status: AnnotationStatusType? = null,
    @Serializable(with = InstantIso8601Serializer::class) val timestamp: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class) val created: Instant? = null,
)
