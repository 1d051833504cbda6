/*
 * Stores a new name for a collection in the local database and then schedules a delayed annotation
 * sync.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.work.WorkScheduler

suspend fun CustomCollectionRepository.renameCustomCollection(customCollectionId: CustomCollectionId, name: String) {
    customCollectionDao().updateName(name, customCollectionId)

    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
