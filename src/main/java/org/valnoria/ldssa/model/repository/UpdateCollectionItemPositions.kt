/*
 * Stores each item's list index as its position within one custom collection, then updates the
 * collection's dirty state and schedules an annotation sync with a long delay.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.work.WorkScheduler

internal suspend fun CustomCollectionRepository.updateCollectionItemPositions(
    catalogDirectoryItems: List<CatalogDirectoryItem>,
    customCollectionId: String
) {
    // Positions are zero-based, so the first item gets 0; an empty list writes nothing.
    catalogDirectoryItems.forEachIndexed { index, item ->
        customCollectionItemDao().updatePosition(index, customCollectionId, item.uniqueId)
    }
    customCollectionDao().updateDirty(customCollectionId)
    workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.LONG)
}
