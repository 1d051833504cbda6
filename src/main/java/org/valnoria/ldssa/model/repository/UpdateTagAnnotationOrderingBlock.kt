package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

// Stores each annotation's list position, then marks the tag as dirty.
internal suspend fun AnnotationRepository.updateTagAnnotationOrderingBlock(
    tagId: String,
    annotations: List<Annotation>
) {
    // Ordering is the zero-based list index, so the first annotation gets 0.
    annotations.forEachIndexed { index, annotation ->
        tagAnnotationDao().updateTagAnnotationOrdering(
            tagId = tagId,
            ordering = index,
            annotationId = annotation.id
        )
    }
    // Runs even for an empty list, after all orderings are written.
    tagDao().updateDirty(tagId)
}
