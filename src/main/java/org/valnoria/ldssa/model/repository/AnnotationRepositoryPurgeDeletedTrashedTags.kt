/*
 * Passes each trashed or deleted tag id from the DAO query to purgeTag, one at a time.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.AnnotationStatusType

suspend fun AnnotationRepository.purgeDeletedTrashedTags() {
    tagDao().findIdsByStatus(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
        .forEach {
            purgeTag(it)
        }
}
