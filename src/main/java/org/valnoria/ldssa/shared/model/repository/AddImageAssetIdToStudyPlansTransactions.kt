/*
 * Runs two StudyPlanRepository member extensions on this Transactor, each inside its own immediate
 * write transaction, with the repository in scope.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor

internal suspend fun Transactor.saveScreenOrderInTransaction(
    repository: StudyPlanRepository,
) {
    // IMMEDIATE takes the SQLite write lock when the transaction begins, so no other writer can
    // interleave.
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
        with(repository) {
            saveScreenOrderTransaction()
        }
    }
}

internal suspend fun Transactor.addItemToQueueInTransaction(
    repository: StudyPlanRepository,
) {
    withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
        with(repository) {
            addItemToQueueTransaction()
        }
    }
}
