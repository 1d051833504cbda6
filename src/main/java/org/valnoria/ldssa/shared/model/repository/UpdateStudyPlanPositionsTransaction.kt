/*
 * Applies a list of study plan position updates through the repository in one immediate Room
 * transaction, so the updates commit together.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import java.util.ArrayList
import org.valnoria.ldssa.shared.model.domain.StudyPlanPosition

class UpdateStudyPlanPositionsTransaction(
    private val repository: StudyPlanRepository,
    private val positions: ArrayList<StudyPlanPosition>,
) {
    /**
     * Returns Unit, discarding the block's result.
     */
    suspend operator fun invoke(transactor: Transactor) {
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            repository.updateStudyPlanPositions(positions)
        }
    }
}
