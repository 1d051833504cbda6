/*
 * Writes each folder's position through the folder DAO, one update per entry in list order; the
 * sync save wrapper runs it inside a transaction.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.domain.FolderItemPosition

internal class FolderPositionsUpdate(private val positions: ArrayList<FolderItemPosition>, private val repository: AnnotationRepository) {
    internal suspend fun run() {
        positions.forEach { folderItemPosition ->
            repository.userDataDatabase.folderDao().updatePosition(folderItemPosition.position, folderItemPosition.folderId)
        }
    }
}
