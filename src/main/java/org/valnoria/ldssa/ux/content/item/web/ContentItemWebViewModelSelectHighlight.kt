/*
 * Handles a highlight click by loading the full annotation for that id and selecting it; an
 * unknown id is ignored.
 */
package org.valnoria.ldssa.ux.content.item.web

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

suspend fun ContentItemWebViewModel.selectHighlight(annotationId: AnnotationId) {
    Logger.d { "Highlight annotation [$annotationId] clicked" }

    annotationRepository.getFullAnnotationByAnnotationId(annotationId)
        ?.let { selectHighlight(it) }
}
