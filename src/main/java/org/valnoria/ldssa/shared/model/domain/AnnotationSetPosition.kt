/*
 * Pairs an annotation set id with an integer position; any Int is accepted.
 */
package org.valnoria.ldssa.shared.model.domain

data class AnnotationSetPosition(val annotationSetId: AnnotationSetId, val position: Int)
