package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.AnnotationStatusType

/**
 * Hard-deletes each matching collection with its items, scheduling one sync per collection.
 */
suspend fun CustomCollectionRepository.purgeDeletedTrashedCustomCollections() {
    // ids of all collections whose status is either TRASHED or DELETED
    customCollectionDao().find(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
        .forEach { purgeCustomCollection(it) }
}
