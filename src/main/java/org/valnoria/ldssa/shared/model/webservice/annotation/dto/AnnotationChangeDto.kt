/*
 * Holds one annotation change for kotlinx.serialization: which annotation, the kind of change,
 * when it happened, and the annotation's data. Every field is nullable and defaults to null, so a
 * missing key decodes to null.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer

/**
 * The id and the timestamp are encoded by the custom serializers named on them. The other fields
 * use the serializers their own types supply.
 */
@Serializable
data class AnnotationChangeDto(
    @Serializable(with = AnnotationIdSerializer::class)
    val id: AnnotationId? = null,

    val changeType: AnnotationChangeType? = null,

    @Serializable(InstantIso8601Serializer::class)
    val timestamp: Instant? = null,

    val annotation: AnnotationDto? = null,
)
