/*
 * Updates an existing lesson subitem's title, subtitle and url by running the repository's
 * in-transaction update inside one IMMEDIATE database transaction.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType

import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId

suspend fun Transactor.updateExistingLessonUnitProgramSubitemTransaction(
    repository: UnitProgramRepository,
    subitemId: UnitProgramSubitemId,
    title: String,
    subtitle: String,
    url: String
) {
    // IMMEDIATE takes the write lock when the transaction begins rather than at the first write.
    withTransaction(SQLiteTransactionType.IMMEDIATE) {
        repository.run {
            updateExistingLessonUnitProgramSubitemInTransaction(subitemId, title, subtitle, url)
        }
    }
}
