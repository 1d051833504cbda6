/*
 * Attaches every given annotation to one tag by calling the repository's addToTag once per id, in
 * list order; an empty list makes no calls.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

@PublishedApi
internal class AddAllHighlightsToTagBlock(
    private val allAnnotationIds: List<AnnotationId>,
    private val repository: AnnotationRepository,
    private val tagId: String,
) {
    public suspend operator fun invoke() {
        allAnnotationIds.forEach { annotationId ->
            repository.addToTag(annotationId = annotationId.value, tagId = tagId)
        }
    }
}
