/*
 * Serializable pair of an annotation id, written with its custom serializer, and an integer ver;
 * both fields may be absent and default to null.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer

@Serializable
data class AidVerDto(
    @Serializable(with = AnnotationIdSerializer::class)
    val aid: AnnotationId? = null,
    val ver: Int? = null
)
