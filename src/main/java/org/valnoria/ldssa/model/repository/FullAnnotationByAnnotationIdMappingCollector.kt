/*
 * Calls the repository's populateFullAnnotationData(false) on each incoming annotation, then
 * forwards that same annotation object downstream.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class FullAnnotationByAnnotationIdMappingCollector(
    private val downstream: FlowCollector<Annotation>,
    private val repository: AnnotationRepository,
) : FlowCollector<Annotation> {
    override suspend fun emit(value: Annotation) {
        with(repository) {
            value.populateFullAnnotationData(false)
            // Emitted only after the populate call has returned.
            downstream.emit(value)
        }
    }
}
