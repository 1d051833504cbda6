/*
 * Calls the repository's populateFullAnnotationData(false) on every annotation in each incoming
 * list, then forwards that same list object downstream.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class AllByFolderIdMappingCollector(
    private val downstream: FlowCollector<List<Annotation>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<Annotation>> {
    override suspend fun emit(value: List<Annotation>) {
        with(repository) {
            value.forEach {
                it.populateFullAnnotationData(false)
            }
            // Sent only after every element is handled; an empty list passes straight through.
            downstream.emit(value)
        }
    }
}
