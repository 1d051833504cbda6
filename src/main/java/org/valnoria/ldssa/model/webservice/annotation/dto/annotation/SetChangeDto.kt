/*
 * Carries one annotation set change record: the set id, the kind of change, when it happened and,
 * optionally, the set itself.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationSetId

data class SetChangeDto(
    val id: AnnotationSetId?,
    val changeType: AnnotationChangeType?,
    val timestamp: OffsetDateTime?,
    val set: SetDto?,
)
