/*
 * Deletes the given folders one at a time through the repository, all inside a single Room
 * transaction.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.immediateTransaction

import org.valnoria.ldssa.shared.model.domain.FolderId

class DeleteFoldersTransaction(
    private val folderIds: List<FolderId>,
    private val repository: AnnotationRepository,
) {

    suspend operator fun invoke(transactor: Transactor) {
        // Immediate mode takes the write lock at the start, and a thrown failure rolls back every
        // deletion.
        transactor.immediateTransaction {
            folderIds.forEach { folderId -> repository.deleteFolderInternal(folderId) }
        }
    }
}
