/*
 * Deletes a custom collection: its items are removed locally, then the collection is flagged
 * trashed with a new timestamp or purged outright, and a delayed annotation sync is scheduled.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.work.WorkScheduler

suspend fun CustomCollectionRepository.deleteCustomCollection(customCollectionId: CustomCollectionId) {
    customCollectionItemDao().deleteAllByCollectionId(customCollectionId)

    // A collection already on the server is only marked trashed; otherwise it is removed locally
    if (customCollectionDao().isSyncedToServer(customCollectionId) == true) {
        customCollectionDao().markTrashed(status = AnnotationStatusType.TRASHED, lastModified = OffsetDateTime.now(), id = customCollectionId)

    } else {
        purgeCustomCollection(customCollectionId)
    }

    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
