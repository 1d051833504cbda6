/*
 * Deletes the tag-annotation row for one tag and annotation, then marks the tag and the annotation
 * as modified and dirty, in that order.
 */
package org.valnoria.ldssa.model.repository

internal class RemoveTagFromAnnotationBlock(
    private val repository: AnnotationRepository,
    private val tagId: String,
    private val annotationId: String,
) {
    suspend operator fun invoke() {
        repository.tagAnnotationDao().deleteByTagIdAndAnnotationId(tagId = tagId, annotationId = annotationId)
        repository.tagDao().updateLastModifiedAndDirty(tagId)
        repository.annotationDao().updateLastModifiedAndDirty(annotationId)
    }
}
