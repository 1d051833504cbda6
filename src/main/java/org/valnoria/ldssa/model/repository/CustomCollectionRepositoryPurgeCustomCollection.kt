/*
 * Removes a collection and its items from the local database, items first, then schedules a
 * delayed annotation sync.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.work.WorkScheduler

suspend fun CustomCollectionRepository.purgeCustomCollection(customCollectionId: CustomCollectionId) {
    customCollectionItemDao().deleteAllByCollectionId(customCollectionId)

    customCollectionDao().delete(customCollectionId)

    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
