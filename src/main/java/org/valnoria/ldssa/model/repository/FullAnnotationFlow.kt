/*
 * Adapts an upstream flow of optional annotations. Each collect call wraps the caller's collector
 * in a new FullAnnotationFlowCollector, which either passes each annotation through or swaps it
 * for an inverse-link annotation.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class FullAnnotationFlow(
    private val upstream: Flow<Annotation?>,
    private val inverseLinkAnnotation: Boolean,
    private val repository: AnnotationRepository,
    private val subitemId: String
) : Flow<Annotation?> {

    /**
     * Upstream starts only when this is called, and it runs once for each collector.
     */
    override suspend fun collect(collector: FlowCollector<Annotation?>) {
        upstream.collect(
            FullAnnotationFlowCollector(
                collector = collector,
                inverseLinkAnnotation = inverseLinkAnnotation,
                repository = repository,
                subitemId = subitemId
            )
        )
    }
}
