/*
 * Marks one item of a collection as trashed with the current time rather than deleting its row,
 * then schedules a delayed annotation sync.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId
import org.valnoria.ldssa.work.WorkScheduler

suspend fun CustomCollectionRepository.removeItemFromCollection(
    customCollectionItemId: CustomCollectionItemId,
    customCollectionId: CustomCollectionId,
) {
    // If no item matches both ids, nothing is marked, but the sync is still scheduled.
    customCollectionItemDao().findBy(customCollectionId, customCollectionItemId)
        ?.also {
            customCollectionItemDao().markTrashed(
                id = it.id,
                lastModified = OffsetDateTime.now(),
                status = AnnotationStatusType.TRASHED,
            )
        }

    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
