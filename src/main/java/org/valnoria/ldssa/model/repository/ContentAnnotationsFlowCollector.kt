/*
 * Decorates a downstream collector so that each annotation list emitted for one subitem has that
 * subitem's inverse-link annotations appended.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentAnnotationsFlowCollector(
    private val collector: FlowCollector<List<Annotation>>,
    private val repository: AnnotationRepository,
    private val subitemId: SubitemId
) : FlowCollector<List<Annotation>> {

    override suspend fun emit(value: List<Annotation>) {
        // These are rebuilt on every emission, so an empty upstream list still forwards them.
        val inverselinkToFullAnnotations = repository.createInverseLinkAnnotationsForSubitemId(subitemId)
        collector.emit(value + inverselinkToFullAnnotations)
    }
}
