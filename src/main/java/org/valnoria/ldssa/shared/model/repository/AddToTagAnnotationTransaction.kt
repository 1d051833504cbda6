/*
 * Holds the transaction bodies that add an annotation to a tag or remove it from one, run inside a
 * Room transaction scope supplied by the caller. Both edit the tag-annotation link through the
 * repository's user-data database, then mark the tag and the annotation as modified and dirty.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.TransactionScope

import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId

class AddToTagAnnotationTransaction(
    private val repository: AnnotationRepository,
    private val tagId: TagId,
    private val annotationId: AnnotationId,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(p1: TransactionScope<Unit>) {
        with(repository.userDataDatabase) {
            // The tag's existing positions are incremented first so that position 0 is free; links
            // at 0 and 1 become 1 and 2, and the new link goes in at 0.
            tagAnnotationDao().incrementPositions(tagId)
            tagAnnotationDao().insert(TagAnnotation(tagId, annotationId, 0))
            // Both the tag and the annotation are stamped, since the link change alters each of
            // them.
            tagDao().updateLastModifiedAndDirty(tagId)
            annotationDao().updateLastModifiedAndDirty(annotationId)
        }
    }
}

class RemoveFromTagAnnotationTransaction(
    private val repository: AnnotationRepository,
    private val tagId: TagId,
    private val annotationId: AnnotationId,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(p1: TransactionScope<Unit>) {
        with(repository.userDataDatabase) {
            tagAnnotationDao().delete(tagId, annotationId)
            tagDao().updateLastModifiedAndDirty(tagId)
            annotationDao().updateLastModifiedAndDirty(annotationId)
        }
    }
}
