/*
 * Finds the ids of folders marked trashed or deleted and hands each, one after another, to
 * purgeFolder.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.AnnotationStatusType

suspend fun AnnotationRepository.purgeDeletedTrashedFolders() {
    folderDao().findIdsByStatus(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
        .forEach {
            purgeFolder(it)
        }
}
