/*
 * Resumes a suspended startAnnotationSync call. It stores the resumed value, flags label with its
 * sign bit, and re-enters that method with this object.
 */
package org.valnoria.ldssa.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartAnnotationSyncContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Unit>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return util.startAnnotationSync(null, this)
    }
}
