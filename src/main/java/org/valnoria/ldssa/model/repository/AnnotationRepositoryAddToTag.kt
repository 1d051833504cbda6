/*
 * Links an annotation to a tag as its first entry, then flags both the tag and the annotation as
 * modified and dirty.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotation

suspend fun AnnotationRepository.addToTag(tagId: String, annotationId: String) {
    // Shifting runs before the insert so position 0 is free for the new link.
    tagAnnotationDao().shiftPosition(tagId)
    tagAnnotationDao().insert(
        TagAnnotation(
            tagId = tagId,
            position = 0,
            annotationId = annotationId
        )
    )
    tagDao().updateLastModifiedAndDirty(tagId)
    annotationDao().updateLastModifiedAndDirty(annotationId)
}
