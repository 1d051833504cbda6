/*
 * Turns a handler that takes an AnnotationId into a no-argument callback by holding the
 * AidAnnotation and passing its inner annotation's id when called; variant does not change the
 * result.
 */
package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.util.AidAnnotation

class AidAnnotationIdClick(
    private val onClick: (AnnotationId) -> Unit,
    private val annotation: AidAnnotation,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants pass the annotation id to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(annotation.annotation.id)
            else -> onClick(annotation.annotation.id)
        }
    }
}
