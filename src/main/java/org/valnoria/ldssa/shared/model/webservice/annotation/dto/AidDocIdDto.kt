/*
 * Serializable pair of an annotation id and a document subitem id, each optional and defaulting to
 * null, and each encoded with a custom serializer from the domain package.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationIdSerializer
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdSerializer

@Serializable
data class AidDocIdDto(
    @Serializable(with = AnnotationIdSerializer::class)
    val aid: AnnotationId? = null,
    @Serializable(with = SubitemIdSerializer::class)
    val docId: SubitemId? = null
)
