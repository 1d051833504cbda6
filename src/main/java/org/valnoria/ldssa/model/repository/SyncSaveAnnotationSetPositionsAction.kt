/*
 * Writes each annotation set's new position through the DAO's sync update, one call per entry in
 * list order; an empty list writes nothing.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.AnnotationSetPosition

class SyncSaveAnnotationSetPositionsAction(
    private val positions: List<AnnotationSetPosition>,
    private val repository: AnnotationRepository,
) {
    suspend operator fun invoke() {
        positions.forEach { (annotationSetId, position) ->
            repository.annotationSetDao().syncUpdatePosition(annotationSetId, position)
        }
    }
}
