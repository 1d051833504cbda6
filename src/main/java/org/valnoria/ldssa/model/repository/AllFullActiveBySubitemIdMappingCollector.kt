/*
 * Calls the repository's populateFullAnnotationData(false) on each annotation of an incoming list,
 * then emits that identical list object downstream.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class AllFullActiveBySubitemIdMappingCollector(
    private val downstream: FlowCollector<List<Annotation>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<Annotation>> {
    override suspend fun emit(value: List<Annotation>) {
        with(repository) {
            value.forEach {
                it.populateFullAnnotationData(false)
            }
            // Sent only after every element is processed; an empty list is forwarded as is.
            downstream.emit(value)
        }
    }
}
