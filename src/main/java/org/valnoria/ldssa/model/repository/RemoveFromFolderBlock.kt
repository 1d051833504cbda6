/*
 * Runs a folder-annotation DAO operation for one folder id and one annotation id, then marks the
 * folder and the annotation as modified and dirty. The DAO work is wrapped in a callable whose
 * call() runs either in place or on a transaction dispatcher. The two timestamp updates follow
 * only after call() returns, so an exception from it skips them.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.folderannotation.FolderAnnotationDao_Impl
import org.valnoria.ldssa.model.db.userdata.folderannotation.`FolderAnnotationDao_Impl$moveFolderAnnotations$2`

internal class RemoveFromFolderBlock(
    private val repository: AnnotationRepository,
    private val folderId: String,
    private val annotationId: String,
) {
    suspend operator fun invoke() {
        val folderAnnotationDao: FolderAnnotationDao_Impl = repository.folderAnnotationDao()
        // The DAO's Room database is read here only to check whether a transaction is already
        // open.
        val database: RoomDatabase = folderAnnotationDao.__db
        // The callable is built once so that both branches run the same operation, and nothing
        // executes until call().
        val removeCall = `FolderAnnotationDao_Impl$moveFolderAnnotations$2`(folderAnnotationDao, folderId, annotationId, 1)
        // Run directly when already inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            removeCall.call()
        } else {
            // A TransactionElement in the coroutine context means this coroutine already belongs
            // to a transaction, and its dispatcher is reused so the work stays on that
            // transaction's thread.
            val transactionElement = coroutineContext[TransactionElement.Key]
            withContext(transactionElement?.transactionDispatcher ?: database.getTransactionDispatcher()) {
                removeCall.call()
            }
        }
        // Runs outside withContext on the caller's dispatcher, after either branch.
        repository.folderDao().updateLastModifiedAndDirty(folderId)
        repository.annotationDao().updateLastModifiedAndDirty(annotationId)
    }
}
