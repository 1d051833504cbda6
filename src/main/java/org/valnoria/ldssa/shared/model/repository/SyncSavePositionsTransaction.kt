/*
 * Saves a captured list of positions through the repository inside one immediate Room transaction.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import java.util.ArrayList

class SyncSavePositionsTransaction(
    private val repository: StudyPlanRepository,
    private val positions: ArrayList<*>,
) {
    suspend operator fun invoke(transactor: Transactor) {
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            repository.savePositions(positions)
        }
    }
}
