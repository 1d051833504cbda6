/*
 * Writes each folder's new position through the DAO's sync update, one call per entry in list
 * order; an empty list writes nothing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.FolderItemPosition

class SyncSaveFolderPositionsAction(
    private val positions: List<FolderItemPosition>,
    private val repository: AnnotationRepository,
) {
    suspend operator fun invoke() {
        positions.forEach { (folderId, position) ->
            repository.folderDao().syncUpdatePosition(folderId, position)
        }
    }
}
