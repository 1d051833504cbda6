/*
 * Runs the folder position updates inside a single SQLite transaction, so either every folder's
 * new position is stored or none is.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import org.valnoria.ldssa.shared.model.domain.FolderItemPosition

internal class SyncSaveFolderPositionsTransaction(private val positions: ArrayList<FolderItemPosition>, private val repository: AnnotationRepository) {
    internal suspend fun run(transactor: Transactor) {
        // IMMEDIATE takes the write lock at the start of the transaction.
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            FolderPositionsUpdate(positions, repository).run()
        }
    }
}
