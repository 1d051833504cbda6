/*
 * Fetches the ids of deleted or trashed annotations and purges each in turn; an empty result does
 * nothing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.AnnotationStatusType

suspend fun AnnotationRepository.purgeDeletedTrashedAnnotations() {
    annotationDao().findIdsByStatus(AnnotationStatusType.DELETED, AnnotationStatusType.TRASHED)
        .forEach {
            purgeAnnotation(it)
        }
}
