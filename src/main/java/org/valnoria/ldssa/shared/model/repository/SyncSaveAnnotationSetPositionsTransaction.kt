/*
 * Runs the annotation set position updates inside a single SQLite transaction, so a failure
 * partway rolls back every update already made in it.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import org.valnoria.ldssa.shared.model.domain.AnnotationSetPosition

internal class SyncSaveAnnotationSetPositionsTransaction(private val positions: ArrayList<AnnotationSetPosition>, private val repository: AnnotationRepository) {
    internal suspend fun run(transactor: Transactor) {
        // IMMEDIATE takes the write lock when the transaction begins, not at the first write.
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            AnnotationSetPositionsUpdate(positions, repository).run()
        }
    }
}
