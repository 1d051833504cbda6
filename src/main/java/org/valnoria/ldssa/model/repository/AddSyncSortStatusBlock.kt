/*
 * Records a sync sort status for each given annotation sync id, all with the same item type. Each
 * id gets its own SyncSortStatus and its own DAO callable, run one after another, so an empty list
 * writes nothing.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.syncsortstatus.SyncSortStatus
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationServiceSyncId

@PublishedApi
internal class AddSyncSortStatusBlock(
    private val ids: ArrayList<AnnotationServiceSyncId>,
    private val repository: AnnotationRepository,
    private val type: SyncItemType,
) {
    public suspend operator fun invoke() {
        ids.forEach { id ->
            val dao = repository.userDataDatabase().syncSortStatusDao()
            // Only the raw value of the sync id is stored, as the status's annotationId.
            val annotationId = id.value
            val status = SyncSortStatus(
                annotationId = annotationId,
                type = type,
            )
            val database = dao.__db
            val callable = AnnotationIdDeleteCallable(28, dao, status)
            // Run directly inside an open transaction, otherwise on the transaction dispatcher
            if (database.isOpenInternal && database.inTransaction()) {
                callable.call()
            } else {
                // Each id's write waits for the previous one, since withContext suspends until the
                // callable returns.
                val element = coroutineContext[TransactionElement]
                withContext(element?.transactionDispatcher ?: database.getTransactionDispatcher()) { callable.call() }
            }
        }
    }
}
