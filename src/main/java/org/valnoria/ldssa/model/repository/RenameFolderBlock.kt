/*
 * Passes a trimmed new name and a folder id to a callable built by zza over the folder DAO. It
 * runs that callable inside an existing open transaction or on a transaction dispatcher, then
 * marks the folder as modified and dirty.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import com.google.android.gms.flags.impl.zza
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.folder.FolderDao_Impl

internal class RenameFolderBlock(
    private val repository: AnnotationRepository,
    private val folderId: String,
    private val newName: String,
) {
    suspend operator fun invoke() {
        val folderDao: FolderDao_Impl = repository.folderDao()
        val database: RoomDatabase = folderDao.__db
        // newName is trimmed first, so "  Work  " is passed as "Work". The other arguments go
        // through unchanged.
        val updateNameCall = zza(folderDao, newName.trim(), folderId, 14)
        // Run directly when already inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            updateNameCall.call()
        } else {
            val transactionElement = coroutineContext[TransactionElement.Key]
            // The dispatcher of an enclosing transaction takes precedence over the database's own
            // transaction dispatcher.
            withContext(transactionElement?.transactionDispatcher ?: database.getTransactionDispatcher()) {
                updateNameCall.call()
            }
        }
        // Runs only after call() has returned, whichever branch ran it.
        repository.folderDao().updateLastModifiedAndDirty(folderId)
    }
}
