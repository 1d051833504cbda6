/*
 * Writes each annotation set's position to the user data database through the annotation set DAO,
 * one update per list entry, with no transaction of its own.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.domain.AnnotationSetPosition

internal class AnnotationSetPositionsUpdate(private val positions: ArrayList<AnnotationSetPosition>, private val repository: AnnotationRepository) {
    internal suspend fun run() {
        // An empty list issues no updates.
        positions.forEach { annotationSetPosition ->
            repository.userDataDatabase.annotationSetDao().updatePosition(annotationSetPosition.position, annotationSetPosition.annotationSetId)
        }
    }
}
