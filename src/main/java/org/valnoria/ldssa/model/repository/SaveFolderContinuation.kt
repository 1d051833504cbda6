package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the resume state for saveFolder; resuming calls saveFolder again with a null first
 * argument.
 */
private class SaveFolderContinuation(
    val repository: AnnotationRepository,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as resumed for the state machine
        this.label = label or Int.MIN_VALUE
        return repository.saveFolder(null, this)
    }
}
