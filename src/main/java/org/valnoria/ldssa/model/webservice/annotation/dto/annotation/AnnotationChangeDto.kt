/*
 * Serializable record of one change to an annotation: its id, the kind of change, when it happened
 * and the annotation itself, each of which may be null.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

@Serializable
data class AnnotationChangeDto(
    val id: AnnotationId?,
    val changeType: AnnotationChangeType?,
    val timestamp: OffsetDateTime?,
    val annotation: AnnotationDto?,
) {
    companion object
}
