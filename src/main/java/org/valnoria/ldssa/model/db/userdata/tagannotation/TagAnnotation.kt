/*
 * Pairs a tag id with an annotation id and an integer position as one immutable value, with
 * generated equality and copy.
 */
package org.valnoria.ldssa.model.db.userdata.tagannotation

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId

data class TagAnnotation(
    val tagId: TagId,
    val annotationId: AnnotationId,
    val annotationPosition: Int
)
