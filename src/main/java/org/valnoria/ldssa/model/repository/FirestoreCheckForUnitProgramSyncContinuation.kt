/*
 * Resume frame for firestoreCheckForUnitProgramSync that keeps syncTimeMs across a suspension.
 * When resumed, it records the result and calls the method again with null for both leading
 * arguments.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FirestoreCheckForUnitProgramSyncContinuation(val repository: UnitProgramRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var syncTimeMs: Long? = null
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return repository.firestoreCheckForUnitProgramSync(null, null, this)
    }
}
