/*
 * Pairs one tag with one annotation and an integer position; equality compares all three fields.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tagannotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId

data class TagAnnotation(
    val tagId: TagId,
    val annotationId: AnnotationId,
    val annotationPosition: Int,
)
