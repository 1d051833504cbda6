/*
 * Forwards each optional annotation downstream and maps it when the inverse-link flag is set. A
 * null input always emits null.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

class FullAnnotationFlowCollector(
    private val collector: FlowCollector<Annotation?>,
    private val inverseLinkAnnotation: Boolean,
    private val repository: AnnotationRepository,
    private val subitemId: String
) : FlowCollector<Annotation?> {

    override suspend fun emit(value: Annotation?) {
        collector.emit(
            value?.let {
                // With the flag set, the first link whose docId equals subitemId becomes an
                // inverse-link annotation. If no link matches, null is emitted instead.
                if (inverseLinkAnnotation) {
                    it.links
                        .firstOrNull { link -> link.docId == subitemId }
                        ?.let { link -> repository.createInverseLinkAnnotation(link) }
                } else it
            }
        )
    }
}
