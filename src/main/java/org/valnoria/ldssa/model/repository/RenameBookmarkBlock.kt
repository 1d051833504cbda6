/*
 * Builds a bookmark DAO callable from a trimmed name and an annotation id, and runs it in place
 * when a transaction is open or on a transaction dispatcher otherwise. It then asks the repository
 * to update that annotation's last-modified state and schedule a sync.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkDao_Impl
import org.valnoria.ldssa.model.db.userdata.bookmark.`BookmarkDao_Impl$updateName$2`

internal class RenameBookmarkBlock(
    private val repository: AnnotationRepository,
    private val annotationId: String,
    private val name: String,
) {
    suspend operator fun invoke() {
        val bookmarkDao: BookmarkDao_Impl = repository.bookmarkDao()
        val database: RoomDatabase = bookmarkDao.__db
        // The name is trimmed before it reaches the DAO, so "  Notes " is passed as "Notes".
        val updateNameCall = `BookmarkDao_Impl$updateName$2`(bookmarkDao, name.trim(), annotationId, 0)
        // Run directly when already inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            updateNameCall.call()
        } else {
            val transactionElement = coroutineContext[TransactionElement.Key]
            // This reuses the current transaction's dispatcher when the context carries one, and
            // falls back to the database's own dispatcher otherwise.
            withContext(transactionElement?.transactionDispatcher ?: database.getTransactionDispatcher()) {
                updateNameCall.call()
            }
        }
        // Unlike the folder and tag blocks, this step goes through a repository method rather than
        // a DAO.
        repository.updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }
}
