/*
 * Passes a trimmed new name and a tag id to a callable built by zza over the tag DAO. It runs that
 * callable in the current open transaction or on a transaction dispatcher, then marks the tag as
 * modified and dirty.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import com.google.android.gms.flags.impl.zza
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl

internal class RenameTagBlock(
    private val repository: AnnotationRepository,
    private val tagId: String,
    private val newName: String,
) {
    suspend operator fun invoke() {
        val tagDao: TagDao_Impl = repository.tagDao()
        val database: RoomDatabase = tagDao.__db
        // Trimming happens here, so " urgent " reaches the callable as "urgent".
        val updateNameCall = zza(tagDao, newName.trim(), tagId, 19)
        // Run directly when already inside an open transaction, otherwise on the transaction dispatcher
        if (database.isOpenInternal && database.inTransaction()) {
            updateNameCall.call()
        } else {
            val transactionElement = coroutineContext[TransactionElement.Key]
            // An enclosing transaction's dispatcher is preferred, and the database's transaction
            // dispatcher is used when there is none.
            withContext(transactionElement?.transactionDispatcher ?: database.getTransactionDispatcher()) {
                updateNameCall.call()
            }
        }
        // Reached only if call() did not throw.
        repository.tagDao().updateLastModifiedAndDirty(tagId)
    }
}
