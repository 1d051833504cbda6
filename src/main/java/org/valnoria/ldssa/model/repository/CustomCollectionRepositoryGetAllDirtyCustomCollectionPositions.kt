/*
 * Returns the dirty collection positions from the DAO, sorted by ascending position.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.CustomCollectionPosition

suspend fun CustomCollectionRepository.getAllDirtyCustomCollectionPositions(): List<CustomCollectionPosition> {
    return customCollectionDao().getAllDirtyPositions().sortedBy { it.position }
}
