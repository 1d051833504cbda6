/*
 * Collects the ids of annotation sets whose status is trashed or deleted, then purges each id
 * sequentially.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.AnnotationStatusType

suspend fun AnnotationRepository.purgeDeletedTrashedAnnotationSets() {
    annotationSetDao().findIdsByStatus(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
        .forEach {
            purgeAnnotationSet(it)
        }
}
