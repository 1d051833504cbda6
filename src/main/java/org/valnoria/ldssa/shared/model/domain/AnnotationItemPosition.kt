/*
 * Pairs an annotation id with an integer position; any Int is accepted.
 */
package org.valnoria.ldssa.shared.model.domain

data class AnnotationItemPosition(val annotationId: AnnotationId, val position: Int)
