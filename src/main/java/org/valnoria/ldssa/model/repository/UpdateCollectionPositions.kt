/*
 * Saves each collection's list index as its position, then schedules an annotation sync with a
 * long delay, with no dirty-state update.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.work.WorkScheduler

internal suspend fun CustomCollectionRepository.updateCollectionPositions(customCollectionIds: List<CustomCollectionId>) {
    // An empty list writes nothing but still schedules the sync.
    customCollectionIds.forEachIndexed { index, customCollectionId ->
        customCollectionDao().updatePosition(index, customCollectionId.value)
    }
    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
