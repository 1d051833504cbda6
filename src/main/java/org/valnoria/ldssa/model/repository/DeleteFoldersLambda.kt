/*
 * Deletes each folder in list order through deleteFolderInternal; an empty list does nothing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

internal suspend fun AnnotationRepository.deleteFoldersTransaction(folderIds: List<FolderId>) {
    folderIds.forEach { folderId ->
        deleteFolderInternal(folderId = folderId)
    }
}
