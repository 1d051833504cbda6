/*
 * Holds the state of a suspended syncSaveNewAnnotation call so that it can resume at the step
 * where it stopped.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.AnnotationDto

private class SyncSaveNewAnnotationContinuation(
    val repository: AnnotationRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These fields keep the call's working values while it is suspended.
     */
    var annotationDto: AnnotationDto? = null
    var annotation: Annotation? = null
    var iterator: Iterator<*>? = null
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this continuation as resumed for the state machine
        this.label = label or Int.MIN_VALUE
        // Re-enters syncSaveNewAnnotation with null as the first argument and this continuation,
        // which carries the stored result and label.
        return repository.syncSaveNewAnnotation(null, this)
    }
}
