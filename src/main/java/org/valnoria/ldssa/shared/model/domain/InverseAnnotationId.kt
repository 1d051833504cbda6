package org.valnoria.ldssa.shared.model.domain

/**
 * An inverse link annotation is shown in the content a link points to; it is never stored, and
 * its id is the id of the annotation that holds the link with this prefix put in front.
 */
private const val INVERSE_ANNOTATION_ID_PREFIX = "inverse-"

val AnnotationId.isInverseLinkAnnotation: Boolean
    get() = value.startsWith(INVERSE_ANNOTATION_ID_PREFIX)

/**
 * Turns an annotation id into the id of its inverse, and an inverse id back into the id of the
 * annotation it was made from.
 */
fun AnnotationId.toInverseAnnotationId(): AnnotationId =
    if (isInverseLinkAnnotation) getNonInverseAnnotationId() else AnnotationId(INVERSE_ANNOTATION_ID_PREFIX + value)

/**
 * The id of the stored annotation: an inverse id loses its prefix, any other id is returned as is.
 */
fun AnnotationId.getNonInverseAnnotationId(): AnnotationId =
    if (isInverseLinkAnnotation) AnnotationId(value.removePrefix(INVERSE_ANNOTATION_ID_PREFIX)) else this
