/*
 * Wraps the bookmark position updates in a single SQLite transaction, so the bookmark and
 * annotation updates for every entry commit together or not at all.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.Transactor
import org.valnoria.ldssa.shared.model.domain.AnnotationItemPosition

internal class SyncSaveBookmarkPositionsTransaction(private val positions: ArrayList<AnnotationItemPosition>, private val repository: AnnotationRepository) {
    internal suspend fun run(transactor: Transactor) {
        // IMMEDIATE takes the write lock at the start of the transaction.
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            BookmarkPositionsUpdate(positions, repository).run()
        }
    }
}
