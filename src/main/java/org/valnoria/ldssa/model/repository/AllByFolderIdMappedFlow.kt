/*
 * Adapts a source flow of annotation lists so each emitted list reaches the caller only after
 * passing through AllByFolderIdMappingCollector.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class AllByFolderIdMappedFlow(
    private val source: Flow<List<Annotation>>,
    private val repository: AnnotationRepository,
) : Flow<List<Annotation>> {
    override suspend fun collect(collector: FlowCollector<List<Annotation>>) {
        // Every collection subscribes to the source again with a new wrapper.
        source.collect(AllByFolderIdMappingCollector(collector, repository))
    }
}
