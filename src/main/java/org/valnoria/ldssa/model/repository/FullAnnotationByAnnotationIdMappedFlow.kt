/*
 * Adapts a source flow of single annotations so each emitted value passes through
 * FullAnnotationByAnnotationIdMappingCollector before the caller receives it.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class FullAnnotationByAnnotationIdMappedFlow(
    private val source: Flow<Annotation>,
    private val repository: AnnotationRepository,
) : Flow<Annotation> {
    override suspend fun collect(collector: FlowCollector<Annotation>) {
        // Every collection subscribes to the source again with a new wrapper.
        source.collect(FullAnnotationByAnnotationIdMappingCollector(collector, repository))
    }
}
