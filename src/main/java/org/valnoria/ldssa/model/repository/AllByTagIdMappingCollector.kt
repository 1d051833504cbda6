/*
 * Calls the repository's populateFullAnnotationData(false) on each annotation of an incoming list,
 * then passes the same list, not a copy, downstream.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class AllByTagIdMappingCollector(
    private val downstream: FlowCollector<List<Annotation>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<Annotation>> {
    override suspend fun emit(value: List<Annotation>) {
        with(repository) {
            value.forEach {
                it.populateFullAnnotationData(false)
            }
            // Downstream receives nothing until all elements are processed; empty lists are
            // forwarded unchanged.
            downstream.emit(value)
        }
    }
}
