package org.valnoria.ldssa.ux.annotations

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.util.AidAnnotation

class AidAnnotationIdClick(
    private val onClick: (AnnotationId) -> Unit,
    private val annotation: AidAnnotation,
    private val variant: Int,
) : () -> Unit {
    /**
     * Both variants wrap the same annotation id and pass it to onClick.
     */
    override fun invoke() {
        when (variant) {
            0 -> onClick(AnnotationId(annotation.annotation.id))
            else -> onClick(AnnotationId(annotation.annotation.id))
        }
    }
}
