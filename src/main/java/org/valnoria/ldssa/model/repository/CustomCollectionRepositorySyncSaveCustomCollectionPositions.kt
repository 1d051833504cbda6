/*
 * Writes each given position to its collection's row, one update at a time; an empty list changes
 * nothing, and no sync is scheduled.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.CustomCollectionPosition

suspend fun CustomCollectionRepository.syncSaveCustomCollectionPositions(customCollectionPositions: List<CustomCollectionPosition>) {
    customCollectionPositions.forEach { customCollectionPosition ->
        customCollectionDao().updatePosition(
            position = customCollectionPosition.position,
            id = customCollectionPosition.customCollectionId,
        )
    }
}
